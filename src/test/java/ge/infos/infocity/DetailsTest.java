/*
 * Checks a company's details screen, opened through the drawer's Top list. First the screen draws
 * from the list row. Then the server's answer fills in the address, gallery, map marker and info
 * rows, and that answer is cached for later offline visits. The action buttons are exercised next:
 * share, call (a chooser for "a;b" numbers, a direct call for one), directions (which need a
 * location fix), the food menu dialog and the special offer. The helpers reopen details through
 * the drawer each time, and wait on the title text as the sign that the server's data has been
 * drawn.
 */
package ge.infos.infocity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.concurrent.Callable;

import ge.infos.infocity.activities.MainActivity;
import ge.infos.infocity.customclasses.GalleryView;
import ge.infos.infocity.data.Constants;
import ge.infos.infocity.data.MenuItem;
import ge.infos.infocity.data.company.CompanyListItem;
import ge.infos.infocity.fragments.DetailedFragment;
import ge.infos.infocity.fragments.MenuListFragment;
import server.StubServer;

/**
 * Jobs 6 and 7: a company's details, opened from a list row, and the actions on them.
 */
public class DetailsTest extends AppTestCase {

    /**
     * The server is stopped for the first visit, so the list row is what shows before any answer.
     */
    @Test
    public void listRowFirstThenServerDetailsWhichAreCached() throws IOException {
        MainActivity main = startMain();
        // With the server stopped, the details screen can only draw what the list row already
        // carries.
        server.stop();
        View row = openFromTopList(main, 1, 13).getView();
        // The rating and phone come from the list item, while the address stays hidden and the
        // placeholder image shows.
        assertEquals("4.7", text(row, R.id.company_list_item_rating));
        assertEquals("+995 32 2 13 13 13", text(row, R.id.detailed_phone));
        assertEquals(View.GONE, row.findViewById(R.id.detailed_address).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.place_holder_image).getVisibility());
        row.findViewById(R.id.detailed_menu_button).performClick();
        // Before any answer there is no menu, so the menu button only toasts.
        assertEquals(main.getString(R.string.no_food_menu), ShadowToast.getTextOfLatestToast());

        // The field is reassigned so that @After stops this new instance on the same port.
        server = StubServer.start(URI.create(Constants.BASE_URL).getPort());
        final View v = openFromTopList(main, 1, 13).getView();
        waitForTitle(v, "Hotel Kartli");
        assertEquals("4.7", text(v, R.id.company_list_item_rating));
        assertEquals("Hotel Kartli in Tbilisi.\n\nOpen 24 hours.", text(v, R.id.detailed_description).trim());
        assertEquals("30 Chavchavadze Ave, Tbilisi", text(v, R.id.detailed_address));
        assertEquals(View.VISIBLE, v.findViewById(R.id.detailed_address).getVisibility());
        // With two gallery images, the slider has two pages and the placeholder is hidden.
        assertEquals(2, ((GalleryView) v.findViewById(R.id.slider)).getAdapter().getCount());
        assertEquals(View.GONE, v.findViewById(R.id.place_holder_image).getVisibility());
        GoogleMap map = ((MapView) v.findViewById(R.id.mapView)).getMap();
        // One marker is placed at the company's coordinates, and the camera is centred on the same
        // point.
        assertEquals(1, map.getMarkers().size());
        assertEquals(41.7068, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(44.8145, map.getMarkers().get(0).getPosition().longitude, 1e-9);
        assertEquals(41.7068, map.getCameraPosition().target.latitude, 1e-9);
        ViewGroup info = (ViewGroup) v.findViewById(R.id.info_linear);
        // The info list has two rows; the second holds the website's label and value.
        assertEquals(2, info.getChildCount());
        assertEquals("Website:", ((TextView) ((ViewGroup) info.getChildAt(1)).getChildAt(0)).getText().toString());
        assertEquals("www.hotelkartli.ge", ((TextView) ((ViewGroup) info.getChildAt(1)).getChildAt(1)).getText().toString());
        assertEquals("+995 32 2 13 13 13", text(v, R.id.detailed_phone));
        assertEquals("info@hotelkartli.ge", text(v, R.id.detailed_email));

        // offline again: the details cached by the last visit are drawn
        server.stop();
        // The server is stopped again, so these values can only come from the details cached by
        // the previous visit.
        View cached = openFromTopList(main, 1, 13).getView();
        assertEquals("Hotel Kartli", text(cached, R.id.detailed_title));
        assertEquals("30 Chavchavadze Ave, Tbilisi", text(cached, R.id.detailed_address));
    }

    @Test
    public void shareCallDirectionsMenuAndSpecialOffer() {
        MainActivity main = startMain();
        // The first Top category is opened at company 1.
        DetailedFragment details = openFromTopList(main, 0, 1);
        View v = details.getView();
        waitForTitle(v, "Old Tbilisi Tavern");

        v.findViewById(R.id.detailed_share_button).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps a send intent whose text is INFOS_WEB followed by the company id, here
        // 1.
        assertEquals(Constants.INFOS_WEB + 1,
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // "a;b": a chooser of both numbers, the picked one is called
        v.findViewById(R.id.detailed_phone_button).performClick();
        AlertDialog phones = ShadowAlertDialog.getLatestAlertDialog();
        // Two numbers give a dialog with two rows; picking row 1 calls the second number.
        assertEquals(2, phones.getListView().getAdapter().getCount());
        shadowOf(phones).clickOnItem(1);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number goes into the tel: URI as it is, spaces included.
        assertEquals("tel:+995 599 11 11 11", call.getData().toString());

        v.findViewById(R.id.detailed_check_in_button).performClick();
        // With no location fix yet, check-in only toasts and starts nothing.
        assertEquals(main.getString(R.string.enable_location), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(41.7);
        here.setLongitude(44.8);
        // The fix gets the current time, and the shadow LocationManager passes it to registered
        // listeners once the looper idles.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        idle();
        v.findViewById(R.id.detailed_check_in_button).performClick();
        // Directions run from the simulated fix to the company's coordinates, both as
        // latitude,longitude.
        assertEquals("http://maps.google.com/maps?saddr=41.7,44.8&daddr=41.6948,44.8025",
                shadowOf(main).getNextStartedActivity().getData().toString());

        // the empty price of the third dish arrives as 0
        v.findViewById(R.id.detailed_menu_button).performClick();
        idle();
        // The menu dialog is kept in the DetailedFragment's menuListFragment field.
        MenuListFragment menu = details.menuListFragment;
        assertTrue(menu.getDialog().isShowing());
        assertEquals(3, menu.menuListAdapter.getGroupCount());
        // Group 2 is the third dish, whose empty price is read as 0, while group 0 keeps its 8.5.
        MenuItem lemonade = menu.menuListAdapter.getGroup(2);
        assertEquals("Tarragon lemonade", lemonade.getTitle());
        assertEquals(0f, lemonade.getPrice(), 0f);
        assertEquals(8.5f, menu.menuListAdapter.getGroup(0).getPrice(), 0f);
        // Dismissing the menu first makes the special offer's dialog the latest one.
        menu.dismiss();
        idle();

        // the last of the two news items
        v.findViewById(R.id.detailed_special_offer).performClick();
        idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("20% off khinkali", ((TextView) offer.findViewById(R.id.special_offer_title)).getText().toString());
        assertTrue(((TextView) offer.findViewById(R.id.special_offer_description)).getText().toString()
                .startsWith("Every weekday from 12:00 to 15:00"));
    }

    @Test
    public void oneNumberIsCalledAtOnceAndNoMenuOrMapGivesToasts() {
        MainActivity main = startMain();
        // The third Top category is opened at company 17, which has one number and no map.
        DetailedFragment details = openFromTopList(main, 2, 17);
        View v = details.getView();
        waitForTitle(v, "Tbilisi Books");

        v.findViewById(R.id.detailed_phone_button).performClick();
        // With a single number the call starts directly, with no chooser.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+995 32 2 17 17 17", call.getData().toString());

        v.findViewById(R.id.detailed_check_in_button).performClick();
        // A company without a map cannot give directions, so check-in toasts.
        assertEquals(main.getString(R.string.company_no_location), ShadowToast.getTextOfLatestToast());

        // the menu button is dimmed by a 300 ms animation, which marks the menu as empty
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The looper was advanced past the dimming animation, so the button is already in its
        // empty-menu state when clicked.
        v.findViewById(R.id.detailed_menu_button).performClick();
        idle();
        assertEquals(main.getString(R.string.no_food_menu), ShadowToast.getTextOfLatestToast());
        // No menu dialog was created for the empty menu.
        assertNull(details.menuListFragment);
    }

    /**
     * Opens the drawer's Top list of the category at categoryPosition and taps the company's row.
     */
    static DetailedFragment openFromTopList(MainActivity main, int categoryPosition, int companyId) {
        // The route starts from the drawer's Top entry every time, so it works from any screen.
        main.findViewById(R.id.top).performClick();
        idle();
        ((ListView) main.currentFragment.getView().findViewById(R.id.categories_list))
                .performItemClick(null, categoryPosition, categoryPosition);
        idle();
        ListView companies = (ListView) main.currentFragment.getView().findViewById(R.id.company_list_view);
        // The loop has no break, so it clicks every row whose id matches; if the id is absent
        // nothing is clicked and the cast below fails.
        for (int i = 0; i < companies.getCount(); i++) {
            if (((CompanyListItem) companies.getItemAtPosition(i)).getId() == companyId) {
                companies.performItemClick(null, i, i);
            }
        }
        idle();
        // The cast throws if the tap did not open a DetailedFragment.
        return (DetailedFragment) main.currentFragment;
    }

    /**
     * Waits until the server's details have been drawn.
     */
    static void waitForTitle(final View details, final String title) {
        // waitUntil fails with an AssertionError if the title does not match within 10 s.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(details, R.id.detailed_title).equals(title);
            }
        });
    }

    static String text(View root, int id) {
        // This throws if the view is missing or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
