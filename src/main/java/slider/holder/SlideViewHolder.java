/*
 * Holds one slide whose item view must be an AppCompatImageView, and loads an image path into it
 * through the loader from ImageLoaderFactory.create().
 */
package slider.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import image.loader.ImageLoaderFactory;

public class SlideViewHolder extends RecyclerView.ViewHolder {
    public AppCompatImageView imageView;

    public SlideViewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = (AppCompatImageView) itemView;
    }

    public void loadImage(String imagePath) {
        // A null path leaves the view unchanged.
        if (imagePath != null) {
            ImageLoaderFactory.create().loadImage(imagePath, imageView);
        }
    }
}
