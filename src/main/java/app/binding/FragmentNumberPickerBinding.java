/*
 * Holds final references to the views of a form screen. The form has name and national code
 * inputs, gender panels, day, month and year pickers, province and city selectors, avatar and card
 * choosers, a list and a save button. The class declares no bindable variables and no setters. A
 * subclass maps the inflated tree and passes thirty views to the constructor, which keeps
 * twenty-six of them.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.shawnlin.numberpicker.NumberPicker;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentNumberPickerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat selectCartMelatButton;
    // imageView
    @NonNull
    public final AppCompatImageView cartMelatImageView;
    @NonNull
    public final AppCompatButton selectAvatarButton;
    @NonNull
    public final AppCompatEditText nationalCodeEdit;
    @NonNull
    public final Button removeCartMelatButton;
    @NonNull
    public final LinearLayoutCompat progressLayout;
    // relativeLayout
    @NonNull
    public final RelativeLayout selectCityButton;
    @NonNull
    public final RelativeLayout selectProvinceButton;
    // edittext
    @NonNull
    public final AppCompatEditText firstNameEdit;
    @NonNull
    public final AppCompatEditText lastNameEdit;
    @NonNull
    public final RelativeLayout saveButton;
    // linearLayout
    @NonNull
    public final LinearLayout femalePanel;
    /**
     * femalePanel and malePanel share a type, as do femaleIcon and maleIcon and femaleText and
     * maleText. The two genders' views are told apart only by argument position.
     */
    @NonNull
    public final LinearLayout malePanel;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final RecyclerView itemList;
    /**
     * cityNameText and provinceNameText share a type, as do selectCityButton and
     * selectProvinceButton. The compiler will not catch a swap within either pair.
     */
    @NonNull
    public final AppCompatTextView cityNameText;
    @NonNull
    public final AppCompatTextView provinceNameText;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final AppCompatImageView femaleIcon;
    @NonNull
    public final AppCompatImageView maleIcon;
    /**
     * The three pickers share one type. A day and month swap at the call site compiles and still
     * runs.
     */
    @NonNull
    public final NumberPicker dayPicker;
    @NonNull
    public final NumberPicker monthPicker;
    @NonNull
    public final NumberPicker yearPicker;
    @NonNull
    public final TextView femaleText;
    @NonNull
    public final TextView maleText;
    @NonNull
    public final AppCompatTextView picturesTitleText;
    /**
     * Thirty views arrive in a fixed order.
     */
    public FragmentNumberPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout actionBar
            , TextView signInText
            , LinearLayoutCompat selectCartMelatButton
            , AppCompatImageView cartMelatImageView
            , AppCompatButton selectAvatarButton
            , AppCompatEditText nationalCodeEdit
            , Button removeCartMelatButton
            , AppCompatEditText firstNameEdit
            , AppCompatEditText lastNameEdit
            , LinearLayout femalePanel
            , CircleImageView avatarImage
            , LinearLayout formLayout
            , LinearLayout malePanel
            , LinearLayoutCompat progressLayout
            , ScrollView scrollView
            , RelativeLayout selectCityButton
            , RelativeLayout selectProvinceButton
            , RecyclerView itemList
            , AppCompatTextView cityNameText
            , AppCompatTextView provinceNameText
            , AppCompatImageView backIcon
            , AppCompatImageView femaleIcon
            , AppCompatImageView maleIcon
            , NumberPicker dayPicker
            , NumberPicker monthPicker
            , NumberPicker yearPicker
            , RelativeLayout saveButton
            , TextView femaleText
            , TextView maleText
            , AppCompatTextView picturesTitleText
    ) {
        // actionBar, signInText, formLayout and scrollView are not kept.
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned by name, so the order of the field declarations above need not
        // follow the parameter order. Only the caller's argument order matters.
        this.selectCartMelatButton = selectCartMelatButton;
        this.cartMelatImageView = cartMelatImageView;
        this.selectAvatarButton = selectAvatarButton;
        this.nationalCodeEdit = nationalCodeEdit;
        this.removeCartMelatButton = removeCartMelatButton;
        this.firstNameEdit = firstNameEdit;
        this.lastNameEdit = lastNameEdit;
        this.femalePanel = femalePanel;
        this.avatarImage = avatarImage;
        this.malePanel = malePanel;
        this.progressLayout = progressLayout;
        this.selectCityButton = selectCityButton;
        this.selectProvinceButton = selectProvinceButton;
        this.itemList = itemList;
        this.cityNameText = cityNameText;
        this.provinceNameText = provinceNameText;
        this.backIcon = backIcon;
        this.femaleIcon = femaleIcon;
        this.maleIcon = maleIcon;
        this.dayPicker = dayPicker;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
        this.saveButton = saveButton;
        this.femaleText = femaleText;
        this.maleText = maleText;
        this.picturesTitleText = picturesTitleText;
    }
}
