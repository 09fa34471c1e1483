/*
 * Base binding for a send form with a project spinner. It keeps the send container, description
 * field, progress bar and spinner as final fields, which FragmentSendMsgSpinnerBinding fills from
 * its mapped views. The fields are assigned only in the constructor, so they stay fixed for the
 * binding's lifetime.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

public abstract class SendMsgSpinnerBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout sendContainer;
    @NonNull
    public final AppCompatEditText descriptionEdit;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatSpinner projectSpinner;



    public SendMsgSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout sendContainer
        , AppCompatEditText descriptionEdit
        , ProgressBar progressBar
        , FrameLayout spinnerParent
        , AppCompatSpinner projectSpinner
        , TextView titleSpinner
        , TextView title
        ) {
        // The local field count goes to ViewDataBinding; FragmentSendMsgSpinnerBinding passes 0
        // because nothing in its layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.sendContainer = sendContainer;
        this.descriptionEdit = descriptionEdit;
        this.progressBar = progressBar;
        this.projectSpinner = projectSpinner;
    }

}
