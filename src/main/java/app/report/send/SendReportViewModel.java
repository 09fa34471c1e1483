package app.report.send;

import androidx.lifecycle.ViewModel;

import app.network.ApiService;
import app.project.ProductTable;
import app.project.ProjectProductPivotTable;
import app.util.AppUtils;
import app.util.BoxStoreHolder;

import com.evbevik.models.project.Product;
import com.evbevik.models.project.ProjectProductPivot;

import d.c.o.a_2;
import d.c.o.b_2;

import java.io.File;
import java.util.List;

/**
 * Sends report details, tags and files to the server, and reads products and project-product
 * pivots from the local store.
 */
public class SendReportViewModel extends ViewModel {

    public d.b.a_2<Product> productDao = BoxStoreHolder.getStore().a(Product.class);
    public d.b.a_2<ProjectProductPivot> pivotDao = BoxStoreHolder.getStore().a(ProjectProductPivot.class);

    public SendReportListener listener;

    public a_2 disposables = new a_2();


    /**
     * Returns the product whose id property matches productId.
     */
    public Product getProduct(Long productId){
        return productDao.i()
                .a(ProductTable.idProperty, productId)
                .a()
                .p();
    }

    public void setListener(SendReportListener listener) {
        this.listener = listener;
    }

    /**
     * ارسال اطلاعات گزارش
     */
    public void sendReport(String duration, String workers, String description) {
        // Loading is turned on before the request starts, and the error branch turns it off again.
        listener.setLoading(true);
        b_2 disposable = ApiService.getInstance()
                .submitReportDetails(duration, workers, description)
                .a(response -> {
                    listener.setLoading(true);
                    if (listener != null) {
                        listener.showSendSuccess(response);
                        // The screen closes right after the success message, so nothing else
                        // should depend on it after this call.
                        listener.closeScreen();
                    }
                }, throwable -> {
                    listener.setLoading(false);
                    listener.showError(throwable.getMessage());
                });
        // Every request handle goes into disposables, which onCleared acts on when the view model
        // is cleared.
        disposables.c(disposable);
    }

    /**
     * Same flow as sendReport, but the tag list is submitted with the report.
     */
    public void sendReportWithTags(String duration, String workers, String description, List<String> tags) {
        listener.setLoading(true);
        b_2 disposable = ApiService.getInstance()
                .submitReport(duration, workers, description,tags)
                .a(response -> {
                    listener.setLoading(true);
                    if (listener != null) {
                        listener.showSendSuccess(response);
                        listener.closeScreen();
                    }
                }, throwable -> {
                    listener.setLoading(false);
                    listener.showError(throwable.getMessage());
                });
        disposables.c(disposable);
    }


    public void uploadReportFiles(String filePath, String description, List<File> files) {
        // Earlier attachments are cleared before the upload starts, so they are gone even if the
        // upload then fails.
        listener.clearAttachments();
        listener.setLoading(true);
        b_2 disposable = ApiService.getInstance()
                .uploadPhotos(filePath, description, files)
                .a(response -> {
                    listener.setLoading(false);
                    if (listener != null) {
                        listener.showStatusMessage(response);
                    }
                }, throwable -> {
                    listener.setLoading(false);
                    listener.showError(throwable.getMessage());
                });
        disposables.c(disposable);
    }


    /**
     * Returns every pivot row linked to projectId.
     */
    public List<ProjectProductPivot> getProjectProducts(Long projectId) {
        return pivotDao.i()
                .a(ProjectProductPivotTable.projectIdProperty, projectId)
                .a()
                .n();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Guarded so that a null disposables is never touched.
        if (disposables != null && !disposables.b()) {
            AppUtils.logError("onCleared SendReportViewModel");
            disposables.a();
        }
    }
}
