/*
 * Feeds fixes to the Robolectric LocationManager and checks that MainActivity.currentLocation
 * follows them: one fix known before the start and one delivered while it runs. It then opens the
 * first category's list, switches to Nearby and checks the titles in order of distance from the
 * second fix.
 */
package ge.infos.infocity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import ge.infos.infocity.activities.MainActivity;
import ge.infos.infocity.fragments.ListHolderFragment;

/**
 * Job 14: the device's location reaches currentLocation, and Nearby lists the nearest first.
 */
public class LocationTest extends AppTestCase {

    @Test
    public void deviceLocationIsFollowedAndNearbyListsTheNearestFirst() {
        // Locations are simulated on this shadowed service, which the app reads through the
        // client's context.
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Known before the start: read when the location client connects.
        shadowOf(locationManager).simulateLocation(location(41.6238, 41.6437));
        MainActivity main = startMain();
        // Compared with a 1e-9 tolerance because coordinates are doubles.
        assertEquals(41.6437, main.currentLocation.getLongitude(), 1e-9);

        // A later fix, beside Rioni Riverside in Kutaisi, comes through the location updates.
        shadowOf(locationManager).simulateLocation(location(42.2792, 42.7058));
        // Runs the main looper so the queued location update reaches the activity.
        idle();
        assertEquals(42.7058, main.currentLocation.getLongitude(), 1e-9);

        // The home categories button, then the first category row, opens the list holder whose
        // Nearby button sorts by distance.
        main.findViewById(R.id.home_categories_button).performClick();
        idle();
        CategoriesTest.clickRow((ListView) main.findViewById(R.id.categories_list), 0);
        ListHolderFragment holder = (ListHolderFragment) main.currentFragment;
        holder.getView().findViewById(R.id.list_nearby).performClick();
        idle();
        // Expected nearest first from the Kutaisi fix, so Kutaisi companies lead and Tbilisi ones
        // come last.
        assertEquals(Arrays.asList("Rioni Riverside", "Imereti Kitchen", "Kutaisi Garden", "Adjarian Khachapuri",
                "Boulevard Cafe", "Black Sea Grill", "Old Tbilisi Tavern", "Mtatsminda Terrace", "Khinkali House",
                "Sulfur Baths Cafe", "Rustaveli Bistro", "Narikala Wine Cellar"),
                CategoriesTest.titles(CategoriesTest.shownList(holder)));
    }

    /**
     * Gives the fix the GPS provider and the current time, so it carries a real timestamp rather
     * than zero.
     */
    private static Location location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
