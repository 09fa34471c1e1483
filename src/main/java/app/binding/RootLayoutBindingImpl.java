/*
 * Binding for a layout whose only located view is its root LinearLayout, found by binding tag in a
 * one-slot array. It has no variables or observables. The dirty flags only record that a pass is
 * pending, and executeBindings clears them without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RootLayoutBindingImpl extends BindingBase { @Nullable
  public static final SparseIntArray viewsWithIds;
  static {
    // No views are looked up by ID; the root comes from its binding tag.
    viewsWithIds = null;
  }

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;public RootLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
  }
  public RootLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0);
    this.rootLayout = ((LinearLayout)bindings[0]);
    // Clears the root's binding tag after lookup.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * This initializer runs after the super call, so every bit is set until invalidateAll in the
   * constructor overwrites the flags with 1.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout rootLayout;

  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
