/*
 * Persists login state in a private SharedPreferences file: a boolean flag and an optional integer
 * user id. One Editor is created in the constructor and reused by every write, and each write ends
 * with apply(), so changes are saved asynchronously. isLoggedIn and getUserDetails read back
 * through the same preferences. removeCredentialsAndLaunchLoginScreen wipes the file and starts
 * the given login screen as a fresh task.
 */
package com.sybelia.manager.session;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SessionManager {

    private static final String PREF_NAME = "BirjuFlowerPref";

    private static final String IS_LOGIN = "IsLoggedIn";

    private static final String KEY_LOGIN_ID = "user_id";

    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private Activity activity;

    @SuppressLint("CommitPrefEdits")
    public SessionManager(Activity activity) {
        this.activity = activity;
        pref = activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public void createLoginSession() {
        editor.putBoolean(IS_LOGIN, true);
        editor.apply();
    }

    public void createLoginSession(int userId) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putInt(KEY_LOGIN_ID, userId);
        editor.apply();
    }

    public HashMap<String, Integer> getUserDetails() {
        HashMap<String, Integer> user = new HashMap<>();
        // Returns 0 for the id when none was stored, for example after the no-argument
        // createLoginSession or after clear().
        user.put(KEY_LOGIN_ID, pref.getInt(KEY_LOGIN_ID, 0));
        return user;
    }

    /**
     * Clear all the credentials and move to sign-in screen.
     *
     * @param loginClass
     */
    public void doLogoutOperation(Class loginClass) {
        removeCredentialsAndLaunchLoginScreen(loginClass);
    }

    /**
     * Clear all the saved credentials and initialize the next activity.
     *
     * @param loginClass
     */
    private void removeCredentialsAndLaunchLoginScreen(Class loginClass) {
        // Removes every key in the file, not only the id, so isLoggedIn falls back to its default
        // of false.
        editor.clear();
        editor.apply();
        Intent intentLoginScreen = new Intent(activity, loginClass);
        intentLoginScreen.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intentLoginScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentLoginScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intentLoginScreen);
        // Ends the calling activity; overridePendingTransition(0, 0) after it suppresses the exit
        // animation.
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    public void LogoutUser() {
        editor.putBoolean(IS_LOGIN, false);
        editor.apply();
    }

    /**
     * Quick check for login
     **/
    // Get Login State
    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }
}
