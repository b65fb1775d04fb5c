// Stand-in for Simple Facebook (com.sromku.simple.fb), which isn't served here and is a sign-in
// service: signing in happens on the device, with a generated access token.
package com.sromku.simple.fb;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.sromku.simple.fb.entities.Profile;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnLogoutListener;
import com.sromku.simple.fb.listeners.OnProfileListener;

import java.util.UUID;

/**
 * Signs the user in and out. The access token lives in the stand-in's own private preferences
 * file, not in the app's default preferences, so it outlasts the app clearing those.
 */
public class SimpleFacebook {
    private static final String PREFS_NAME = "simple_facebook";
    private static final String KEY_TOKEN = "access_token";

    private final SharedPreferences preferences;

    private SimpleFacebook(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Every instance reads the same preferences file, so a new one sees the current sign-in.
     */
    public static SimpleFacebook getInstance(Activity activity) {
        return new SimpleFacebook(activity);
    }

    /**
     * Signs in with a new random token and tells the listener at once.
     */
    public void login(OnLoginListener onLoginListener) {
        preferences.edit().putString(KEY_TOKEN, UUID.randomUUID().toString()).commit();
        onLoginListener.onLogin();
    }

    /**
     * Forgets the token and tells the listener.
     */
    public void logout(OnLogoutListener onLogoutListener) {
        preferences.edit().remove(KEY_TOKEN).commit();
        onLogoutListener.onLogout();
    }

    public boolean isLogin() {
        return preferences.contains(KEY_TOKEN);
    }

    /**
     * Answers at once: onComplete with a profile without picture when signed in, otherwise onFail.
     * The requested properties are not looked at.
     */
    public void getProfile(Profile.Properties properties, OnProfileListener onProfileListener) {
        if (isLogin()) {
            onProfileListener.onComplete(new Profile(""));
        } else {
            onProfileListener.onFail("not logged in");
        }
    }

    /**
     * The session as it is now; its token is null when nobody is signed in.
     */
    public Session getSession() {
        return new Session(preferences.getString(KEY_TOKEN, null));
    }

    /**
     * Stands in for the Facebook SDK's session: only the access token.
     */
    public static class Session {
        private final String accessToken;

        Session(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getAccessToken() {
            return accessToken;
        }
    }
}
