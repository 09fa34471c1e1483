package app.report.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.project.ProductTable;
import app.model.report.ReportListResponse.ProjectReport.ProjectReportProduct;
import app.util.BoxStoreHolder;
import image.loader.ImageLoaderFactory;

import com.evbevik.R;
import com.evbevik.models.project.Product;

import java.util.ArrayList;

public class ProductReportAdapter extends RecyclerView.Adapter<ProductReportAdapter.ProductViewHolder> {

    /**
     * Kept by reference and only read; the row count follows its current size.
     */
    public ArrayList<ProjectReportProduct> products;

    public ProductReportAdapter(ArrayList<ProjectReportProduct> products) {
        this.products = products;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        holder.bindProduct(products.get(position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot false lets RecyclerView attach the row while the parent's layout params are
        // still applied.
        return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_product_report_row, parent, false));
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView productImage;
        public TextView nameView;
        public TextView countView;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.product_image);
            nameView = itemView.findViewById(R.id.product_tv_name);
            countView = itemView.findViewById(R.id.product_tv_count);
        }

        public void bindProduct(ProjectReportProduct item) {
            // Looks up the stored product by id; rows without a stored product stay empty
            Product product = BoxStoreHolder.getStore().boxFor(Product.class)
                    .query()
                    .equal(ProductTable.idProperty, item.getProductId())
                    .build()
                    .findFirst();
            if (product != null) {
                ImageLoaderFactory.create().loadImage(product.getImagePath(), productImage);
                nameView.setText(product.getName());
                // Appending "" turns the count into text; passing an int to setText would be taken
                // as a string resource id.
                countView.setText(item.getSamplingCount() + "");
            } else {
                // A recycled row must not keep the previous product's image, name and count.
                productImage.setImageDrawable(null);
                nameView.setText("");
                countView.setText("");
            }
        }
    }
}
