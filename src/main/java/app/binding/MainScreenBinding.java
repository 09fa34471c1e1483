package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Binding for the main screen layout. It has no bound variables and only holds view references.
 */
public abstract class MainScreenBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstEdit;

  @NonNull
  public final EditText secondEdit;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  /**
   * Fields are assigned by parameter position. Swapping two arguments of the same type, such as
   * the edits or the texts, silently swaps the views.
   */
  public MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstEdit, EditText secondEdit, RelativeLayout topLayout,
      LinearLayoutCompat bottomLayout, ShimmerLayout shimmerLayout,
      RelativeLayout relativeLayout3, TextView firstText, TextView secondText, TextView thirdText,
      FrameLayout shimmerFrame, FrameLayout frame, Button actionButton, TextView fourthText,
      TextView fifthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEdit = firstEdit;
    this.secondEdit = secondEdit;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.frame = frame;
    this.actionButton = actionButton;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }
}
