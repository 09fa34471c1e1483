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

/**
 * Holds the picker screen's views. It declares no bindable variables, so none of these views is
 * set from data here.
 */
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
    public final LinearLayoutCompat headerLayout;
    // relativeLayout
    @NonNull
    public final RelativeLayout selectCityButton;
    @NonNull
    public final RelativeLayout selectCountryButton;
    // edittext
    @NonNull
    public final AppCompatEditText firstEdit;
    @NonNull
    public final AppCompatEditText secondEdit;
    @NonNull
    public final RelativeLayout saveButton;
    // linearLayout
    @NonNull
    public final LinearLayout firstPanel;
    @NonNull
    public final LinearLayout secondPanel;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatImageView firstIcon;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final AppCompatImageView thirdIcon;
    @NonNull
    public final NumberPicker hourPicker;
    @NonNull
    public final NumberPicker minutePicker;
    @NonNull
    public final NumberPicker secondPicker;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final AppCompatTextView picturesLayout;
    /**
     * Thirty views arrive in a fixed order, and several are stored under a differently named
     * field. firstEdit becomes nationalCodeEdit, tvDesc becomes removeCartMelatButton, secondEdit becomes firstEdit
     * and valueEdit becomes secondEdit. cancelButton becomes firstPanel, topLayout secondPanel,
     * iconImage firstIcon, layoutDate saveButton, tvHour valueText, tvMinute unitText and
     * secondText picturesLayout.
     */
    public FragmentNumberPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout aboveLayout
            , TextView tvWorkingDesc
            , LinearLayoutCompat rootLayout
            , AppCompatImageView backImage
            , AppCompatButton submitButton
            , AppCompatEditText firstEdit
            , Button tvDesc
            , AppCompatEditText secondEdit
            , AppCompatEditText valueEdit
            , LinearLayout cancelButton
            , CircleImageView avatarImage
            , LinearLayout itemView
            , LinearLayout topLayout
            , LinearLayoutCompat headerLayout
            , ScrollView pickerLayout
            , RelativeLayout firstRow
            , RelativeLayout secondRow
            , RecyclerView itemList
            , AppCompatTextView titleText
            , AppCompatTextView subtitleText
            , AppCompatImageView iconImage
            , AppCompatImageView secondIcon
            , AppCompatImageView thirdIcon
            , NumberPicker hourPicker
            , NumberPicker minutePicker
            , NumberPicker secondPicker
            , RelativeLayout layoutDate
            , TextView tvHour
            , TextView tvMinute
            , AppCompatTextView secondText
    ) {
        // aboveLayout, tvWorkingDesc, itemView and the ScrollView parameter pickerLayout are not
        // kept. The saveButton field is filled from layoutDate instead.
        super(_bindingComponent, _root, _localFieldCount);
        this.selectCartMelatButton = rootLayout;
        this.cartMelatImageView = backImage;
        this.selectAvatarButton = submitButton;
        this.nationalCodeEdit = firstEdit;
        this.removeCartMelatButton = tvDesc;
        this.firstEdit = secondEdit;
        this.secondEdit = valueEdit;
        this.firstPanel = cancelButton;
        this.avatarImage = avatarImage;
        this.secondPanel = topLayout;
        this.headerLayout = headerLayout;
        this.selectCityButton = firstRow;
        this.selectCountryButton = secondRow;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstIcon = iconImage;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.secondPicker = secondPicker;
        this.saveButton = layoutDate;
        this.valueText = tvHour;
        this.unitText = tvMinute;
        this.picturesLayout = secondText;
    }
}
