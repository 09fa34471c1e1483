/*
 * Binds the login screen's views to typed fields and binds no data to them. The constructor maps
 * the inflated tree into fourteen slots, passes the views to the superclass by slot, clears the
 * root's tag and marks the binding dirty. executeBindings only clears that dirty state, so this
 * class never writes a view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.evbevik.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class ActivityLoginBindingImpl extends MainScreenBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.activity_login_shimmer_title, 1);
        viewsWithIds.put(R.id.activity_login_tv_error_message, 2);
        viewsWithIds.put(R.id.parent_phone_number, 3);
        viewsWithIds.put(R.id.activity_login_edt_phone_number, 4);
        viewsWithIds.put(R.id.parent_sms_code, 5);
        viewsWithIds.put(R.id.activity_login_edt_sms_code, 6);
        viewsWithIds.put(R.id.activity_login_tv_info_timer, 7);
        viewsWithIds.put(R.id.activity_login_parent_timer, 8);
        viewsWithIds.put(R.id.timer_minute, 9);
        viewsWithIds.put(R.id.timer_second, 10);
        viewsWithIds.put(R.id.send_again_code, 11);
        viewsWithIds.put(R.id.activity_login_sign_in, 12);
        viewsWithIds.put(R.id.activity_login_tv_sign_in, 13);
    }

    @Override
    public void executeBindings() {
        // Resets the flags under the same lock that invalidateAll uses. There is nothing else to
        // apply, so hasPendingBindings turns false after this runs.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and the return is true whatever the id or value.
        return true;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen is the slot count: the root plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds));
    }

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[4]
                , (EditText) bindings[6]
                , (RelativeLayout) bindings[0]
                , (LinearLayoutCompat) bindings[8]
                , (ShimmerLayout) bindings[1]
                , (RelativeLayout) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[13]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[5]
                , (Button) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[10]

        );
        // Clears the tag on the slot 0 root layout. invalidateAll comes last, so the first pass is
        // scheduled only after every field is set.
        this.topLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x1 is the only bit this class uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
