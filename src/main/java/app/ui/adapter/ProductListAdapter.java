/*
 * Binds each project detail into a row with an image, loaded from the detail's key, and a name
 * taken from its value. The list is held by reference and never changed here, and there is no
 * click handling.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.project.ProjectDetails;
import image.loader.ImageLoaderFactory;

import com.evbevik.R;

import java.util.List;

/**
 * Products section of the project screen: each detail's key is the image path, its value the name.
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {

    /**
     * Not copied, and it must be non-null because getItemCount reads its size.
     */
    public List<ProjectDetails.ProjectDetail> items;

    public ProductListAdapter(List<ProjectDetails.ProjectDetail> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_product_report_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        // The factory supplies a new loader instance on every bind.
        ImageLoaderFactory.create().loadImage(items.get(position).getKey(), holder.productImage);
        holder.nameView.setText(items.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static, holding only the two views that are looked up once per inflated row.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView productImage;
        public TextView nameView;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.product_image);
            nameView = itemView.findViewById(R.id.product_tv_name);
        }
    }
}
