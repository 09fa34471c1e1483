/*
 * Abstract data binding that only keeps final references to its layout's views: two text inputs, a
 * top container, a timer row with separate minute and second texts, message, info and sign-in
 * texts, a frame around the second input and a resend button. It has no bindable variables, so a
 * concrete subclass only has to map the views and pass them in.
 */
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
 * Binding for the login screen layout. It has no bound variables and only holds view references.
 */
public abstract class MainScreenBinding extends ViewDataBinding {
  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText smsCodeEdit;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final LinearLayoutCompat timerLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timerInfoText;

  @NonNull
  public final TextView signInText;

  @NonNull
  public final FrameLayout smsCodeFrame;

  @NonNull
  public final Button sendAgainButton;

  @NonNull
  public final TextView timerMinuteText;

  @NonNull
  public final TextView timerSecondText;

  /**
   * Each stored field is assigned once here and must arrive already cast to its type; the first
   * three arguments go straight to ViewDataBinding.
   */
  public MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText phoneEdit, EditText smsCodeEdit, RelativeLayout topLayout,
      LinearLayoutCompat timerLayout, ShimmerLayout shimmerLayout,
      RelativeLayout signInLayout, TextView messageText, TextView timerInfoText,
      TextView signInText, FrameLayout phoneFrame, FrameLayout smsCodeFrame,
      Button sendAgainButton, TextView timerMinuteText, TextView timerSecondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneEdit = phoneEdit;
    this.smsCodeEdit = smsCodeEdit;
    this.topLayout = topLayout;
    this.timerLayout = timerLayout;
    this.messageText = messageText;
    this.timerInfoText = timerInfoText;
    this.signInText = signInText;
    this.smsCodeFrame = smsCodeFrame;
    this.sendAgainButton = sendAgainButton;
    this.timerMinuteText = timerMinuteText;
    this.timerSecondText = timerSecondText;
  }
}
