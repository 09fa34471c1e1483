/*
 * Binds one worker card layout to a WorkerPerson, showing the full name, the city and province
 * names, a birthday line and the avatar image. setVariable or setWorkerPerson stores the person,
 * sets a dirty bit and schedules a rebind. executeBindings then reads the person once, derives
 * every displayed value, and writes all of them whenever the person bit or the full-rebind bit is
 * set. Province and city ids become names through LocationNames, and the birthday text comes
 * through DateUtils. The avatar is loaded through WorkerPerson.Avatar. A missing person is treated
 * like one with every field null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.evbevik.R;
import com.evbevik.models.WorkerPerson;

import app.util2.DateUtils;
import app.util2.LocationNames;

public class WorkerItemBinding extends WorkerPersonBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the linear container is found by id, at slot 8. Slots 1 to 7 are views with binding
        // expressions, found by tag, and slot 0 is the root card, for 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.worker_linear, 8);
    }
    // views
    @NonNull
    public final MaterialCardView mboundView0;
    @NonNull
    public final TextView fullNameText;
    @NonNull
    public final LinearLayout locationLayout;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView provinceText;
    @NonNull
    public final LinearLayout birthdayLayout;
    @NonNull
    public final TextView birthdayText;

    public WorkerItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public WorkerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered. Changes made inside the same WorkerPerson object
        // are not shown until it is set again or invalidateAll runs.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            );
        // Fields 0 to 7 are taken straight from their slots, and each tag is cleared once it has
        // been read.
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.fullNameText = (TextView) bindings[2];
        this.fullNameText.setTag(null);
        this.locationLayout = (LinearLayout) bindings[3];
        this.locationLayout.setTag(null);
        this.cityText = (TextView) bindings[4];
        this.cityText.setTag(null);
        this.provinceText = (TextView) bindings[5];
        this.provinceText.setTag(null);
        this.birthdayLayout = (LinearLayout) bindings[6];
        this.birthdayLayout.setTag(null);
        this.birthdayText = (TextView) bindings[7];
        this.birthdayText.setTag(null);
        // The avatar, held by the superclass, also carries a binding expression, so its tag is
        // cleared too.
        this.avatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Together with the person bit it forms the 0x3 mask
                // that executeBindings tests.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 selects the person. Any other id is reported as not set.
        if (3 == variableId) {
            setWorkerPerson((WorkerPerson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWorkerPerson(@Nullable WorkerPerson WorkerPerson) {
        this.workerPerson = WorkerPerson;
        synchronized(this) {
            // ORs in the bit so that a pending full rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses a single person object.
        WorkerPerson personWorkerPerson = workerPerson;
        // 0x3 is the person bit 0x1 plus the full-rebind bit 0x2. Zero means nothing shown on the
        // card has changed.
        long workerPersonDirtyFlags = dirtyFlags & 0x3L;
        String personBirthday;
        int birthdayVisibility;
        String personFullName;
        String personCityName;
        int locationVisibility;
        String personAvatar;
        boolean personHasBirthday;
        String personProvinceName;

        if (workerPersonDirtyFlags != 0) {
            Long personProvinceId;
            Long personCityId;
            String personFirstName;
            String personLastName;
            if (personWorkerPerson != null) {
                personAvatar = personWorkerPerson.getAvatarPath();
                personBirthday = personWorkerPerson.getBirthday();
                personProvinceId = personWorkerPerson.getProvinceId();
                personCityId = personWorkerPerson.getCityId();
                personLastName = personWorkerPerson.getLastName();
                personFirstName = personWorkerPerson.getFirstName();
            } else {
                // A null person leaves every source value null, so the name shown becomes a single
                // space.
                personFirstName = null;
                personLastName = null;
                personBirthday = null;
                personProvinceId = null;
                personCityId = null;
                personAvatar = null;
            }
            boolean personBirthdayIsEmpty = personBirthday == null;
            personHasBirthday = personBirthday != null;
            // Names are looked up for whatever ids are present, including null. The visibility
            // below depends only on the province id, not the city id.
            personProvinceName = LocationNames.getProvinceName(personProvinceId);
            boolean personProvinceIsEmpty = personProvinceId == null;
            personCityName = LocationNames.getCityName(personCityId);
            // Null name parts become empty strings. For example, first name "A" with a null last
            // name gives "A ", and both null give " ".
            String personFirstNameWithSpace = (personFirstName == null ? "" : personFirstName) + " ";
            if (workerPersonDirtyFlags != 0) {
                // The bits set here and in the next two checks go only into the local snapshot,
                // never into mDirtyFlags. Only 0x8, meaning a birthday exists, is read later to
                // decide whether to format it.
                dirtyFlags |= personBirthdayIsEmpty ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (personHasBirthday) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= personProvinceIsEmpty ? 0x80L : 0x40L;
            }
            // A missing birthday hides birthdayLayout. A missing province id hides locationLayout.
            birthdayVisibility = personBirthdayIsEmpty ? View.GONE : View.VISIBLE;
            locationVisibility = personProvinceIsEmpty ? View.GONE : View.VISIBLE;
            personFullName = personFirstNameWithSpace + (personLastName == null ? "" : personLastName);
        } else {
            // Nothing changed, so these defaults are never written, because every view update
            // below sits behind the same mask.
            personFullName = null;
            personAvatar = null;
            locationVisibility = 0;
            birthdayVisibility = 0;
            personCityName = null;
            personProvinceName = null;
            personBirthday = null;
            personHasBirthday = false;
        }
        // the birthday is formatted only when the worker has one
        String personBirthdayFormatted = (dirtyFlags & 0x8L) != 0 ? DateUtils.formatDate(DateUtils.getDatePart(personBirthday), 100) : null;
        // The same 0x3 mask as above, kept under its own name for the birthday text and the final
        // writes.
        long textDirtyFlags = dirtyFlags & 0x3L;
        // With a birthday, the text shows the date formatted by DateUtils. Without one, it shows
        // the fixed string literal.
        String birthdayTextValue = textDirtyFlags != 0
                ? personHasBirthday ? personBirthdayFormatted
                : "\u062a\u0627\u0631\u06cc\u062e \u062a\u0648\u0644\u062f \u0646\u062f\u0627\u0631\u062f" : null;
        // All views are written together, so a new person refreshes every part of the card in one
        // pass.
        if (textDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.fullNameText, personFullName);
            this.locationLayout.setVisibility(locationVisibility);
            TextViewBindingAdapter.setText(this.cityText, personCityName);
            TextViewBindingAdapter.setText(this.provinceText, personProvinceName);
            this.birthdayLayout.setVisibility(birthdayVisibility);
            TextViewBindingAdapter.setText(this.birthdayText, birthdayTextValue);
            // Called even when the path is null, so WorkerPerson.Avatar decides what the avatar
            // view shows without one.
            WorkerPerson.Avatar.loadImage(this.avatar, personAvatar);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): workerPerson
        flag 1 (0x2L): null
    flag mapping end*/
}
