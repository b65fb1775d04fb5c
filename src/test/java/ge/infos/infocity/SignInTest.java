/*
 * Drives AuthActivity, the launcher. A guest must open MainActivity unregistered with the chosen
 * language, and Sign out must send the user back to AuthActivity, which clears the language,
 * bookmarks and city and resets the language to Georgian. A Facebook sign-in registers and
 * finishes the launcher, and a later launcher finishes at once and goes on to MainActivity.
 */
package ge.infos.infocity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ge.infos.infocity.activities.AuthActivity;
import ge.infos.infocity.activities.MainActivity;
import ge.infos.infocity.data.Constants;

/**
 * Job 1: the launcher, language choice, guest or Facebook sign-in, and Sign out.
 */
public class SignInTest extends AppTestCase {

    @Test
    public void guestOpensMainAndSignOutClearsPreferences() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // The language is chosen before the guest button, so currentLang is English when
        // MainActivity opens.
        auth.findViewById(R.id.auth_lang_eng).performClick();
        auth.findViewById(R.id.auth_guest_button).performClick();
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Constants.LANG_ENG, AuthActivity.currentLang);
        assertFalse(AuthActivity.isRegistered);

        MainActivity main = startMain();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Adds a bookmark, so clearing it on sign-out is something to check.
        preferences.edit().putString(Constants.BOOKMARKS, "#1#,").commit();
        main.findViewById(R.id.sign_out).performClick();
        Intent signOut = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), signOut.getComponent().getClassName());

        // The preference checks below run after the launcher built from the sign-out intent, which
        // is where the clearing is observed.
        Robolectric.buildActivity(AuthActivity.class, signOut).setup();
        assertFalse(preferences.contains("lang"));
        assertFalse(preferences.contains(Constants.BOOKMARKS));
        assertFalse(preferences.contains("city"));
        // After clearing, the language falls back to Georgian.
        assertEquals(Constants.LANG_GEO, AuthActivity.currentLang);
    }

    @Test
    public void facebookSignInRegistersAndAChosenLanguageGoesStraightOn() {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        auth.findViewById(R.id.auth_facebook_button).performClick();
        assertTrue(AuthActivity.isRegistered);
        assertTrue(auth.isFinishing());

        // Clearing the static flag mimics a fresh process: the launcher must still sign back in
        // and go on.
        AuthActivity.isRegistered = false;
        AuthActivity again = Robolectric.buildActivity(AuthActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertTrue(AuthActivity.isRegistered);
        // The launcher's next intent targets MainActivity, not a second language or sign-in
        // screen.
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
