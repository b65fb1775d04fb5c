/*
 * Checks drawer navigation in MainActivity. Reserve must start a VIEW intent whose URL holds the
 * current language. Home must clear the fragment back stack, and Back must pop one screen at a
 * time and finish the activity once home is left.
 */
package ge.infos.infocity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import ge.infos.infocity.activities.AuthActivity;
import ge.infos.infocity.activities.MainActivity;
import ge.infos.infocity.data.Constants;
import ge.infos.infocity.fragments.CategoriesFragment;
import ge.infos.infocity.fragments.HomeFragment;

/**
 * Job 13: the drawer's Reserve opens the reservation page in the browser, Home returns home, and
 * Back goes back one screen.
 */
public class NavigationTest extends AppTestCase {

    @Test
    public void reserveOpensTheBrowserAndHomeAndBackNavigate() {
        // Set before the start, so the reserve URL is built with the English segment checked
        // below.
        AuthActivity.currentLang = Constants.LANG_ENG;
        MainActivity main = startMain();
        main.findViewById(R.id.reserve_button).performClick();
        // Robolectric records started intents instead of opening a browser; this takes the one
        // Reserve sent.
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().contains("/" + Constants.LANG_ENG + "/"));

        main.findViewById(R.id.categories).performClick();
        idle();
        main.findViewById(R.id.events_button).performClick();
        idle();
        // Categories, then events, each pushed one entry, giving 2.
        assertEquals(2, main.getSupportFragmentManager().getBackStackEntryCount());
        main.findViewById(R.id.home_button).performClick();
        idle();
        // Home empties the stack rather than popping one entry.
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);

        main.findViewById(R.id.categories).performClick();
        idle();
        main.findViewById(R.id.events_button).performClick();
        idle();
        // One Back drops events and returns to categories; the next returns home.
        main.onBackPressed();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof CategoriesFragment);
        main.onBackPressed();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
        // Back on home with an empty stack finishes the activity instead of changing fragments.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
