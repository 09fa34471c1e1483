/*
 * Binds the views of a layout with a RelativeLayout root so callers reach them as typed fields.
 * The layout holds a progress bar, a title, a WebView and a send area with a description field and
 * a send button. The first constructor walks the inflated tree once with mapBindings, and the
 * second casts the resulting slots and passes them to WebViewLayoutBinding. The layout has no
 * expressions or variables, so the dirty flag is the only state: construction sets it and
 * executeBindings clears it.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evbevik.R;

public class FragmentSendMsgBinding extends WebViewLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id is mapped to its slot in the bindings array. Slot 0 is reserved for the root, so
        // ids fill slots 1 to 6 and mapBindings is asked for 7 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_send_msg_progress, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.fragment_send_msg_parent_send, 4);
        sViewsWithIds.put(R.id.fragment_send_msg_edt_description, 5);
        sViewsWithIds.put(R.id.fragment_send_msg_btn_send, 6);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public FragmentSendMsgBinding(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }
    public FragmentSendMsgBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order: the send button in
        // slot 6 goes first, then slots 5, 4, 1, 2 and 3. The 0 is the count of observed local
        // fields, and this layout has none.
        super(bindingComponent, root, 0
                , (Button) bindings[6]
                , (AppCompatEditText) bindings[5]
                , (LinearLayoutCompat) bindings[4]
                , (ProgressBar) bindings[1]
                , (TextView) bindings[2]
                , (WebView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag stores this binding on the root
        // view, so the data binding library can find the binding from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already run by this point, so this replaces the all-ones
        // starting value with 1 and asks the framework for a first rebind.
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
        // There is nothing to bind, so running the bindings only clears the flag that
        // hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
