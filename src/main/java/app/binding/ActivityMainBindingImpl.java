/*
 * Binds the main screen's two adapters to its RecyclerViews, using one dirty bit per variable.
 * setDrawerAdapter and setAdapter store a value, set bit 0x1 or 0x2, notify listeners and request
 * a rebind, while invalidateAll sets 0x4 to force a full pass. executeBindings takes and clears
 * the bits under a lock and calls setAdapter only on the lists whose bits are present. The
 * constructor maps twelve slots from the inflated tree and ends with invalidateAll, so the first
 * pass sets both lists.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.evbevik.R;

import app.ui.adapter.DrawerAdapter;
import app.ui.adapter.ProjectAdapter;
import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.activity_main_icon_drawer, 3);
        viewsWithIds.put(R.id.activity_main_center_message, 4);
        viewsWithIds.put(R.id.activity_main_count_messages, 5);
        viewsWithIds.put(R.id.swipeRefreshLayout, 6);
        viewsWithIds.put(R.id.activity_main_progress, 7);
        viewsWithIds.put(R.id.progressBar, 8);
        viewsWithIds.put(R.id.navigationView, 9);
        viewsWithIds.put(R.id.activity_main_image_user, 10);
        viewsWithIds.put(R.id.activity_main_tv_user_name, 11);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy and the reset happen in one locked step. A setter that runs during this
            // pass therefore sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        DrawerAdapter drawerAdapter = this.drawerAdapter;
        ProjectAdapter adapter = this.adapter;
        // 0x5 is the drawer adapter bit 0x1 or the full-rebind bit 0x4. A change to only the project
        // adapter (0x2) leaves drawerList alone.
        if ((dirtyFlags & 0x5L) != 0) {
            this.drawerList.setAdapter(drawerAdapter);
        }
        // 0x6 is the project adapter bit 0x2 or the full-rebind bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            this.projectList.setAdapter(adapter);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 9 maps to the drawer adapter and id 4 to the project adapter. Any other id changes
        // nothing and returns false, and an object of the wrong type for a matched id fails at the
        // cast.
        if (9 == variableId) {
            setDrawerAdapter((DrawerAdapter) variable);
        } else if (4 == variableId) {
            setAdapter((ProjectAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDrawerAdapter(@Nullable DrawerAdapter drawerAdapter) {
        // The field is written before the bit is set, so any pass that sees 0x1 reads the new
        // adapter. notifyPropertyChanged uses the same id 9 that setVariable matches.
        this.drawerAdapter = drawerAdapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable ProjectAdapter adapter) {
        // Follows the same steps as setDrawerAdapter, using bit 0x2 and property id 4.
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the three views found without ids plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }

    /**
     * drawerList comes from slot 2 and projectList from slot 1, so these indices must stay matched
     * to the layout.
     */
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4]
                , (TextView) bindings[5]
                , (DrawerLayout) bindings[0]
                , (AppCompatImageView) bindings[3]
                , (CircleImageView) bindings[10]
                , (LinearLayoutCompat) bindings[7]
                , (RecyclerView) bindings[2]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[11]
                , (NavigationView) bindings[9]
                , (LottieAnimationView) bindings[8]
                , (SwipeRefreshLayout) bindings[6]

        );
        this.drawerLayout.setTag(null);
        this.drawerList.setTag(null);
        this.projectList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any pending 0x1 or 0x2 is dropped. That is harmless
            // because 0x4 alone passes both masks: 0x4 & 0x5 = 0x4 and 0x4 & 0x6 = 0x4.
            dirtyFlags = 0x4L;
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
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }
}
