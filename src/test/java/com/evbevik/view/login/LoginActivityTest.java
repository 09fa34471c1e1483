/*
 * Covers the login screen against the test server. requestCode types a number, asks for an SMS
 * code and waits for the code field to appear. The tests then submit the issued code, either by
 * typing it or by broadcasting an incoming SMS, and expect ProfileActivity with the server's token
 * stored. Other tests cover empty input, the countdown running on while the screen is stopped,
 * denied SMS permission and a wrong code. The screen field keeps the controller built by
 * requestCode so lifecycle steps can be applied to it.
 */
package com.evbevik.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.provider.Telephony;
import android.view.View;

import app.util2.PrefsManager;

import com.evbevik.AppTestBase;
import com.evbevik.view.profile.ProfileActivity;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class LoginActivityTest extends AppTestBase {

    /**
     * The number in the form the server receives: requestCode types "09121234567", and the server
     * is expected to see it as "989121234567".
     */
    private static final String LINE = "989121234567";
    private ActivityController<LoginActivity> screen;

    @Test
    public void newUserSignsInWithTheIssuedCodeAndOpensProfile() {
        LoginActivity activity = requestCode();
        // device_id is the ANDROID_ID that requestCode writes before the screen opens.
        assertEquals(List.of("test-android-id"), server.state.params.get("rpsapi_get_sms").get("device_id"));
        assertEquals(List.of(LINE), server.state.params.get("rpsapi_get_sms").get("line_number"));

        // smsCode returns the code the server issued for this line.
        activity.binding.smsCodeEdit.setText(server.smsCode(LINE));
        activity.binding.signInText.performClick();

        assertOpensProfileSignedIn(activity);
    }

    @Test
    public void codeReadFromTheIncomingSmsIsSubmitted() {
        LoginActivity activity = requestCode();
        String code = server.smsCode(LINE);

        // an activation text of one line carries no code
        app().sendBroadcast(sms("کد فعالسازی"), Manifest.permission.BROADCAST_SMS);
        // Running the main looper lets the receiver handle the broadcast before the field is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", activity.binding.smsCodeEdit.getText().toString());
        // The code is on the second line, which is what the screen reads.
        app().sendBroadcast(sms("کد فعالسازی\n" + code), Manifest.permission.BROADCAST_SMS);

        assertOpensProfileSignedIn(activity);
        // The field holds the code taken from the SMS, not one typed by the user.
        assertEquals(code, activity.binding.smsCodeEdit.getText().toString());
    }

    @Test
    public void emptyNumberOrCodeIsNotSent() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.binding.signInText.performClick();
        assertEquals("شماره نباید خالی باشد", toastText());

        activity = requestCode();
        activity.binding.signInText.performClick();
        assertEquals("کدی هنوز وارد نشده است", toastText());
        assertEquals("کدی هنوز وارد نشده است", activity.binding.messageText.getText().toString());
        // Only the code request reached the server; neither empty submission was sent.
        assertEquals(List.of("rpsapi_get_sms"), server.requests());
    }

    @Test
    public void theCountdownRunsOnWhileTheUserReadsTheSmsElsewhere() {
        LoginActivity activity = requestCode();

        // Four minutes pass while the screen is stopped. The timer reads "00" and resend is shown
        // afterwards, so the countdown ran out instead of pausing.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        screen.restart().resume();

        assertEquals("00", activity.binding.timerMinuteText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.sendAgainButton.getVisibility());
    }

    @Test
    public void deniedPermissionsAreNotAskedAgainAndTheScreenStillCloses() {
        shadowOf(app()).denyPermissions(Manifest.permission.RECEIVE_SMS);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(login.get()).getLastRequestedPermission();
        // The permission request made on start uses request code 102.
        assertEquals(102, asked.requestCode);

        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every requested permission is answered as denied.
        login.get().onRequestPermissionsResult(102, asked.requestedPermissions, denied);

        // The same request object means no new permission request followed the denial.
        assertSame(asked, shadowOf(login.get()).getLastRequestedPermission());
        login.pause().stop().destroy();
    }

    @Test
    public void wrongCodeShowsTheServersRefusal() {
        LoginActivity activity = requestCode();
        activity.binding.smsCodeEdit.setText("1");
        activity.binding.signInText.performClick();

        // Requiring rpsapi_register in the log makes sure the refusal came back from the server
        // and not from a local check.
        waitFor(() -> server.requests().contains("rpsapi_register") && "کد وارد شده صحیح نمی باشد".equals(toastText()));
        // A refused code leaves the stored token empty and opens nothing.
        assertEquals("", PrefsManager.getInstance().getToken());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    /** Opens the login screen, types a new number and asks for the code, waiting until the code field shows. */
    private LoginActivity requestCode() {
        // A fixed ANDROID_ID makes the device_id sent to the server predictable.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "test-android-id");
        screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = screen.get();
        activity.binding.phoneEdit.setText("09121234567");
        activity.binding.signInText.performClick();
        // The button is disabled while the code request is in flight; once the code field shows,
        // it is enabled again with the login label.
        assertFalse(activity.binding.signInText.isEnabled());
        waitFor(() -> activity.binding.smsCodeEdit.getVisibility() == View.VISIBLE);
        assertTrue(activity.binding.signInText.isEnabled());
        assertEquals(activity.getString(com.evbevik.R.string.login), activity.binding.signInText.getText().toString());
        return activity;
    }

    private void assertOpensProfileSignedIn(LoginActivity activity) {
        Intent next = waitForStart(activity);
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(server.state.user(LINE).apiToken, PrefsManager.getInstance().getToken());
        assertEquals(List.of("rpsapi_get_sms", "rpsapi_register", "rpsapi_get_profile"), server.requests());
    }


    /**
     * Builds an SMS_RECEIVED broadcast with one PDU under "pdus" and its format under "format",
     * the extras such broadcasts carry.
     */
    private static Intent sms(String text) {
        return new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[] {deliverPdu(text)}).putExtra("format", "3gpp");
    }

    /** An SMS-DELIVER PDU as a GSM network hands it over: no SMSC, an international sender, UCS2 text. */
    private static byte[] deliverPdu(String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // UCS2 text is UTF-16BE, two bytes per character; the header's last byte is the body
        // length in bytes, so "abc" would give 6.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.writeBytes(new byte[] {0x00, 0x04, 0x0c, (byte) 0x91, (byte) 0x89, 0x21, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x08, 0x42, 0x10, 0x01, 0x21, 0x43, 0x00, 0x00, (byte) body.length});
        pdu.writeBytes(body);
        return pdu.toByteArray();
    }
}
