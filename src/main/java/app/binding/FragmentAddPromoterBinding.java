/*
 * Declares the public face of a binding for an add-promoter form: final fields for a submit
 * control, a phone field, a progress bar and a spinner, plus a bindable spinner adapter. The
 * subclass implements setSpinnerItems, which marks the change so the spinner receives the adapter
 * on the next pass.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter.LocationSpinnerAdapter;

public abstract class FragmentAddPromoterBinding extends ViewDataBinding {

    public abstract void setSpinnerItems(@Nullable LocationSpinnerAdapter spinnerItems);

    @NonNull
    public final RelativeLayout submitButton;
    @NonNull
    public final EditText phoneField;
    /**
     * Assign through setSpinnerItems. A direct write is only applied when some later pass runs
     * with bit 1 or 2 set.
     */
    @Bindable
    public LocationSpinnerAdapter spinnerItems;

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Spinner spinner;

    public FragmentAddPromoterBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout submitButton, EditText phoneField, ProgressBar progressBar, Spinner spinner) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.phoneField = phoneField;
        this.progressBar = progressBar;
        this.spinner = spinner;
    }
}
