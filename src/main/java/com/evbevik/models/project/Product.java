/*
 * Product row for ObjectBox and Gson, plus a data-binding adapter that shows a product image in an
 * ImageView.
 */
package com.evbevik.models.project;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import app.project.FileInfo;
import image.loader.ImageLoaderFactory;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;

@Entity
public class Product {
    @SerializedName("id")
    public Long id;
    /**
     * Not tagged for Gson, so only a JSON key named imagePath fills it. ProductCursor stores this
     * path, not previewImage.
     */
    public String imagePath;
    @SerializedName("name")
    public String name;

    @SerializedName("preview_image")
    public FileInfo previewImage;

    /**
     * Data binding calls this static method for any view whose layout sets the imageProduct
     * attribute. It passes the bound path to the loader returned by ImageLoaderFactory.create().
     */
    @BindingAdapter("imageProduct")
    public static void loadImage(ImageView imageView, String imagePath) {
        ImageLoaderFactory.create().loadImage(imagePath, imageView);
    }

    public Long getId() {
        return id;
    }


    public void setId(Long id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public FileInfo getPreviewImage() {
        return previewImage;
    }


}
