package com.evbevik.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.provider.Telephony;
import android.view.View;

import app.util2.PrefsManager;

import com.evbevik.AppTestBase;
import com.evbevik.view.profile.ProfileActivity;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTestBase {

    private static final String LINE = "989121234567";

    @Test
    public void newUserSignsInWithTheIssuedCodeAndOpensProfile() {
        LoginActivity activity = requestCode();
        assertEquals(List.of("test-android-id"), server.state.params.get("rpsapi_get_sms").get("device_id"));
        assertEquals(List.of(LINE), server.state.params.get("rpsapi_get_sms").get("line_number"));

        activity.binding.secondEdit.setText(server.smsCode(LINE));
        activity.binding.thirdText.performClick();

        assertOpensProfileSignedIn(activity);
    }

    @Test
    public void codeReadFromTheIncomingSmsIsSubmitted() {
        LoginActivity activity = requestCode();
        String code = server.smsCode(LINE);

        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[] {deliverPdu("کد فعالسازی\n" + code)}).putExtra("format", "3gpp");
        app().sendBroadcast(sms, Manifest.permission.BROADCAST_SMS);

        assertOpensProfileSignedIn(activity);
        assertEquals(code, activity.binding.secondEdit.getText().toString());
    }

    @Test
    public void emptyNumberOrCodeIsNotSent() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.binding.thirdText.performClick();
        assertEquals("شماره نباید خالی باشد", toastText());

        activity = requestCode();
        activity.binding.thirdText.performClick();
        assertEquals("کدی هنوز وارد نشده است", toastText());
        assertEquals("کدی هنوز وارد نشده است", activity.binding.firstText.getText().toString());
        assertEquals(List.of("rpsapi_get_sms"), server.requests());
    }

    @Test
    public void wrongCodeShowsTheServersRefusal() {
        LoginActivity activity = requestCode();
        activity.binding.secondEdit.setText("1");
        activity.binding.thirdText.performClick();

        waitFor(() -> server.requests().contains("rpsapi_register") && "کد وارد شده صحیح نمی باشد".equals(toastText()));
        assertEquals("", PrefsManager.getInstance().getToken());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    /** Opens the login screen, types a new number and asks for the code, waiting until the code field shows. */
    private LoginActivity requestCode() {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "test-android-id");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.binding.firstEdit.setText("09121234567");
        activity.binding.thirdText.performClick();
        assertFalse(activity.binding.thirdText.isEnabled());
        waitFor(() -> activity.binding.secondEdit.getVisibility() == View.VISIBLE);
        assertTrue(activity.binding.thirdText.isEnabled());
        assertEquals(activity.getString(com.evbevik.R.string.login), activity.binding.thirdText.getText().toString());
        return activity;
    }

    private void assertOpensProfileSignedIn(LoginActivity activity) {
        Intent next = waitForStart(activity);
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(server.state.user(LINE).apiToken, PrefsManager.getInstance().getToken());
        assertEquals(List.of("rpsapi_get_sms", "rpsapi_register", "rpsapi_get_profile"), server.requests());
    }


    /** An SMS-DELIVER PDU as a GSM network hands it over: no SMSC, an international sender, UCS2 text. */
    private static byte[] deliverPdu(String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.writeBytes(new byte[] {0x00, 0x04, 0x0c, (byte) 0x91, (byte) 0x89, 0x21, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x08, 0x42, 0x10, 0x01, 0x21, 0x43, 0x00, 0x00, (byte) body.length});
        pdu.writeBytes(body);
        return pdu.toByteArray();
    }
}
