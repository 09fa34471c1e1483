/*
 * Singleton wrapper over one private SharedPreferences file holding the session token, user type,
 * name and image, device id, a base province code and a few flags. The preferences object is
 * created lazily from the application instance on first use and cached in a static field, so the
 * application object must exist before any accessor runs. Writes use apply(), which updates the
 * in-memory values at once and saves to disk in the background. Reads return fixed defaults (empty
 * string, 0 or false) when a key was never written.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import com.evbevik.app.TarhIdeaApp;

public class PrefsManager {

    /**
     * These strings are the stored key names; renaming one makes the value saved under the old
     * name unreachable.
     */
    public static final String TOKEN = "TOKEN";
    public static final String USER_TYPE = "USER_TYPE";
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_IMAGE = "USER_IMAGE";
    public static final String FIRST_TIME_GET_MESSAGE_LIST = "FIRST_TIME_GET_MESSAGE_LIST";
    public static final String DEVICE_ID = "DEVICE_ID";
    /**
     * The four private keys are reached only through this class's own accessors.
     */
    private static final String SAVE_CURRENT_TIME_ONLY_ONCE = "SAVE_CURRENT_TIME_ONLY_ONCE";
    private static final String CURRENT_TIME = "CURRENT_TIME";
    private static final String COMPLETE_INFORMATION_PROFILE = "COMPLETE_INFORMATION_PROFILE";
    private static final String BASE_PROVINCE = "BASE_PROVINCE";
    public static PrefsManager instance;
    /**
     * Static, so every PrefsManager accessor shares the same preferences object regardless of
     * which instance is used.
     */
    public static SharedPreferences preferences;

    /**
     * Opens the file tarh_ideh in MODE_PRIVATE on the first call and reuses it afterwards; the
     * null check is not synchronized.
     */
    public static SharedPreferences getPreferences() {
        if (preferences == null)
            preferences = TarhIdeaApp.getInstance().getSharedPreferences(
                    "tarh_ideh", Context.MODE_PRIVATE);
        return preferences;
    }

    public static PrefsManager getInstance() {
        if (instance == null)
            instance = new PrefsManager();
        return instance;
    }

    public long getBaseProvince() {
        // Returns 0 when no base province has been stored, which cannot be told apart from a
        // stored 0.
        return getPreferences().getLong(BASE_PROVINCE, 0);
    }

    public void setBaseProvince(long province_code) {
        getPreferences().edit().putLong(BASE_PROVINCE, province_code).apply();
    }

    public void setDeviceId(String deviceId) {
        getPreferences().edit().putString(DEVICE_ID, deviceId).apply();
    }

    public boolean isCompleteInformationProfile() {
        return getPreferences().getBoolean(COMPLETE_INFORMATION_PROFILE, false);
    }

    public void setCompleteInformationProfile(boolean value) {
        getPreferences().edit().putBoolean(COMPLETE_INFORMATION_PROFILE, value).apply();
    }

    public long getCurrentTime() {
        // Returns 0 when the value has never been written.
        return getPreferences().getLong(CURRENT_TIME, 0);
    }

    public void setCurrentTime(long time) {
        getPreferences().edit().putLong(CURRENT_TIME, time).apply();
    }

    public void setToken(String token) {
        getPreferences().edit().putString(TOKEN, token).apply();
    }

    public boolean isFirstTimeGetMessageList() {
        // Defaults to false, so the flag reads false until something sets it.
        return getPreferences().getBoolean(FIRST_TIME_GET_MESSAGE_LIST, false);
    }

    public void setFirstTimeGetMessageList(boolean v) {
        getPreferences().edit().putBoolean(FIRST_TIME_GET_MESSAGE_LIST, v).apply();
    }

    public boolean isSaveCurrentTimeOnlyOnce() {
        return getPreferences().getBoolean(SAVE_CURRENT_TIME_ONLY_ONCE, false);
    }

    public void setSaveCurrentTimeOnlyOnce(boolean v) {
        getPreferences().edit().putBoolean(SAVE_CURRENT_TIME_ONLY_ONCE, v).apply();
    }

    public String getToken() {
        // An empty string stands for no saved token, as it is also the default when the key is
        // missing.
        return getPreferences().getString(TOKEN, "");
    }

    public void setUserName(String v) {
        getPreferences().edit().putString(USER_NAME, v).apply();
    }

    public String getDeviceId() {
        return getPreferences().getString(DEVICE_ID, "");
    }

    public String getUserImage() {
        return getPreferences().getString(USER_IMAGE, "");
    }

    public void setUserImage(String userImage) {
        getPreferences().edit().putString(USER_IMAGE, userImage).apply();
    }

    public void setUserType(String v) {
        getPreferences().edit().putString(USER_TYPE, v).apply();
    }

    public String getUserName() {
        return getPreferences().getString(USER_NAME, "");
    }

    public String getUserType() {
        return getPreferences().getString(USER_TYPE, "");
    }
}
