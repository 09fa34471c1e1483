/*
 * Binds the views of a send form that has a project spinner and a ScrollView root. The first
 * constructor maps the inflated tree into an 8-slot array with mapBindings, and the second casts
 * the slots and passes them to SendMsgSpinnerBinding. The layout has no expressions, variables or
 * observed fields, so the class only tracks a single dirty flag. invalidateAll sets that flag, and
 * executeBindings clears it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import com.evbevik.R;

public class FragmentSendMsgSpinnerBinding extends SendMsgSpinnerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven ids fill slots 1 to 7. Slot 0 is the ScrollView root, which is why mapBindings is
        // asked for 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_send_msg_progress, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.fragment_send_msg_edt_description, 3);
        sViewsWithIds.put(R.id.fragment_send_msg_title_spinner, 4);
        sViewsWithIds.put(R.id.fragment_send_msg_spinner_parent, 5);
        sViewsWithIds.put(R.id.fragment_send_msg_spinner_projects, 6);
        sViewsWithIds.put(R.id.fragment_send_msg_btn_send, 7);
    }
    // views
    @NonNull
    public final ScrollView rootScroll;

    public FragmentSendMsgSpinnerBinding(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }
    public FragmentSendMsgSpinnerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7, the view with id fragment_send_msg_btn_send, is cast to RelativeLayout and
        // becomes sendContainer. The rest follow the superclass's parameter order: description 3,
        // progress 1, spinner frame 5, spinner 6, spinner title 4, title 2. A view of a different
        // type in any slot makes its cast throw ClassCastException here.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[7]
                , (AppCompatEditText) bindings[3]
                , (ProgressBar) bindings[1]
                , (FrameLayout) bindings[5]
                , (AppCompatSpinner) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.rootScroll = (ScrollView) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves this binding attached to the
        // ScrollView for later lookup.
        this.rootScroll.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and asks the framework for a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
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
        // Returns true for any variable id and ignores the value, since the layout has no
        // variables to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // With no expressions to evaluate, running the bindings just marks the binding as up to
        // date.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
