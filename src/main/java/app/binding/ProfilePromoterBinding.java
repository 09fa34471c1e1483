/*
 * Binds the profile form layout by finding its 31 views once and handing them, cast to their
 * widget types, to the FragmentNumberPickerBinding constructor. The public constructor calls
 * mapBindings with the id table below, and the second constructor unpacks the resulting array. The
 * layout has no bindable variables and no binding expressions. A rebind pass therefore changes no
 * view and only clears the pending flag. The screen code reaches the views through the superclass
 * fields and reaches the root through rootLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbevik.R;

/**
 * Adds only the root field; every named view lives in the superclass and arrives through its
 * constructor.
 */
public class ProfilePromoterBinding extends FragmentNumberPickerBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the indices run from 1 to 30 and the array size passed below is 31.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.activity_profile_promoter_scroll_view, 3);
        sViewsWithIds.put(R.id.activity_profile_promoter_linear_layout, 4);
        sViewsWithIds.put(R.id.activity_profile_promoter_image_user, 5);
        sViewsWithIds.put(R.id.activity_profile_promoter_btn_upload_image_user, 6);
        sViewsWithIds.put(R.id.activity_profile_promoter_edt_first_name, 7);
        sViewsWithIds.put(R.id.activity_profile_promoter_edt_last_name, 8);
        sViewsWithIds.put(R.id.activity_profile_promoter_code_melli, 9);
        sViewsWithIds.put(R.id.number_picker_year, 10);
        sViewsWithIds.put(R.id.number_picker_month, 11);
        sViewsWithIds.put(R.id.number_picker_day, 12);
        sViewsWithIds.put(R.id.activity_profile_promoter_female, 13);
        sViewsWithIds.put(R.id.textFemale, 14);
        sViewsWithIds.put(R.id.iconFemale, 15);
        sViewsWithIds.put(R.id.activity_profile_promoter_male, 16);
        sViewsWithIds.put(R.id.textMale, 17);
        sViewsWithIds.put(R.id.iconMale, 18);
        sViewsWithIds.put(R.id.activityProfile_rl_province, 19);
        sViewsWithIds.put(R.id.activityProfile_tv_provinceName, 20);
        sViewsWithIds.put(R.id.activityProfile_rl_city, 21);
        sViewsWithIds.put(R.id.activityProfile_tv_cityName, 22);
        sViewsWithIds.put(R.id.activity_profile_btn_add_photo, 23);
        sViewsWithIds.put(R.id.activity_profile_image_melli_code, 24);
        sViewsWithIds.put(R.id.activity_profile_promoter_delete_picture_cart_melli, 25);
        sViewsWithIds.put(R.id.title_image_cart_melli, 26);
        sViewsWithIds.put(R.id.activity_profile_rv_photos, 27);
        sViewsWithIds.put(R.id.saveProfile, 28);
        sViewsWithIds.put(R.id.activity_login_tv_sign_in, 29);
        sViewsWithIds.put(R.id.activity_profile_promoter_progress, 30);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ProfilePromoterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns 31 slots: the root at index 0
        // and each id in the table at its mapped index.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public ProfilePromoterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are watched. Slots are passed in the order the
        // superclass constructor takes them, not in index order. For example, slot 29 is the
        // second argument. Any change to the id table must keep each cast matching both the view's
        // type and its position.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.Button) bindings[25]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (com.shawnlin.numberpicker.NumberPicker) bindings[12]
            , (com.shawnlin.numberpicker.NumberPicker) bindings[11]
            , (com.shawnlin.numberpicker.NumberPicker) bindings[10]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            );
        // Index 0 is always the root view of the inflated layout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The tag has already been read by mapBindings and is dropped before setRootTag stores
        // this binding on the root.
        this.rootLayout.setTag(null);
        // Lets the library find this binding again from the root view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only flag this class has and stands
                // for a full rebind. The field starts at all ones, so the binding already counts
                // as pending before this call.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass has been requested but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored and the method reports true for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can ask for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views to update. The pass only clears the flag, under the same lock invalidateAll
            // uses, so hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
