/*
 * Starts MainActivity under Robolectric and checks the home screen against the test server's data:
 * the slider count, the six recommended tile titles, the city spinner and the company rows cached
 * in Realm. The second test edits a cached tile title, then builds new activities with no active
 * network and then with the server stopped, and checks that the edited cache is still what home
 * shows. The third seeds a stray category before the start, checks that the start replaces the
 * cached categories, and checks that the drawer photo shows only after a Facebook sign-in.
 * HomeFragment.hasLoadedOnce is static and outlives an activity, so it is cleared before each
 * extra build.
 */
package ge.infos.infocity;

import static ge.infos.infocity.DetailsTest.waitForTitle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import ge.infos.infocity.activities.AuthActivity;
import ge.infos.infocity.activities.MainActivity;
import ge.infos.infocity.customclasses.GalleryView;
import ge.infos.infocity.data.company.CategoryItem;
import ge.infos.infocity.data.company.CompanyListItem;
import ge.infos.infocity.data.company.RecommendedCompanyItem;
import ge.infos.infocity.fragments.DetailedFragment;
import ge.infos.infocity.fragments.HomeFragment;

import io.realm.Realm;

/**
 * Job 2, home: slider, recommended tiles, cities and the cached company list, refreshed behind the
 * progress dialog; job 15, what MainActivity's start refreshes and shows in the drawer.
 */
public class HomeTest extends AppTestCase {

    /**
     * Index i here pairs with recommended[i] in the first test, so tile order and expected names
     * must stay aligned.
     */
    private static final int[] TILE_TITLES = {R.id.home_top_name_1, R.id.home_top_name_2, R.id.home_top_name_3,
            R.id.home_top_name_4, R.id.home_top_name_5, R.id.home_top_name_6};

    @Test
    public void homeShowsEventsTilesAndCitiesAndATileOpensItsCompany() {
        final MainActivity main = startMain();
        // Captured straight after the start, so the wait below follows this start's dialog, and
        // its closing marks the end of the refresh.
        final Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !progress.isShowing();
            }
        });
        // Read only after the dialog closes, so the tiles and slider already hold the refreshed
        // data.
        View home = main.currentFragment.getView();
        assertEquals(3, ((GalleryView) home.findViewById(R.id.slider)).getAdapter().getCount());
        String[] recommended = {"Mtatsminda Terrace", "Narikala Wine Cellar", "Hotel Kartli", "Dry Bridge Market",
                "Old Tbilisi Tavern", "Kutaisi Garden"};
        for (int i = 0; i < TILE_TITLES.length; i++) {
            assertEquals(recommended[i], ((TextView) home.findViewById(TILE_TITLES[i])).getText().toString());
        }
        // the four cities behind the "choose city" placeholder
        assertEquals(5, ((Spinner) main.findViewById(R.id.city_spinner)).getCount());
        // After the refresh Realm holds 17 company rows; a stale extra row would make this fail.
        assertEquals(17, main.realm.where(CompanyListItem.class).findAll().size());

        // The third tile pairs with recommended[2], "Hotel Kartli", which is the title expected on
        // the details screen.
        home.findViewById(R.id.top_image_3).performClick();
        // Runs the queued fragment change before the instanceof check.
        idle();
        assertTrue(main.currentFragment instanceof DetailedFragment);
        waitForTitle(main.currentFragment.getView(), "Hotel Kartli");
    }

    @Test
    public void withoutNetworkOrServerTheCacheStaysAndFalseListsAreEmpty() {
        MainActivity first = startMain();
        // The first start has filled the cache; company 17's map must come back as an empty list,
        // since getMap().size() would throw if it were null.
        assertEquals(0, first.realm.where(CompanyListItem.class).equalTo("id", 17).findFirst().getMap().size());
        // Realm objects can only be changed inside a transaction; the edited title tells cached
        // data apart from fresh server data.
        first.realm.beginTransaction();
        first.realm.where(RecommendedCompanyItem.class).findFirst().setTitle("Cached tile");
        first.realm.commitTransaction();

        // no network: the cache is shown and no request shows the dialog
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so it can be restored for the server-down part.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the offline start should skip the requests.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeFragment.hasLoadedOnce = false;
        // Clears the latest dialog, so the null check below sees only dialogs from the offline
        // start.
        ShadowDialog.reset();
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertHomeShowsCache(offline);

        // the server down: the requests fail, the dialog still closes and the cache stays
        shadowOf(connectivity).setActiveNetworkInfo(network);
        server.stop();
        HomeFragment.hasLoadedOnce = false;
        // No reset is needed here: the offline start showed no dialog, so the latest dialog
        // belongs to this start.
        MainActivity failed = Robolectric.buildActivity(MainActivity.class).setup().get();
        final Dialog progress = ShadowDialog.getLatestDialog();
        assertNotNull(progress);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !progress.isShowing();
            }
        });
        // The requests failed, yet the edited title is still shown, so the failure did not wipe
        // the cache.
        assertHomeShowsCache(failed);
    }

    /**
     * Passes when the edited first tile title is shown and the slider (3) and city spinner (5)
     * counts match an online load.
     */
    private static void assertHomeShowsCache(MainActivity main) {
        View home = main.currentFragment.getView();
        assertEquals("Cached tile", ((TextView) home.findViewById(R.id.home_top_name_1)).getText().toString());
        assertEquals(3, ((GalleryView) home.findViewById(R.id.slider)).getAdapter().getCount());
        assertEquals(5, ((Spinner) main.findViewById(R.id.city_spinner)).getCount());
    }

    @Test
    public void startReplacesCachedCategoriesAndShowsThePhotoOnlyToSignedInUsers() {
        // Seeds a category with id 99 before any MainActivity exists, so the start has a stale row
        // to replace.
        Realm realm = Realm.getInstance(RuntimeEnvironment.getApplication());
        realm.beginTransaction();
        realm.createObject(CategoryItem.class).setId(99);
        realm.commitTransaction();

        final MainActivity guest = startMain();
        // Three categories and no id 99 means the row was replaced, not added to: keeping it would
        // leave four.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return guest.realm.where(CategoryItem.class).findAll().size() == 3;
            }
        });
        assertNull(guest.realm.where(CategoryItem.class).equalTo("id", 99).findFirst());
        assertEquals(View.GONE, guest.findViewById(R.id.profile_photo).getVisibility());

        // A fresh launcher's Facebook button signs in; the MainActivity started next must show the
        // photo that the guest's hid.
        Robolectric.buildActivity(AuthActivity.class).setup().get().findViewById(R.id.auth_facebook_button).performClick();
        MainActivity signedIn = startMain();
        assertEquals(View.VISIBLE, signedIn.findViewById(R.id.profile_photo).getVisibility());
    }
}
