/*
 * Sends a report to the server and uploads its files, passing each outcome to a
 * SendReportListener, and reads products and project-product links from the local ObjectBox store.
 * setListener must be called before any send or upload method, because each one calls the listener
 * right away. Every request's Disposable goes into one CompositeDisposable, which onCleared
 * disposes so that replies still pending no longer reach the listener.
 */
package app.report.send;

import androidx.lifecycle.ViewModel;

import app.network.ApiService;
import app.project.ProductTable;
import app.project.ProjectProductPivotTable;
import app.util.AppUtils;
import app.util.BoxStoreHolder;

import com.evbevik.models.project.Product;
import com.evbevik.models.project.ProjectProductPivot;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class SendReportViewModel extends ViewModel {

    /**
     * Both boxes are opened from the shared store when the ViewModel is constructed.
     */
    public io.objectbox.Box<Product> productDao = BoxStoreHolder.getStore().boxFor(Product.class);
    public io.objectbox.Box<ProjectProductPivot> pivotDao = BoxStoreHolder.getStore().boxFor(ProjectProductPivot.class);

    public SendReportListener listener;

    public CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Returns the product whose id property equals productId, or null when none matches. ObjectBox
     * findUnique throws if more than one matches.
     */
    public Product getProduct(Long productId){
        return productDao.query()
                .equal(ProductTable.idProperty, productId)
                .build()
                .findUnique();
    }

    public void setListener(SendReportListener listener) {
        this.listener = listener;
    }

    /**
     * ارسال اطلاعات گزارش
     */
    public void sendReport(String projectId, String description, String gpsData) {
        // Loading is turned on before the request starts, and both branches turn it off again.
        listener.setLoading(true);
        Disposable disposable = ApiService.getInstance()
                .submitReportDetails(projectId, description, gpsData)
                .subscribe(response -> {
                    listener.setLoading(false);
                    if (listener != null) {
                        listener.showSendSuccess(response);
                        listener.showDetailsProgressText();
                    }
                }, throwable -> {
                    listener.setLoading(false);
                    // Only the throwable's message is passed on, and Java allows that message to
                    // be null.
                    listener.showError(throwable.getMessage());
                });
        disposables.add(disposable);
    }

    /**
     * Works like sendReport but goes through submitReport with the tags, and reports back through
     * the same listener calls in the same order.
     */
    public void sendReportWithTags(String projectId, String description, String gpsData, List<String> tags) {
        listener.setLoading(true);
        Disposable disposable = ApiService.getInstance()
                .submitReport(projectId, description, gpsData,tags)
                .subscribe(response -> {
                    listener.setLoading(false);
                    if (listener != null) {
                        listener.showSendSuccess(response);
                        listener.showDetailsProgressText();
                    }
                }, throwable -> {
                    listener.setLoading(false);
                    listener.showError(throwable.getMessage());
                });
        disposables.add(disposable);
    }


    /**
     * The photo progress text is shown before loading starts. On success the listener gets the
     * server's ApiResponse as a status message, not showSendSuccess.
     */
    public void uploadReportFiles(String projectId, String reportId, List<File> files) {
        listener.showPhotosProgressText();
        listener.setLoading(true);
        Disposable disposable = ApiService.getInstance()
                .uploadPhotos(projectId, reportId, files)
                .subscribe(response -> {
                    listener.setLoading(false);
                    if (listener != null) {
                        listener.showStatusMessage(response);
                    }
                }, throwable -> {
                    listener.setLoading(false);
                    listener.showError(throwable.getMessage());
                });
        disposables.add(disposable);
    }


    /**
     * Returns every stored project-product link for projectId, or an empty list when there are
     * none.
     */
    public List<ProjectProductPivot> getProjectProducts(Long projectId) {
        return pivotDao.query()
                .equal(ProjectProductPivotTable.projectIdProperty, projectId)
                .build()
                .find();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing stops callbacks from requests still in flight, so a cleared ViewModel no
        // longer calls its listener.
        if (disposables != null && !disposables.isDisposed()) {
            AppUtils.logError("onCleared SendReportViewModel");
            disposables.dispose();
        }
    }
}
