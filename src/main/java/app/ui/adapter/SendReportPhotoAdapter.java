/*
 * Shows the photo files picked for a report as rows of images, each with a remove button. The
 * public photos list is the single source of rows: addPhoto and removePhoto change it and send the
 * matching insert or remove notification, and getPhotos hands that same list to callers. Each bind
 * decodes the file, reads its EXIF orientation, rotates through rotateImage when needed and sets
 * the result on the row's image view.
 */
package app.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.evbevik.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows chosen photo files, each turned upright from its EXIF orientation. Each row's remove
 * button deletes that row.
 */
public class SendReportPhotoAdapter extends RecyclerView.Adapter<SendReportPhotoAdapter.PhotoViewHolder> {

    /**
     * Rows follow this list's order; editing it directly skips the notify calls that addPhoto and
     * removePhoto make.
     */
    public List<File> photos = new ArrayList<>();

    /**
     * Returns the live list, so callers see later adds and removals.
     */
    public List<File> getPhotos() {
        return photos;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        holder.bind(photos.get(position));
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public void addPhoto(File file) {
        photos.add(file);
        // The appended file sits at the last index, so with three photos already listed the new
        // one is notified at position 3.
        notifyItemInserted(photos.size() - 1);
    }

    /**
     * Later rows shift down one position. notifyItemRemoved keeps RecyclerView in step with that
     * shift.
     */
    public final void removePhoto(int position) {
        // With an int argument List.remove picks the index overload, not remove(Object); a
        // position outside 0..size-1 throws IndexOutOfBoundsException before any notification.
        photos.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * An inner, not static, class so its click listener can call the enclosing adapter's
     * removePhoto.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView photoImage;
        public FrameLayout removeButton;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.photo);
            removeButton = itemView.findViewById(R.id.photo_remove);
        }

        public void bind(File photo) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // The file is decoded at full size at 4 bytes per pixel. For example, a 4000×3000
            // photo takes about 48 MB.
            bounds.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // Nothing is cached, so every rebind of a row decodes and rotates the file again.
            Bitmap bmImage = BitmapFactory.decodeFile(photo.getAbsolutePath(), bounds);

            ExifInterface ei = null;
            try {
                ei = new ExifInterface(photo.getAbsolutePath());
            } catch (IOException ex) {
                AppUtils.logError("SendReportPhotoAdapter bind adapter error: " + ex.getMessage());
            }
            // A file with no orientation tag, or whose tags cannot be read, yields
            // ORIENTATION_UNDEFINED and goes to the default branch.
            int orientation = ei == null ? ExifInterface.ORIENTATION_UNDEFINED
                    : ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            // Only the three rotate tags are handled; every other value, including
            // ORIENTATION_NORMAL and the flip and transpose values, falls to the default branch.
            switch (orientation) {

                case ExifInterface.ORIENTATION_ROTATE_90:
                    bmImage = rotateImage(bmImage, 90);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    bmImage = rotateImage(bmImage, 180);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    bmImage = rotateImage(bmImage, 270);
                    break;

                default:
                    // without a known rotation, Samsung photos are rotated by 90 degrees
                    if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
                        bmImage = rotateImage(bmImage, 90);
                    }
            }
            photoImage.setImageBitmap(bmImage);

            // The position is read at click time, so after earlier removals the current row is
            // removed, not the one from bind time. A row already being removed has no position.
            removeButton.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) removePhoto(position);
            });
        }
    }

    /**
     * Returns a new bitmap. At 90 or 270 degrees width and height swap, so 4000×3000 becomes
     * 3000×4000.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        // postRotate turns about the origin; Bitmap.createBitmap with this matrix maps the bounds
        // and shifts the rotated result into view, and the true flag filters pixels while
        // transforming.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }
}
