/*
 * Runs a profile form that collects a name, national code, gender, birth date, province and city,
 * plus an avatar and a national card photo, and sends them through ProfileViewModel. onCreate asks
 * for camera and storage permissions, then setupViews picks a mode from the "type" extra, asks the
 * view model to load the profile and routes the nine clickable views to onClick. The view model
 * answers through the ProfileView callbacks, which fill the form, store the name, avatar and
 * completion flag in PrefsManager, and may move on to MainActivity. Photos come back through
 * onActivityResult, keyed by four request codes. The avatar passes through a crop screen before it
 * lands in avatarImage, while the card photo is shown at once and kept in cartMelatImage;
 * saveProfile reads these and the other shared fields when save is pressed.
 */
package com.evbevik.view.profile;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.ViewModelProviders;

import app.dialog.AlertConfig;
import app.dialog.ButtonListener;
import app.dialog.ConfirmDialog;
import app.ui.adapter.PhotoAdapter;
import image.loader.ImageLoaderFactory;
import app.binding.FragmentNumberPickerBinding;
import app.profile.ProfileView;
import app.profile.ProfileViewModel;
import app.media.crop.image.ImageCropper;
import app.city.CityDialog;
import app.province.picker.ProvinceDialog;
import app.core.util.Fonts;
import app.util.AppUtils;
import app.util2.DateUtils;
import app.util2.FieldValidator;
import app.util2.PrefsManager;
import app.data.model.ApiResponse;
import app.data.model.ProfilesResponse;

import com.evbevik.R;
import com.evbevik.models.location.City;
import com.evbevik.models.location.Province;
import com.evbevik.view.home.MainActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Serves as both the click listener for its own views and the ProfileView the view model calls
 * back, so user actions and server answers both change the same public fields.
 */
public class ProfileActivity extends AppCompatActivity implements View.OnClickListener, ProfileView {

    /**
     * Set in onCreate before setupViews runs, and every later method reaches the views through it.
     */
    public FragmentNumberPickerBinding binding;

    public ProfileViewModel viewModel;

    /**
     * Holds the photo source dialog shown last, so its button listeners can dismiss it; each call
     * to showAvatarDialog or showCartImageDialog replaces it.
     */
    public ConfirmDialog dialog;

    public PhotoAdapter adapter;

    /**
     * Set only by showAvater once a crop finishes, and passed to updateProfile; it stays null when
     * no new avatar was picked.
     */
    public File avatarImage;
    /**
     * Set by setCartMelial and cleared by removeCardImage; updateProfile receives it as is,
     * including null.
     */
    public File cartMelatImage;

    /**
     * gender holds the value compared against R.string.male_value and female_value, nameGender the
     * label; selectMale and selectFemale always set both together.
     */
    public String gender;
    public String nameGender;
    /**
     * Comes either from the loaded profile's avatar path or from the cropped local file, and is
     * written to PrefsManager after a successful save.
     */
    public String pathAvatarPicture;
    public String cameraImagePath;

    /**
     * Filled only by the text watchers, never from the loaded profile, and read in
     * onProfileUpdated to build the stored user name.
     */
    public String firstName;
    public String lastName;
    /**
     * typePictureProfile is 3 for a camera avatar and 4 for a gallery avatar, so the later crop
     * result can tell which source started it; typeProfile is the screen mode, 1 or 2.
     */
    public int typePictureProfile, typeProfile = 1;

    /**
     * Request codes for startActivityForResult; 205 also serves as the code of the combined
     * permission request in setupPermission, and onRequestPermissionsResult checks for it.
     */
    public int captureProfileImageCode = 205, selectProfileImageCode = 206,
            captureCartMelatImageCode = 207, selectCartMelatImageCode = 208;

    /**
     * Rebuilt from the pickers on every save, so the value showProfile puts here is overwritten
     * before it is sent.
     */
    public String value_date_of_birth = "";
    /**
     * -1 means no province has been chosen and a city of 0 means no city; saveProfile stops on
     * either one.
     */
    public long locationProvince = -1;
    public long locationCity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be bound before anything else runs, since setupViews and the
        // permission path touch binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);

        // The permission request is asynchronous; setup continues without waiting for the user's
        // answer.
        setupPermission();

        setupViews();

    }

    public final void setupViews() {

        // The form starts as male until the user taps the other panel or a loaded profile says
        // otherwise.
        gender = AppUtils.getStringById(R.string.male_value);
        nameGender = getString(R.string.male);

        // Without a "type" extra the screen stays in mode 1, the first-time completion flow. Mode
        // 2 is editing, with backIcon shown for closing.
        if (getIntent().hasExtra("type")) {
            if (getIntent().getIntExtra("type", 1) == 1){
                typeProfile = 1;
                binding.backIcon.setVisibility(View.GONE);
            }else {
                typeProfile = 2;
                binding.backIcon.setVisibility(View.VISIBLE);
            }
        }

        // In mode 1, a stored complete flag plus a non-empty token skips the form. finish() does
        // not return from this method, so the rest of setup still runs.
        if (typeProfile == 1)
            if (PrefsManager.getInstance().isCompleteInformationProfile() && !PrefsManager.getInstance().getToken().equals("")) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }


        // ViewModelProviders gives this activity the same view model instance across configuration
        // changes, so setView has to point it at the current activity before any load.
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);

        viewModel.setView(this);

        // The number passed here comes back as profileType in showProfile and picks the branch
        // there.
        if (typeProfile == 2)
            viewModel.loadProfile(2);
        else if (typeProfile == 1)
            viewModel.loadProfile(1);

        // Receives the picture paths of a loaded profile in showProfile.
        adapter = new PhotoAdapter();

        binding.itemList.setNestedScrollingEnabled(false);

        binding.itemList.setAdapter(adapter);

        setupNumberPickers();

        binding.firstNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank input is ignored, so the field keeps its last non-blank value: typing abc
                // and then erasing it leaves firstName as abc.
                if (!s.toString().trim().isEmpty()) {
                    firstName = s.toString().trim();
                }
            }
        });

        binding.lastNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the first name: clearing the field does not clear lastName.
                if (!s.toString().trim().isEmpty()) {
                    lastName = s.toString().trim();
                }
            }
        });

        // All nine views share one listener, and onClick tells them apart by identity.
        binding.selectAvatarButton.setOnClickListener(this);
        binding.selectCartMelatButton.setOnClickListener(this);
        binding.removeCartMelatButton.setOnClickListener(this);
        binding.malePanel.setOnClickListener(this);
        binding.femalePanel.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.backIcon.setOnClickListener(this);
        binding.selectProvinceButton.setOnClickListener(this);
        binding.selectCityButton.setOnClickListener(this);

    }

    /**
     * When a permission is missing, ensurePermissions has already asked for it and the dialog is
     * not shown, so the user has to tap again once it is granted. Camera opens startCartCamera
     * with code 207, and gallery opens a picker with code 208.
     */
    public final void showCartImageDialog() {

        if (ensurePermissions()) return;

        AlertConfig config = new AlertConfig();

        config.setTitle("تصویر کارت ملی");
        config.setMessage("شما میتوانید تصویر کارت ملی خود را از دوربین یا گالری انتخاب کنید");
        config.setPositiveText("دوربین");
        config.setNegativeText("گالری");
        config.setPositiveVisible(true);
        config.setNegativeVisible(true);
        config.setTitleIcon(R.drawable.ic_image_black_24dp);
        config.setNegativeIcon(R.drawable.ic_image_black_24dp);
        config.setPositiveIcon(R.drawable.ic_camera_black_24dp);
        config.setTypeface(Fonts.typeface);
        config.setListener(new ButtonListener() {
            @Override
            public void onPositive() {
                // Both buttons dismiss through the dialog field, which at this point holds the
                // dialog created below.
                dialog.dismiss();
                startCartCamera();
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
                Intent intentPickPicture = new Intent(Intent.ACTION_PICK);
                intentPickPicture.setType("image/*");
                startActivityForResult(intentPickPicture, selectCartMelatImageCode);
            }
        });
        dialog = new ConfirmDialog(this, config);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Same permission gate as the card dialog. Camera runs startCamera with code 205 and gallery a
     * picker with code 206, and both results go on to the crop screen before the avatar is set.
     */
    public final void showAvatarDialog() {

        if (ensurePermissions()) return;

        AlertConfig config = new AlertConfig();

        config.setTitle("تصویر پروفایل");
        config.setMessage("شما میتوانید تصویر پروفایل خود را از دوربین یا گالری انتخاب کنید");
        config.setPositiveText("دوربین");
        config.setNegativeText("گالری");
        config.setPositiveVisible(true);
        config.setNegativeVisible(true);
        config.setTitleIcon(R.drawable.ic_image_black_24dp);
        config.setNegativeIcon(R.drawable.ic_image_black_24dp);
        config.setPositiveIcon(R.drawable.ic_camera_black_24dp);
        config.setTypeface(Fonts.typeface);
        config.setListener(new ButtonListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                startCamera();
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
                Intent intentPickPicture = new Intent(Intent.ACTION_PICK);
                intentPickPicture.setType("image/*");
                startActivityForResult(intentPickPicture, selectProfileImageCode);
            }
        });
        dialog = new ConfirmDialog(this, config);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Steps run in a fixed order: permission check, trimmed field reads, the three validators,
     * birth date, province, city, then the update. Any failing step returns without sending, and
     * even a save with no new photo needs both permissions granted.
     */
    public final void saveProfile() {

        if (ensurePermissions()) return;

        String firstNameStr = "";
        String lastNameStr = "";
        String nationalCodeStr = "";

        // A null Editable leaves the empty string, so the value passed on is never null.
        if (binding.firstNameEdit.getText() != null)
            firstNameStr = binding.firstNameEdit.getText().toString().trim();

        if (binding.lastNameEdit.getText() != null)
            lastNameStr = binding.lastNameEdit.getText().toString().trim();

        if (binding.nationalCodeEdit.getText() != null)
            nationalCodeStr = binding.nationalCodeEdit.getText().toString().trim();

        // The validators check the EditText views directly, not the trimmed strings read above,
        // and stop at the first failing field.
        if (!FieldValidator.validateFirstName(binding.firstNameEdit)) {
            return;
        }

        if (!FieldValidator.validateLastName(binding.lastNameEdit)) {
            return;
        }

        if (!FieldValidator.validateNationalCode(binding.nationalCodeEdit)) {
            return;
        }

        // Any slashes in the result become dashes, so a value such as 1370/05/12 would be
        // sent as 1370-05-12.
        value_date_of_birth = DateUtils.toPersianDate(binding.yearPicker.getValue(),
                binding.monthPicker.getValue(),
                binding.dayPicker.getValue()).replace("/", "-");

        // Province is checked before city, so with neither chosen only the province message
        // appears.
        if (locationProvince == -1) {
            AppUtils.showMessage("لطفا استان خود را انتخاب کنید");
            return;
        }

        if (locationCity == 0) {
            AppUtils.showMessage("لطفا شهر خود را انتخاب کنید");
            return;
        }

        AppUtils.logError("saveProfile, path_avatar_picture: " + avatarImage);
        AppUtils.logError("saveProfile, imagePathCatMelli  : " + cartMelatImage);

        // Location codes are turned into decimal strings by concatenation, for example 12 becomes
        // "12"; the two photo files are null when none was chosen.
        viewModel.updateProfile(nameGender,
                gender,
                firstNameStr,
                lastNameStr,
                getString(R.string.country),
                locationProvince + "",
                locationCity + "",
                value_date_of_birth,
                nationalCodeStr,
                avatarImage,
                cartMelatImage);
    }

    /**
     * Sets the female value and label, then swaps the selected and unselected backgrounds and
     * colors between the two panels; selectMale mirrors it exactly.
     */
    public final void selectFemale() {

        gender = getString(R.string.female_value);
        nameGender = getString(R.string.female);

        binding.femalePanel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_selected_gender));
        binding.malePanel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_unselected_gender));

        binding.femaleText.setTextColor(ContextCompat.getColor(this, R.color.white));
        binding.femaleIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));

        binding.maleText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        binding.maleIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));

    }

    /**
     * Also called from showProfile when the server gender matches the male value.
     */
    public final void selectMale() {

        gender = getString(R.string.male_value);
        nameGender = getString(R.string.male);

        binding.malePanel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_selected_gender));
        binding.femalePanel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_unselected_gender));

        binding.maleText.setTextColor(ContextCompat.getColor(this, R.color.white));
        binding.maleIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));

        binding.femaleText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        binding.femaleIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));

    }

    /**
     * Years run from 70 back to 5 back from the current year, and the newest is the default: if
     * getCurrentYear gives "1400", the range is 1330 to 1395 and the picker starts at 1395.
     */
    public final void setupNumberPickers() {

        binding.yearPicker.setTypeface(Fonts.typeface);
        binding.monthPicker.setTypeface(Fonts.typeface);
        binding.dayPicker.setTypeface(Fonts.typeface);

        // getCurrentYear returns text, so a value that is not a plain number would throw
        // NumberFormatException here.
        int maxYear = Integer.parseInt(DateUtils.getCurrentYear()) - 5;
        int minYear = Integer.parseInt(DateUtils.getCurrentYear()) - 70;

        binding.yearPicker.setMaxValue(maxYear);
        binding.yearPicker.setMinValue(minYear);
        binding.yearPicker.setValue(maxYear);

        binding.monthPicker.setMaxValue(12);
        binding.monthPicker.setMinValue(1);
        binding.monthPicker.setValue(1);

        // Day starts with a 31 maximum to match the default month 1.
        binding.dayPicker.setMaxValue(31);
        binding.dayPicker.setMinValue(1);
        binding.dayPicker.setValue(1);

        // the first six months have 31 days, the rest 30
        binding.monthPicker.setOnValueChangedListener((picker, oldVal, newValue) -> {

            // NumberPicker clamps its current value when the maximum drops, so day 31 becomes 30
            // when the month moves from 6 to 7; moving back raises only the maximum, not the day.
            if (newValue >= 1 && newValue <= 6)
                binding.dayPicker.setMaxValue(31);
            else if (newValue >= 7 && newValue <= 12)
                binding.dayPicker.setMaxValue(30);

        });

    }

    /**
     * Opens the city list for the current province, which is -1 if none is picked yet. The
     * listener lives on the companion and is set after show, so the most recent call's listener is
     * the one that gets the choice.
     */
    public final void showCityPicker() {

        CityDialog
                .Companion
                .newInstance(locationProvince)
                .show(getSupportFragmentManager(), null);

        CityDialog.Companion.setCityListener(city -> {

            // Stores the chosen code before the name lookup, so saveProfile sees the city even if
            // the view model cannot find its name.
            locationCity = city.getCode();

            showCity(city.getCode());

        });

    }

    /**
     * Uses the same companion-listener pattern as showCityPicker.
     */
    public final void showProvincePicker() {

        ProvinceDialog
                .Companion
                .newInstance()
                .show(getSupportFragmentManager(), null);

        ProvinceDialog.Companion.setListener(province -> {

            locationProvince = province.getCode();
            // A new province resets the city to 0 and its label, so saveProfile insists on a fresh
            // city that belongs to the new province.
            locationCity = 0;

            binding.cityNameText.setText("شهر خود را انتخاب کنید");

            showProvince(province.getCode());

        });

    }

    /**
     * Looks the code up through the view model; an unknown code leaves the current label
     * unchanged.
     */
    public final void showProvince(long code) {
        Province province = viewModel.getProvince(code);
        if (province != null)
            binding.provinceNameText.setText(province.getName());
    }

    /**
     * Same lookup for cities; a null result keeps whatever text cityNameText already has.
     */
    public final void showCity(long code) {
        City city = viewModel.getCity(code);
        if (city != null)
            binding.cityNameText.setText(city.getName());
    }

    /**
     * Only RESULT_OK is handled, so a cancelled camera, picker or crop changes nothing. Avatar
     * photos take two trips: 205 or 206 start the crop, and the crop comes back here with
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        if (resultCode == RESULT_OK) {

            if (requestCode == captureProfileImageCode) {// camera
                // Marks the source so the crop result branch below knows the photo came from the
                // camera.
                typePictureProfile = 3;
                // cameraImagePath was set by createImageFile just before the camera started, so the
                // photo is read from that path rather than from the returned intent.
                startCrop(Uri.fromFile(new File(cameraImagePath)));
            } else if (requestCode == selectProfileImageCode && data != null) {// gallery
                // Marks the gallery source; 4 is checked when the crop result comes back.
                typePictureProfile = 4;
                File fileSelected = AppUtils.getFileFromUri(data.getData());
                // A picked image the media store no longer holds gives no file and is ignored.
                if (fileSelected != null) {
                    startCrop(Uri.fromFile(fileSelected));
                }
            }

            AppUtils.logError("typePictureProfile: " + typePictureProfile);
            AppUtils.logError("requestCode       : " + requestCode);
            // 203 is the result of the crop screen
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && typePictureProfile == 3) {// camera
                // The cropper hands back a file URI, and its path is turned straight into the File
                // used for the avatar.
                Uri resultUri = ImageCropper.getResult(data).getUri();
                String imagePath = resultUri.getPath();
                File finalFile = new File(imagePath);
                showAvater(finalFile);
            }

            // Same handling as the camera branch, since both sources end in an identical cropped
            // file.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && typePictureProfile == 4) {// gallery

                Uri resultUri = ImageCropper.getResult(data).getUri();
                String imagePath = resultUri.getPath();
                File finalFile = new File(imagePath);
                showAvater(finalFile);

            }

            // national card image
            if (requestCode == captureCartMelatImageCode) {// Camera
                // The in-app card camera returns the saved image as a serializable File under the
                // "file" extra, not as a URI.
                Bundle extras = data.getExtras();
                if (extras != null) {
                    File file = (File) extras.getSerializable("file");
                    if (file != null) {
                        AppUtils.logError("onActivityResult file-path is " + file.getAbsolutePath());
                        setCartMelial(file);
                    }
                }
            } else if (requestCode == selectCartMelatImageCode) {// Gallery
                // A gallery pick goes to the same display path as the camera, with no crop step
                // for the card.
                File fileSelected = AppUtils.getFileFromUri(data.getData());
                if (fileSelected != null) setCartMelial(fileSelected);
            }

        }

        // Called for every result, so request codes this activity does not handle still reach the
        // base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Every result except a full grant of the combined request 205 is only logged, so a denial
        // is not asked again at once; ensurePermissions asks again when a photo is wanted. That
        // includes the single requests 16 and 17 from ensurePermissions.
        if (requestCode != captureProfileImageCode || grantResults.length <= 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED
                || grantResults[1] != PackageManager.PERMISSION_GRANTED) {

            AppUtils.logError("permission denied in profile");

        } else if (requestCode == captureProfileImageCode && grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

            // Nothing resumes after a grant; the user has to tap the photo or save button again.
            AppUtils.logError("permission granted in profile");

        }
    }

    @Override
    public void onBackPressed() {

        if (typeProfile == 1)
            if (!PrefsManager.getInstance().isCompleteInformationProfile())
                PrefsManager.getInstance().setCompleteInformationProfile(false);
        super.onBackPressed();
    }

    /**
     * Matches the clicked view by reference against binding fields; a view not listed does
     * nothing.
     */
    @Override
    public void onClick(View view) {

        if (view == binding.backIcon)
            finish();
        else if (view == binding.selectAvatarButton)
            showAvatarDialog();
        else if (view == binding.selectCartMelatButton)
            showCartImageDialog();
        else if (view == binding.femalePanel)
            selectFemale();
        else if (view == binding.malePanel)
            selectMale();
        else if (view == binding.saveButton)
            saveProfile();
        else if (view == binding.removeCartMelatButton)
            removeCardImage();
        else if (view == binding.selectProvinceButton)
            showProvincePicker();
        else if (view == binding.selectCityButton)
            showCityPicker();
    }

    /**
     * Type 2 fills the form for editing. Type 1 only checks whether the profile is already
     * complete and, if so, stores the name and avatar and moves on to the main screen. Non-null
     * first and last names count as a complete profile.
     */
    @Override
    public void showProfile(ProfilesResponse.UserProfile user, int profileType) {

        // Fills the form only when both names are present, otherwise every field stays at its
        // default.
        if (profileType == 2) {

            if (user.getFirstName() != null && user.getLastName() != null) {
                PrefsManager.getInstance().setCompleteInformationProfile(true);


                // The card remove button is hidden because the loaded profile has no local card
                // file to remove.
                binding.removeCartMelatButton.setVisibility(View.INVISIBLE);

                if (user.getPictures().size() == 0)
                    binding.picturesTitleText.setVisibility(View.INVISIBLE);
                else
                    binding.picturesTitleText.setVisibility(View.VISIBLE);

                binding.firstNameEdit.setText(user.getFirstName());
                binding.lastNameEdit.setText(user.getLastName());

                binding.nationalCodeEdit.setText(user.getNid());

                // The birthday is read twice: format 101 for value_date_of_birth, format 100 for a
                // slash-separated string split into year, month and day; "1375/11/03" gives 1375,
                // 11 and 3.
                String date = DateUtils.getDatePart(user.getBirthday());

                value_date_of_birth = DateUtils.formatDate(date, 101);
                String value_date_of_birth_shamsi = DateUtils.formatDate(date, 100);

                int year = Integer.parseInt(value_date_of_birth_shamsi.split("/")[0]);
                int month = Integer.parseInt(value_date_of_birth_shamsi.split("/")[1]);
                int day = Integer.parseInt(value_date_of_birth_shamsi.split("/")[2]);

                binding.yearPicker.setValue(year);
                binding.monthPicker.setValue(month);
                binding.dayPicker.setValue(day);

                // Server codes go into the same fields the pickers set, so a save without touching
                // the pickers sends the stored location again.
                locationProvince = user.getState();
                locationCity = user.getCity();
                showCity(user.getCity());
                showProvince(user.getState());

                binding.avatarImage.setVisibility(View.VISIBLE);

                // Keeps the server path so a later save with no new avatar still stores this image
                // in PrefsManager.
                pathAvatarPicture = user.getAvatar().getPath();

                ImageLoaderFactory.create().loadImage(user.getAvatar().getPath(), binding.avatarImage);

                // The server's card image is not shown, and cartMelatImage stays null until the
                // user picks a card photo again.
                binding.cartMelatImageView.setVisibility(View.GONE);

                PrefsManager.getInstance().setUserName(user.getFirstName() + " " + user.getLastName());
                PrefsManager.getInstance().setUserImage(user.getAvatar().getPath());

                binding.itemList.setVisibility(View.VISIBLE);

                for (ProfilesResponse.UserProfile.Picture picture : user.getPictures()) {
                    adapter.addPhoto(picture.getPath());
                }

                // The server gender is turned into text and compared with the resource values; a
                // value matching neither keeps that text while the panel styles stay as they were.
                gender = user.getGender() + "";

                if (gender.equals(AppUtils.getStringById(R.string.male_value))) {
                    selectMale();
                } else if (gender.equals(AppUtils.getStringById(R.string.female_value))) {
                    selectFemale();
                }
            }

        } else if (profileType == 1) {
            // Mode 1 treats both names present as a finished profile, stores name, avatar and
            // flag, and leaves for the main screen.
            if (user.getFirstName() != null && user.getLastName() != null) {
                PrefsManager.getInstance().setUserName(user.getFirstName() + " " + user.getLastName());
                PrefsManager.getInstance().setUserImage(user.getAvatar().getPath());
                PrefsManager.getInstance().setCompleteInformationProfile(true);
                startActivity(new Intent(ProfileActivity.this, MainActivity.class));
                finish();
            }
        }

    }

    /**
     * Used for both avatar sources after cropping; it stores the file and its absolute path, then
     * displays it through AppUtils.loadCorrectedBitmap.
     */
    public final void showAvater(File file) {

        avatarImage = file;
        pathAvatarPicture = avatarImage.getAbsolutePath();

        AppUtils.logError("image_file profile of length => " + avatarImage.length());
        AppUtils.logError("path_avatar_picture => " + pathAvatarPicture);

        binding.avatarImage.setVisibility(View.VISIBLE);
        binding.avatarImage.setImageBitmap(AppUtils.loadCorrectedBitmap(file, true));
    }

    /**
     * Opens the crop screen with a fixed-ratio oval, 800 by 800 JPEG output at quality 85. The
     * result returns to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE, and
     * typePictureProfile has to be set before this runs.
     */
    public final void startCrop(Uri finalFile) {
        ImageCropper.Builder builder = ImageCropper.of(finalFile);
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.white));
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.setBorderLineThickness(20);
        builder.setOutputQuality(85);
        builder.setOutputSize(800, 800);
        builder.setAutoZoomEnabled(false);
        builder.setFixAspectRatio(true);
        builder.setMultiTouchEnabled(true);
        builder.setActivityTitle("مدیریت منابع پروژه");
        builder.setShowCropOverlay(false);
        builder.setShowProgressBar(false);
        builder.setOutputFormat(Bitmap.CompressFormat.JPEG);
        builder.setCropShape(CropImageView.CropShape.OVAL);
        builder.setDoneIcon(R.drawable.ic_done_black_24dp);
        builder.setDoneText("انتخاب");
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.setSource(finalFile);
        builder.start(ProfileActivity.this);
    }

    /**
     * Runtime permissions exist only from API 23, so older devices skip this. The combined request
     * uses code 205 and is made only when both camera and storage are missing.
     */
    public final void setupPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (cameraPermission != PackageManager.PERMISSION_GRANTED && storagePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, captureProfileImageCode);
            }
        }
    }

    /**
     * Returns true when a request was just made, and every caller returns early on true. Camera is
     * checked first, so at most one permission is asked per call: with both missing, the first tap
     * asks for camera and the next tap for storage.
     */
    public final boolean ensurePermissions() {

        boolean needPermission = false;

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 16);
            AppUtils.showMessage("اجازه دسترسی به دوربین باید داده شود");
            needPermission = true;
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 17);
            AppUtils.showMessage("اجازه دسترسی به حافظه باید داده شود");
            needPermission = true;
        }

        return needPermission;
    }

    /**
     * From API 24 a plain file URI given to another app throws FileUriExposedException, so a
     * FileProvider content URI is used instead. The camera writes to that file, which
     * onActivityResult later reads through cameraImagePath.
     */
    public final void startCamera() {
        Intent intentCaptureImage = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = createImageFile();
        Uri destinationFileSource;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            destinationFileSource = FileProvider.getUriForFile(this, "com.evbevik.fileprovider", file);
        } else {
            destinationFileSource = Uri.fromFile(file);
        }
        intentCaptureImage.putExtra(MediaStore.EXTRA_OUTPUT, destinationFileSource);
        startActivityForResult(intentCaptureImage, captureProfileImageCode);
    }

    /**
     * Files go under the external cache dir and are named IMG_ plus a yyyyMMdd_HHmmss stamp. Two
     * captures within the same second get the same path. This method also stores that path in
     * cameraImagePath as a side effect.
     */
    public final File createImageFile() {
        // The folder sits under the external cache dir; if the first mkdirs fails it is tried once
        // more and that result is not checked.
        File storageDir = new File(getExternalCacheDir(), "RpsPrm");
        boolean success = true;
        if (!storageDir.exists()) {
            success = storageDir.mkdirs();
        }
        if (!success) {
            storageDir.mkdirs();
        }
        // The stamp is formatted with the default locale and time zone.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "IMG_" + timeStamp;
        cameraImagePath = storageDir.getPath() + File.separator + imageFileName + ".jpg";
        return new File(cameraImagePath);
    }

    /**
     * Decodes the full image as ARGB_8888, reads its EXIF orientation, and rotates 90, 180 or 270
     * degrees to match. When EXIF cannot be read, the orientation counts as undefined.
     */
    public final void setCartMelial(File file) {

        cartMelatImage = file;

        binding.removeCartMelatButton.setVisibility(View.VISIBLE);
        binding.cartMelatImageView.setVisibility(View.VISIBLE);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        ExifInterface ei = null;
        try {
            ei = new ExifInterface(file.getAbsolutePath());
        } catch (IOException e) {
            AppUtils.logError("SendReportPhotoAdapter bind adapter error: " + e.getMessage());
        }
        // A missing tag also yields ORIENTATION_UNDEFINED, which falls through to the default
        // branch below.
        int orientation = ei == null ? ExifInterface.ORIENTATION_UNDEFINED
                : ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

        switch (orientation) {

            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmap = rotateBitmap(bitmap, 90);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmap = rotateBitmap(bitmap, 180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmap = rotateBitmap(bitmap, 270);
                break;
            default:
                // For normal or undefined orientation, devices whose manufacturer string matches
                // this one are still turned 90 degrees.
                if (android.os.Build.MANUFACTURER.equalsIgnoreCase("samsung")) {

                    bitmap = rotateBitmap(bitmap, 90);

                }

        }

        // Only the displayed bitmap is rotated; the file kept in cartMelatImage and sent on save
        // is unchanged.
        binding.cartMelatImageView.setImageBitmap(bitmap);

    }

    /**
     * Returns a new filtered bitmap rotated about the origin; at 90 or 270 degrees the sides swap,
     * so 400 by 300 becomes 300 by 400.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * Opens the in-app camera screen, whose result carries a File extra handled under code 207.
     */
    public final void startCartCamera() {

        Intent intent = new Intent(this, CameraXProfileCartMelliActivity.class);
        startActivityForResult(intent, captureCartMelatImageCode);

    }

    /**
     * Clearing the file means the next save sends no card image.
     */
    public final void removeCardImage() {

        binding.removeCartMelatButton.setVisibility(View.GONE);
        binding.cartMelatImageView.setVisibility(View.GONE);

        cartMelatImage = null;

    }

    /**
     * Status 1 stores image, name and flag, goes on to the main screen only in mode 1, and
     * finishes; the message still shows afterwards. Status -3 shows a message and keeps the form
     * open, and any other status returns with no message.
     */
    @Override
    public void onProfileUpdated(ApiResponse response) {

        AppUtils.logError("response save profile: " + response.getStatus());
        AppUtils.logError("response save profile: " + response.getMessage());

        String message = "";

        if (response.getStatus() == 1) {

            PrefsManager.getInstance().setUserImage(pathAvatarPicture);
            PrefsManager.getInstance().setUserName(firstName + " " + lastName);
            PrefsManager.getInstance().setCompleteInformationProfile(true);

            message = "اطلاعات با موفقیت ذخیره شد";

            if (typeProfile == 1)
                startActivity(new Intent(this, MainActivity.class));

            finish();
        } else if (response.getStatus() == -3) {
            message = "برای برطرف کردن کد خطای -3 با مدیریت تماس بگیرید";
        } else {
            return;
        }

        AppUtils.showMessage(message);
    }

    @Override
    public void showError(String error) {
        // The raw error goes only to the log; the user sees a generic connection message.
        AppUtils.logError("ProfileActivity error: " + error);
        AppUtils.showMessage("خطا در ارتباط با سرور");
    }

    @Override
    public void showLoading(boolean show) {
        // Shows or hides the progress overlay as the view model asks.
        binding.progressLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
