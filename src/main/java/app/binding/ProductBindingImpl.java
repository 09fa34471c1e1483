/*
 * Concrete ProductBinding that maps the row's views and fills the image and name from the stored
 * Product on each binding pass. setProduct and invalidateAll set dirty bits and request a rebind.
 * executeBindings takes and clears the mask, reads the product once and picks the image path to
 * load, using the preview image's path when the product has no image path. The count input is only
 * referenced here and never written.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbevik.R;

import app.project.FileInfo;

public class ProductBindingImpl extends ProductBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the count input is found by id, in slot 3; slots 0 to 2 hold the root, the image
        // and the name text, found by their tags.
        sViewsWithIds.put(R.id.product_edt_count, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing the tags used during mapping frees these views' own tags.
        this.productImage.setTag(null);
        this.productText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the product; any other id is reported as not handled.
        if (2 == variableId) {
            setProduct((com.evbevik.models.project.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.evbevik.models.project.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x1 marks the product as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means an update that arrives mid-pass requests a
            // fresh pass.
            mDirtyFlags = 0;
        }
        com.evbevik.models.project.Product product = this.mProduct;
        java.lang.String productImageJavaLangObjectNullProductImageGetPath = null;
        java.lang.String productNameImageNullJavaLangStringNullProductName = null;
        java.lang.String productImageJavaLangObjectNullProductImageGetPathImageNullProductImageGetPreviewImage = null;
        boolean imageNull = false;
        FileInfo imageNullProductImageGetPreviewImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    // A null product leaves both the path and the name null, and a null path
                    // counts as a missing image path.
                    if (product != null) {
                        // read product.imagePath
                        productImageJavaLangObjectNullProductImageGetPath = product.getImagePath();
                        // read product.name
                        productNameImageNullJavaLangStringNullProductName = product.getName();
                    }


                        // read product.imagePath == null
                        imageNull = (productImageJavaLangObjectNullProductImageGetPath) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(imageNull) {
                            // Bit 0x8 records that the preview path must be read and 0x4 that the
                            // image path is used; these bits live only in this local copy.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        // Runs only when the image path was null. For example, a product with a null imagePath and
        // a preview image whose path is "a.png" loads "a.png"; a missing preview leaves the path
        // null.
        if ((dirtyFlags & 0x8L) != 0) {

                if (product != null) {
                    // read product.previewImage
                    imageNullProductImageGetPreviewImage = product.getPreviewImage();
                }


                    if (imageNullProductImageGetPreviewImage != null) {
                        // read product.previewImage.path
                        productImageJavaLangObjectNullProductImageGetPathImageNullProductImageGetPreviewImage = imageNullProductImageGetPreviewImage.getPath();
                    }
        }

        // Both views are updated together; with a null product or null paths, null goes to
        // loadImage and setText.
        if ((dirtyFlags & 0x3L) != 0) {

                com.evbevik.models.project.Product.loadImage(this.productImage, imageNull ? productImageJavaLangObjectNullProductImageGetPathImageNullProductImageGetPreviewImage : productImageJavaLangObjectNullProductImageGetPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productText, productNameImageNullJavaLangStringNullProductName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
