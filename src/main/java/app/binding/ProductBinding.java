/*
 * Abstract data binding for one product row with an image, a name text and a count input; a
 * subclass applies the bindable Product to the image and the text.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evbevik.models.project.Product;

public abstract class ProductBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText countEdit;

  /**
   * Last product passed to setProduct; may be null.
   */
  @Bindable
  public Product mProduct;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final TextView productText;

  public ProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText countEdit, AppCompatImageView productImage, TextView productText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countEdit = countEdit;
    this.productImage = productImage;
    this.productText = productText;
  }

  /**
   * Implementations store the product and schedule a rebind of the image and the name.
   */
  public abstract void setProduct(@Nullable Product product);
}
