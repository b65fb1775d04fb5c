/*
 * Rates company 2 from its details screen. A signed-in user's three-star rating with text must
 * reach the server, refresh the shown and cached average from 5.0 to 4.0, store the point and text
 * under keys ending in the company id, thank the user and close the dialog. A guest gets a
 * please-register toast and no dialog, saving with no star keeps the dialog open, and a failed
 * request stores nothing and leaves the average at 5.0.
 */
package ge.infos.infocity;

import static ge.infos.infocity.DetailsTest.openFromTopList;
import static ge.infos.infocity.DetailsTest.text;
import static ge.infos.infocity.DetailsTest.waitForTitle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import ge.infos.infocity.activities.AuthActivity;
import ge.infos.infocity.activities.MainActivity;
import ge.infos.infocity.data.company.CompanyComment;
import ge.infos.infocity.data.company.CompanyDetailedItem;
import ge.infos.infocity.data.company.CompanyListItem;
import ge.infos.infocity.fragments.RateDialogFragment;

/**
 * Job 8: rating a company from its details, for users signed in with Facebook.
 */
public class RatingTest extends AppTestCase {

    @Test
    public void signedInRatingIsStoredAndRefreshesTheAverage() {
        // Sign-in must come first: the rate button checks registration when clicked.
        signIn();
        final MainActivity main = startMain();
        final View details = openFromTopList(main, 0, 2).getView();
        waitForTitle(details, "Mtatsminda Terrace");
        assertEquals("5.0", text(details, R.id.company_list_item_rating));

        details.findViewById(R.id.detailed_rate_button).performClick();
        idle();
        View dialog = rateDialog(main).getView();
        dialog.findViewById(R.id.star_3).performClick();
        ((EditText) dialog.findViewById(R.id.rate_edittext)).setText("Nice view");
        dialog.findViewById(R.id.rate_save_button).performClick();
        // The shown rating changes only after the server answers, so the test waits for it instead
        // of idling once.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(details, R.id.company_list_item_rating).equals("4.0");
            }
        });
        // Keys are "ratePoint_" and "rateText_" plus the company id, 2 here.
        assertEquals(3, main.sharedPreferences.getInt("ratePoint_2", 0));
        assertEquals("Nice view", main.sharedPreferences.getString("rateText_2", ""));
        assertEquals(main.getString(R.string.thanks_rating), ShadowToast.getTextOfLatestToast());
        // Null means the dialog fragment was removed after the save.
        assertNull(rateDialog(main));
        // The cached list row is updated too, not just the details screen.
        assertEquals(4.0f, main.realm.where(CompanyListItem.class).equalTo("id", 2).findFirst().getEstimate_average(), 0f);
        // the server keeps the comment with the point; the refreshed details bring it back
        CompanyComment sent = main.realm.where(CompanyDetailedItem.class).equalTo("id", 2).findFirst().getComment().get(1);
        assertEquals("Nice view", sent.getComment());
        assertEquals(3, sent.getPoint());
    }

    @Test
    public void guestNoStarAndFailedAnswerStoreNothing() {
        final MainActivity main = startMain();
        View details = openFromTopList(main, 0, 2).getView();
        waitForTitle(details, "Mtatsminda Terrace");

        details.findViewById(R.id.detailed_rate_button).performClick();
        idle();
        // A guest gets only the toast; no dialog fragment is added.
        assertEquals(main.getString(R.string.please_register), ShadowToast.getTextOfLatestToast());
        assertNull(rateDialog(main));

        // Signing in while the details stay open shows the button reads registration at each
        // click.
        signIn();
        details.findViewById(R.id.detailed_rate_button).performClick();
        idle();
        View dialog = rateDialog(main).getView();
        dialog.findViewById(R.id.rate_save_button).performClick();
        idle();
        assertEquals(main.getString(R.string.at_least_one_star), ShadowToast.getTextOfLatestToast());
        // Saving with no star keeps the dialog open.
        assertTrue(rateDialog(main).getDialog().isShowing());

        dialog.findViewById(R.id.star_4).performClick();
        // The star is picked first, so the save passes the star check and fails only at the
        // request.
        server.stop();
        dialog.findViewById(R.id.rate_save_button).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Error".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        SharedPreferences preferences = main.sharedPreferences;
        // Neither key is written when the request fails.
        assertFalse(preferences.contains("ratePoint_2"));
        assertFalse(preferences.contains("rateText_2"));
        assertEquals("5.0", text(details, R.id.company_list_item_rating));
    }

    /**
     * Signs in through the Facebook button of the launcher.
     */
    private static void signIn() {
        // The flag is checked at once, so later steps run as a registered user.
        Robolectric.buildActivity(AuthActivity.class).setup().get().findViewById(R.id.auth_facebook_button).performClick();
        assertTrue(AuthActivity.isRegistered);
    }

    /**
     * Returns null when no rating dialog is attached, which the tests use to check that none is
     * open.
     */
    private static DialogFragment rateDialog(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RateDialogFragment) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }
}
