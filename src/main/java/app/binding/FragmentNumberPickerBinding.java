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
    public final LinearLayoutCompat rootLayout;
    // imageView
    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final AppCompatEditText nameEdit;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final LinearLayoutCompat headerLayout;
    // relativeLayout
    @NonNull
    public final RelativeLayout firstRow;
    @NonNull
    public final RelativeLayout secondRow;
    // edittext
    @NonNull
    public final AppCompatEditText firstEdit;
    @NonNull
    public final AppCompatEditText secondEdit;
    @NonNull
    public final RelativeLayout pickerLayout;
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
    public final AppCompatTextView actionText;
    /**
     * Thirty views arrive in a fixed order, and several are stored under a differently named
     * field. firstEdit becomes nameEdit, tvDesc becomes cancelButton, secondEdit becomes firstEdit
     * and valueEdit becomes secondEdit. cancelButton becomes firstPanel, topLayout secondPanel,
     * iconImage firstIcon, layoutDate pickerLayout, tvHour valueText, tvMinute unitText and
     * secondText actionText.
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
        // kept. The pickerLayout field is filled from layoutDate instead.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.submitButton = submitButton;
        this.nameEdit = firstEdit;
        this.cancelButton = tvDesc;
        this.firstEdit = secondEdit;
        this.secondEdit = valueEdit;
        this.firstPanel = cancelButton;
        this.avatarImage = avatarImage;
        this.secondPanel = topLayout;
        this.headerLayout = headerLayout;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstIcon = iconImage;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.secondPicker = secondPicker;
        this.pickerLayout = layoutDate;
        this.valueText = tvHour;
        this.unitText = tvMinute;
        this.actionText = secondText;
    }
}
