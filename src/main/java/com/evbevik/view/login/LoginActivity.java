/*
 * Runs a phone-number login in two steps. In step 1, sendCode checks the number, starts a
 * four-minute countdown and asks the view model to send an SMS code. onCodeSent then moves the
 * screen to step 2 and shows the code field. The code is either typed in or filled in by the SMS
 * receiver, and submitLogin sends it with the phone number and the stored device id.
 * onLoginResponse saves the token and loads the profile, and onProfileLoaded opens either the
 * profile screen or the home screen. Before any of this, routeUser skips the login when a token is
 * already stored.
 */
package com.evbevik.view.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.binding.MainScreenBinding;
import app.util2.ViewAnimations;
import app.util2.FieldValidator;
import app.util2.PrefsManager;
import app.data.model.ApiResponse;
import app.data.model.ProfilesResponse;
import app.auth.LoginResponse;
import app.login.LoginView;
import app.login.LoginViewModel;
import app.util.AppUtils;

import com.evbevik.R;
import com.evbevik.view.home.MainActivity;
import com.evbevik.view.profile.ProfileActivity;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, LoginView {

    // 1: the code has to be requested, 2: the received code has to be submitted
    public int step = 1;
    /**
     * Set only by registerSmsReceiver. onDestroy checks it because unregisterReceiver throws for a
     * receiver that was never registered, which happens when the permissions were refused.
     */
    public boolean smsReceiverRegistered;
    public MainScreenBinding binding;
    public LoginViewModel viewModel;
    /**
     * Created in initialize and started by sendCode. The SMS receiver, onFinish and onDestroy all
     * cancel it, so it must exist before a code SMS can arrive.
     */
    public CountDownTimer timer;
    /**
     * Registered with a null handler in registerSmsReceiver, so onReceive runs on the main thread
     * and can write to the views directly.
     */
    public BroadcastReceiver smsReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Telephony.Sms.Intents.getMessagesFromIntent exists only from API 19, which is why
            // the KITKAT check sits here.
            if (Objects.equals(intent.getAction(), Telephony.Sms.Intents.SMS_RECEIVED_ACTION) &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // An incoming SMS can come as several parts, and each part is checked on its own.
                for (SmsMessage smsMessage : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                    // For example, a body whose first line holds the marker text and whose second
                    // line is 12345 splits into two lines, and lines[1] is 12345.
                    String[] lines = splitLines(smsMessage.getDisplayMessageBody());
                    if (isCodeSms(smsMessage.getDisplayMessageBody()) && lines.length > 1) {
                        AppUtils.logError("smsBody received");
                        // The code is taken from the second line of the message body, so a body of one
                        // line is skipped. The marker text that isCodeSms looks for sits on another line.
                        binding.smsCodeEdit.setText(lines[1]);
                        timer.cancel();
                        binding.messageText.setText(getString(R.string.doLogin));
                        ViewAnimations.flashView(binding.messageText);
                        // The receiver calls submitLogin directly, so it reads the phone field and
                        // the code just written into smsCodeEdit.
                        submitLogin();
                    }
                }
            }
        }
    };

    public final boolean isCodeSms(String smsBody) {
        return smsBody.contains("کد فعالسازی");
    }

    /**
     * Splitting on a bare newline leaves a trailing carriage return when the body uses CRLF line
     * endings. submitLogin trims the code, so the 12345 from a CRLF body still arrives without it.
     */
    public final String[] splitLines(String smsBody) {
        return smsBody.split("\n");
    }

    public final void showMessageText(String text) {
        ViewAnimations.showWithAnimation(binding.messageText, true);
        binding.messageText.setText(text);
    }


    /**
     * If any one of the four permissions is missing, all four are requested under code 102 and the
     * answer goes to onRequestPermissionsResult. When all four are already granted, the receiver
     * is registered and the device id is saved right away.
     */
    public final void requestPermissions() {
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_SMS, Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    102);
        } else {
            registerSmsReceiver();
            saveDeviceId();
        }
    }

    /**
     * Routes the user from the stored token and profile flag. An empty token keeps the user on
     * this screen. A token with an incomplete profile opens ProfileActivity with type 1. A token
     * with a complete profile opens MainActivity.
     */
    public final void routeUser() {
        AppUtils.logError("login isCompleteInformation: " + PrefsManager.getInstance().isCompleteInformationProfile());
        if ( PrefsManager.getInstance().getToken().equals(""))
            return;
        Intent intent;
        if ( !PrefsManager.getInstance().isCompleteInformationProfile() && !PrefsManager.getInstance().getToken().equals("")) {
            intent = new Intent(LoginActivity.this, ProfileActivity.class);
            intent.putExtra("type", 1);
        } else {
            if (!PrefsManager.getInstance().getToken().equals("") && PrefsManager.getInstance().isCompleteInformationProfile()) {
                intent = new Intent(LoginActivity.this, MainActivity.class);
            }else {
                return;
            }
        }
        // finish keeps the login screen out of the back stack. initialize still runs its remaining
        // steps after this call returns.
        startActivity(intent);
        finish();
    }

    @SuppressLint("HardwareIds")
    public final void saveDeviceId() {
        // ANDROID_ID is stored in PrefsManager so that sendCode and submitLogin can send it with
        // every request.
        String deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        PrefsManager.getInstance().setDeviceId(deviceId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result, READ_PHONE_STATE, decides. Any other outcome is not asked again
        // at once, so the code has to be typed in; the next start of this screen asks again.
        if (requestCode == 102 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AppUtils.logError("PERMISSION_GRANTED");
            registerSmsReceiver();
            saveDeviceId();

        }
    }

    @Override
    public void onDestroy() {
        // The receiver and the countdown keep running while the user reads the SMS elsewhere. The
        // receiver is unregistered only if the permissions let it be registered.
        if ( smsReceiverRegistered )
            unregisterReceiver(smsReceiver);
        smsReceiver = null;
        // timer is created in initialize, which runs in onCreate, so it is set by the time the
        // activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // In step 1, signInText falls through to sendCode only when the network is up. In step 2 it
        // submits the code instead. sendAgainButton always resends the code.
        if (view == binding.signInText) {
            switch (step) {
                case 1:
                    if (!AppUtils.isNetworkAvailable()) {
                        AppUtils.showMessage("اتصال به اینترنت را بررسی کنید");
                        return;
                    }
                    break;
                case 2:
                    if (AppUtils.isNetworkAvailable())
                        submitLogin();
                    else
                        AppUtils.showMessage("اتصال به اینترنت را بررسی کنید");

                    return;
                default:
                    return;
            }
        } else if (view != binding.sendAgainButton)
            return;

        sendCode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        initialize();

    }

    public final void initialize() {
        routeUser();
        requestPermissions();

        // 240000 ms is four minutes, with a tick every 1000 ms.
        timer = new CountDownTimer(240000, 1000) {
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // With 125000 ms left, toMinutes gives 2, shown as "02". The seconds are 125 - 120
                // = 5, shown as "05".
                String minutes = String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                String seconds = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                );

                binding.timerMinuteText.setText(minutes);
                binding.timerSecondText.setText(seconds);
            }

            public void onFinish() {
                timer.cancel();
                binding.timerMinuteText.setText("00");
                binding.timerSecondText.setText("00");
                // Once the countdown ends, sendAgainButton is shown so a new code can be requested.
                binding.sendAgainButton.setVisibility(View.VISIBLE);
            }
        };

        // The provider keeps one LoginViewModel for this activity across configuration changes.
        // setView hands it this activity as the LoginView whose callbacks appear below.
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        viewModel.setView(this);

        binding.signInText.setOnClickListener(this);
        binding.sendAgainButton.setOnClickListener(this);


    }

    public void sendCode() {
        // A resend puts the screen back to step 1, so signInText requests a code again until
        // onCodeSent moves it to step 2.
        step = 1;
        if (binding.phoneEdit.getText() != null) {
            String phone = binding.phoneEdit.getText().toString();
            if (FieldValidator.validatePhone(binding.phoneEdit)) {
                // One leading zero is dropped before the country code is added. For example,
                // 09121234567 becomes 9121234567, the check value +989121234567 matches the
                // pattern, and 989121234567 is sent.
                if (phone.substring(0, 1).equals("0")) {
                    phone = phone.substring(1);
                }
                String pattern = "^(\\+98|0)?9\\d{9}$";
                String mobile = "+98" + phone;
                if (mobile.matches(pattern)) {
                    binding.timerInfoText.setVisibility(View.VISIBLE);
                    binding.timerLayout.setVisibility(View.VISIBLE);
                    timer.start();
                    // signInText stays disabled until the code-sent callback enables it again.
                    binding.signInText.setEnabled(false);
                    AppUtils.logError("device id is " + PrefsManager.getInstance().getDeviceId());
                    // The reply to this request arrives in onCodeSent.
                    viewModel.sendSmsCode(PrefsManager.getInstance().getDeviceId(), "98" + phone);
                    AppUtils.hideKeyboard(binding.phoneEdit);
                } else {
                    AppUtils.showMessage("شماره تلفن وارد شده اشتباه است.");
                }
            }
        }
    }

    public void submitLogin() {
        if (binding.phoneEdit.getText() != null && binding.smsCodeEdit.getText() != null) {
            String phone = binding.phoneEdit.getText().toString().trim();
            String code = binding.smsCodeEdit.getText().toString().trim();
            if (FieldValidator.validatePhone(binding.phoneEdit)) {
                // An empty code is never sent. The message is shown both in the message line and as
                // a toast.
                if (code.equals("")) {
                    showMessageText("کدی هنوز وارد نشده است");
                    AppUtils.showMessage("کدی هنوز وارد نشده است");
                    return;
                }
                // The same leading-zero rule as in sendCode applies, so 09121234567 is sent as
                // 989121234567.
                if (phone.substring(0, 1).equals("0")) {
                    phone = phone.substring(1);
                }
                // The reply arrives in onLoginResponse.
                viewModel.login(PrefsManager.getInstance().getDeviceId(), "98" + phone, code);
            }
        }
    }

    public final void registerSmsReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Passing BROADCAST_SMS means only senders holding that permission reach this
            // receiver, and the null handler puts delivery on the main thread.
            registerReceiver(smsReceiver, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION),
                    Manifest.permission.BROADCAST_SMS, null);
            smsReceiverRegistered = true;
        }
    }

    @Override
    public void onCodeSent(ApiResponse apiResponse) {
        // This handles the reply to sendSmsCode. Moving to step 2 makes signInText submit the code.
        step = 2;
        AppUtils.logError("receiveCode Status => " + apiResponse.getStatus());
        AppUtils.logError("receiveCode Message => " + apiResponse.getMessage());
        AppUtils.showMessage("code is : " + apiResponse.getStatus() + "  and response is : " + apiResponse.getMessage());

        // The code field is revealed only the first time, while smsCodeFrame is still invisible.
        if (binding.smsCodeFrame.getVisibility() == View.INVISIBLE) {
            binding.smsCodeFrame.setVisibility(View.VISIBLE);
            binding.smsCodeEdit.setVisibility(View.VISIBLE);
        }
        showMessageText(getString(R.string.sendSmsCodeSuccessfully));
        binding.signInText.setText(getString(R.string.login));
        binding.signInText.setEnabled(true);
        switch (apiResponse.getStatus()) {
            case -1:
                break;
            case 1:
                break;
            case 2:

                break;
            case -2:
                break;
        }
    }

    @Override
    public void onLoginResponse(LoginResponse loginResponse) {
        AppUtils.logError("onResponse login: status => " + loginResponse.getStatus());
        AppUtils.logError("onResponse login: message => " + loginResponse.getMessage());
        // Statuses 1 and -1 are both accepted, but only when the token is non-empty. The token is
        // saved before the profile loads, so the next start goes through routeUser even if loading
        // the profile fails.
        switch (loginResponse.getStatus()) {
            case 1:
            case -1:
                AppUtils.logError("onResponse login token received");
                if (!loginResponse.getData().getToken().isEmpty()) {
                    PrefsManager.getInstance().setToken(loginResponse.getData().getToken());
                    viewModel.loadProfile();
                }
                break;
            // On -2 and -3 the step stays at 2, so the user can correct the code and press
            // signInText again. Any other status is ignored.
            case -2:
                AppUtils.showMessage("کد وارد شده صحیح نمی باشد");
                break;
            case -3:
                AppUtils.showMessage("این شماره در سیستم موجود است");
        }
    }

    @Override
    public void onProfileLoaded(ProfilesResponse profile) {
        AppUtils.logError("profile response is : " + profile.getMessage());
        // When the status is 1, a profile with both names sets the complete flag, stores the user
        // name as "first last" and opens MainActivity. A profile missing either name opens
        // ProfileActivity without the type extra that routeUser adds. An empty profile list leaves
        // the user on this screen.
        if (profile.getStatus() == 1) {
            for (ProfilesResponse.UserProfile p : profile.getProfiles()) {
                if (p.getFirstName() != null && p.getLastName() != null) {
                    PrefsManager.getInstance().setCompleteInformationProfile(true);
                    PrefsManager.getInstance().setUserName(p.getFirstName() + " " + p.getLastName());
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(LoginActivity.this, ProfileActivity.class);
                    startActivity(intent);
                }
                finish();
                // Only the first profile is used, so one screen opens.
                break;
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        // Errors are only logged, so the views keep whatever state they had before the failed
        // request.
        AppUtils.logError("LoginActivity error -> " + error.toString());
    }
}
