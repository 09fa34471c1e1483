/*
 * Lists photo paths or URLs as strings and loads each one into its row's image through the image
 * loader. Photos can only be appended, one at a time, and every row hides its remove control.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.evbevik.R;

import image.loader.ImageLoaderFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows pictures the server already holds, each loaded from its path or URL; they cannot be removed here.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    public List<String> photos = new ArrayList<>();

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        ImageLoaderFactory.create().loadImage(photos.get(position), holder.photoImage);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    /**
     * Notifying the last index animates only the new row; the fourth photo, for example, is
     * inserted at index 3.
     */
    public void addPhoto(String path) {
        photos.add(path);
        notifyItemInserted(photos.size() - 1);
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView photoImage;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.photo);
            // Hidden once per holder, which is enough because no bind code makes the control
            // visible again.
            itemView.findViewById(R.id.photo_remove).setVisibility(View.GONE);
        }
    }
}
