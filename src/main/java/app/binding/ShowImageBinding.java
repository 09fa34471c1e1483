package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Data binding for the show-image layout. It exposes the close button and the PhotoView and has no
 * bound variables.
 */
public abstract class ShowImageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout closeButton;

  @NonNull
  public final PhotoView photoView;

  public ShowImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout closeButton, PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.photoView = photoView;
  }
}
