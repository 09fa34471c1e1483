/*
 * Binds the message display layout, which has a RelativeLayout root, to the four view fields of
 * MessageShowBinding. The first constructor maps the inflated tree into a 5-slot array with
 * mapBindings, and the second casts each slot to its view type. The layout has no expressions or
 * variables, so the dirty flag is the only state: construction sets it and executeBindings clears
 * it.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.evbevik.R;

public class MessageShowDialogBinding extends MessageShowBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 hold the type text, the body WebView, the time text and the dismiss button.
        // Slot 0 is the root, so mapBindings is asked for 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message_type, 1);
        sViewsWithIds.put(R.id.message_body_web_view, 2);
        sViewsWithIds.put(R.id.message_time, 3);
        sViewsWithIds.put(R.id.fragment_msg_show_dismiss, 4);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public MessageShowDialogBinding(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }
    public MessageShowDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow MessageShowBinding's parameter order rather than slot order:
        // dismiss button from slot 4, body from 2, time from 3, type from 1.
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (WebView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared and setRootTag then stores this binding on it, so the binding
        // can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value with 1 and asks the framework for a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any variable id and ignores the value, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // Nothing depends on data, so executing the bindings only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
