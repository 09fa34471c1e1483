/*
 * Tests the profile screen in its two modes, type 1 for a new profile and type 2 to edit a saved
 * one, using provinces and cities that the splash screen stores first. open runs the splash, signs
 * a line in and waits until the profile request has returned and loading has ended. pick taps a
 * picker row and then the matching name in the dialog it opens, and waits for the dialog to close.
 * The tests fill and save a full profile with a camera card photo, check the saved values on the
 * server and in the logs, check each validation refusal, and check denied photo permissions and
 * card pictures that are missing.
 */
package com.evbevik.view.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evbevik.AppTestBase;
import com.evbevik.R;
import com.evbevik.view.home.MainActivity;
import com.evbevik.view.splash.SplashActivity;

import java.io.File;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;

import server.State;

public class ProfileActivityTest extends AppTestBase {

    @Test
    public void newPromoterCompletesProfileWithPickersAndCardPhotoThenOpensMain() throws Exception {
        ProfileActivity activity = open("989120000003", 1);
        activity.binding.firstNameEdit.setText("علی");
        activity.binding.lastNameEdit.setText("رضایی");
        activity.binding.nationalCodeEdit.setText("0034567891");
        // The solar date 1373/11/22 is later expected on the server as the Gregorian date
        // 1995-02-11.
        activity.binding.yearPicker.setValue(1373);
        activity.binding.monthPicker.setValue(11);
        activity.binding.dayPicker.setValue(22);
        // The female panel sets gender "2"; the saved male profile in edit mode reads "1".
        activity.binding.femalePanel.performClick();
        // The province is picked before the city because picking a province resets the city list.
        pick(activity, activity.binding.selectProvinceButton, "اصفهان");
        pick(activity, activity.binding.selectCityButton, "کاشان");
        assertEquals("اصفهان", activity.binding.provinceNameText.getText().toString());
        assertEquals("کاشان", activity.binding.cityNameText.getText().toString());

        // The card button opens a dialog, and its positive option starts the camera screen.
        activity.binding.selectCartMelatButton.performClick();
        activity.dialog.positiveParent.performClick();
        Intent cameraIntent = shadowOf(activity).getNextStartedActivity();
        CameraXProfileCartMelliActivity camera = Robolectric.buildActivity(CameraXProfileCartMelliActivity.class, cameraIntent).setup().get();
        View shutter = camera.findViewById(R.id.btn_take_picture);
        // The shutter gets its click listener only once the camera is bound, so the click waits
        // for it.
        waitFor(shutter::hasOnClickListeners);
        shutter.performClick();
        waitFor(camera::isFinishing);
        // Hands the camera's result intent back to the profile screen as if the system had
        // returned it.
        shadowOf(activity).receiveResult(cameraIntent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        assertEquals(View.VISIBLE, activity.binding.cartMelatImageView.getVisibility());

        activity.binding.saveButton.performClick();

        assertEquals(MainActivity.class.getName(), waitForStart(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("اطلاعات با موفقیت ذخیره شد", toastText());
        synchronized (server.state) {
            State.User user = server.state.user("989120000003");
            assertEquals("علی", user.firstName);
            assertEquals("رضایی", user.lastName);
            assertEquals("0034567891", user.nid);
            assertEquals("2", user.gender);
            // 4 and 402 are the ids the seeded lists hold for the province and city picked above.
            assertEquals(Long.valueOf(4), user.state);
            assertEquals(Long.valueOf(402), user.city);
            assertEquals("1995-02-11", user.birthdayGregorian);
            assertEquals(1, user.pictures.size());
            // The picture URL's path is the key of the uploaded bytes in the server's files, which
            // must not be empty.
            assertTrue(server.state.files.get(new URL(user.pictures.get(0)).getPath()).length > 0);
        }
        // No log line may contain the national code or the birth date.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            assertFalse(log.msg, log.msg.contains("0034567891") || log.msg.contains("1995-02-11"));
        }
    }

    @Test
    public void editModeShowsTheSavedProfile() throws Exception {
        ProfileActivity activity = open("989120000002", 2);
        // Waiting for the first name ensures the saved profile has been loaded into the form.
        waitFor(() -> "رضا".contentEquals(activity.binding.firstNameEdit.getText()));

        assertEquals(View.VISIBLE, activity.binding.backIcon.getVisibility());
        assertEquals("مرادی", activity.binding.lastNameEdit.getText().toString());
        assertEquals("0023456789", activity.binding.nationalCodeEdit.getText().toString());
        assertEquals(1373, activity.binding.yearPicker.getValue());
        assertEquals(11, activity.binding.monthPicker.getValue());
        assertEquals(22, activity.binding.dayPicker.getValue());
        assertEquals("تهران", activity.binding.provinceNameText.getText().toString());
        assertEquals("شمیرانات", activity.binding.cityNameText.getText().toString());
        assertEquals("1", activity.gender);
        activity.binding.backIcon.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveRefusesShortFirstNameWrongNationalCodeAndMissingCity() throws Exception {
        ProfileActivity activity = open("989120000003", 1);
        // A two-letter first name and a nine-digit national code: the first name is refused first,
        // and only after it is fixed is the code refused.
        activity.binding.firstNameEdit.setText("عل");
        activity.binding.lastNameEdit.setText("رضایی");
        activity.binding.nationalCodeEdit.setText("003456789");
        assertRefused(activity, "نام حداقل باید 3 رقمی باشد");
        assertTrue(activity.binding.firstNameEdit.hasFocus());

        activity.binding.firstNameEdit.setText("علی");
        assertRefused(activity, "کد ملی باید 10 رقمی باشد");

        activity.binding.nationalCodeEdit.setText("0034567891");
        pick(activity, activity.binding.selectProvinceButton, "تهران");
        pick(activity, activity.binding.selectCityButton, "ری");
        // a new province clears the city chosen for the previous one
        pick(activity, activity.binding.selectProvinceButton, "فارس");
        assertEquals("شهر خود را انتخاب کنید", activity.binding.cityNameText.getText().toString());
        // With the city reset, save is refused for the missing city and no save request is sent.
        assertRefused(activity, "لطفا شهر خود را انتخاب کنید");
        assertFalse(server.requests().contains("rpsapi_save_profile"));
    }

    @Test
    public void deniedPhotoPermissionsAreNotAskedAgainAndAVanishedCardPictureIsIgnored() throws Exception {
        shadowOf(app()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileActivity activity = open("989120000003", 1);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // With both photo permissions denied, the screen asks for them under its profile-image
        // request code.
        assertEquals(activity.captureProfileImageCode, asked.requestCode);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The same request object shows that the denial led to no second request.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());

        // A one-element array lets the anonymous provider read a path the test changes later.
        String[] path = {null};
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String selection, String[] arguments, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
                // With no path set, the cursor has no rows, as if the media row were gone.
                if (path[0] != null) cursor.addRow(new Object[] {path[0]});
                return cursor;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] arguments) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] arguments) { return 0; }
        });
        Intent picked = new Intent().setData(Uri.parse("content://media/external/images/media/7"));
        // the picture's row is gone from the media store
        activity.onActivityResult(activity.selectCartMelatImageCode, Activity.RESULT_OK, picked);
        // A picture whose row is missing is ignored, and the card image stays hidden.
        assertEquals(View.GONE, activity.binding.cartMelatImageView.getVisibility());
        // the row is there, but its file is gone
        path[0] = new File(app().getCacheDir(), "deleted.jpg").getPath();
        activity.onActivityResult(activity.selectCartMelatImageCode, Activity.RESULT_OK, picked);
        // A row whose file does not exist must not make the screen finish.
        assertFalse(activity.isFinishing());
    }

    /** Lets the splash store provinces and cities, signs the line in and opens the profile in that mode. */
    private ProfileActivity open(String lineNumber, int type) throws Exception {
        // Waiting until the splash starts its next screen gives it time to store the provinces and
        // cities.
        waitForStart(Robolectric.buildActivity(SplashActivity.class).setup().get());
        signIn(lineNumber);
        Intent intent = new Intent(app(), ProfileActivity.class).putExtra("type", type);
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        // Both conditions are needed: the profile request has been sent and the loading layout is
        // hidden again.
        waitFor(() -> server.requests().contains("rpsapi_get_profile")
                && activity.binding.progressLayout.getVisibility() == View.GONE);
        return activity;
    }

    /** Taps the picker's row, then the row showing that name in the dialog it opens. */
    private static void pick(ProfileActivity activity, View row, String name) {
        row.performClick();
        Fragment[] dialog = new Fragment[1];
        TextView[] match = new TextView[1];
        waitFor(() -> {
            // The last fragment listed is kept as the dialog, and the search repeats until its
            // view shows the name.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) dialog[0] = f;
            return dialog[0] != null && dialog[0].getView() != null
                    && (match[0] = find(dialog[0].getView(), name)) != null;
        });
        ((View) match[0].getParent()).performClick();
        // The pick is done only when the dialog has dismissed itself.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    /**
     * Depth-first search returning the first TextView whose text equals the given string, or null
     * when none does.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Taps save and expects the given toast while the screen stays open.
     */
    private void assertRefused(ProfileActivity activity, String message) {
        activity.binding.saveButton.performClick();
        assertEquals(message, toastText());
        assertFalse(activity.isFinishing());
    }

}
