/*
 * Abstract data binding for a screen with a back button, a send button and a RecyclerView, plus
 * one bindable MessageAdapter variable; a concrete subclass maps the inflated views, passes them
 * to this constructor and implements setAdapter so the adapter reaches the list.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.adapter.MessageAdapter;

public abstract class ListBinding extends ViewDataBinding {
  /**
   * Holds the last adapter passed to setAdapter; the subclass reads it when bindings run.
   */
  @Bindable
  public MessageAdapter mAdapter;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView sendButton;

  @NonNull
  public final RecyclerView recyclerView;

  public ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AppBarLayout appBar, AppCompatImageView backButton,
      AppCompatImageView sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.backButton = backButton;
    this.sendButton = sendButton;
  }

  /**
   * Implementations store the adapter and schedule a rebind; null is accepted.
   */
  public abstract void setAdapter(@Nullable MessageAdapter adapter);
}
