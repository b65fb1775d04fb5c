/*
 * Checks the toolbar's city spinner. Choosing a city stores its id as a long under "city" in the
 * default shared preferences, and the open list screens refilter at once. A company counts as
 * being in a city only if its first map entry is there, and a company with no map is shown only
 * while no city is chosen. The last test stores a city before start and expects the spinner to
 * select it once the cities load. Titles are read from each page's adapter, with the pager's
 * fragments taken in list order.
 */
package ge.infos.infocity;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ge.infos.infocity.activities.MainActivity;
import ge.infos.infocity.data.company.CompanyListItem;
import ge.infos.infocity.fragments.CompanyListFragment;
import ge.infos.infocity.fragments.ListHolderFragment;

/**
 * Job 3: the toolbar's city spinner stores the chosen city and the open list screens reload,
 * filtered by each company's first map entry.
 */
public class CityTest extends AppTestCase {

    @Test
    public void choosingACityStoresItAndReloadsTheOpenCategory() {
        MainActivity main = startMain();
        Spinner spinner = (Spinner) main.findViewById(R.id.city_spinner);
        // With no city chosen, the spinner sits on the prompt row at position 0 with id -1.
        assertEquals(0, spinner.getSelectedItemPosition());
        assertEquals(-1, spinner.getSelectedItemId());
        assertEquals(main.getString(R.string.choose_city), ((TextView) spinner.getSelectedView()).getText().toString());

        // Hotels: Hotel Kartli is in Tbilisi and then Batumi, the others in Batumi and Kutaisi
        main.currentFragment.getView().findViewById(R.id.home_categories_button).performClick();
        idle();
        ListView categories = (ListView) main.currentFragment.getView().findViewById(R.id.categories_list);
        // Position 1 is the Hotels category.
        categories.performItemClick(null, 1, 1);
        idle();
        ListHolderFragment holder = (ListHolderFragment) main.currentFragment;
        // The All page, with no city chosen, lists all three hotels.
        assertEquals(Arrays.asList("Hotel Kartli", "Seaside Hotel Batumi", "Hotel Bagrati"), shown(holder, 2));

        // Position 1 is the city with id 1, as the stored value below shows.
        spinner.setSelection(1);
        idle();
        assertEquals(1, main.sharedPreferences.getLong("city", -1));
        // One selection refilters both the Top page and the All page.
        assertEquals(Arrays.asList("Hotel Kartli"), shown(holder, 0));
        assertEquals(Arrays.asList("Hotel Kartli"), shown(holder, 2));

        spinner.setSelection(2);
        idle();
        assertEquals(2, main.sharedPreferences.getLong("city", -1));
        // Hotel Kartli has Batumi only as its second map entry, so city 2 leaves just Seaside
        // Hotel Batumi.
        assertEquals(Arrays.asList("Seaside Hotel Batumi"), shown(holder, 2));
    }

    @Test
    public void companiesWithoutMapShowOnlyWhileNoCityIsChosen() {
        MainActivity main = startMain();
        Spinner spinner = (Spinner) main.findViewById(R.id.city_spinner);

        // Top, Shops: Dry Bridge Market is in Tbilisi, Tbilisi Books has no map
        main.findViewById(R.id.top).performClick();
        idle();
        ((ListView) main.currentFragment.getView().findViewById(R.id.categories_list)).performItemClick(null, 2, 2);
        idle();
        CompanyListFragment top = (CompanyListFragment) main.currentFragment;
        // Position 2 of the Top picker is Shops; with no city chosen, both companies are listed.
        assertEquals(Arrays.asList("Dry Bridge Market", "Tbilisi Books"), titles(top));

        spinner.setSelection(1);
        idle();
        // Once a city is chosen, Tbilisi Books is dropped because it has no map entry at all.
        assertEquals(Arrays.asList("Dry Bridge Market"), titles(top));
    }

    @Test
    public void theStoredCityIsChosenAgainWhenTheCitiesLoad() {
        // This is written before the activity starts, into the same store that
        // main.sharedPreferences reads, as the next assertion shows.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putLong("city", 2).commit();
        MainActivity main = startMain();
        assertEquals(2, main.sharedPreferences.getLong("city", -1));
        // startMain waits for CountryCity rows, so by now the spinner holds the cities and has
        // selected id 2.
        assertEquals(2, ((Spinner) main.findViewById(R.id.city_spinner)).getSelectedItemId());
    }

    /**
     * The titles the pager's page shows (0 top, 1 nearby, 2 all).
     */
    private static List<String> shown(ListHolderFragment holder, int page) {
        List<Fragment> pages = holder.getChildFragmentManager().getFragments();
        // The fragments are taken in list order, which this helper treats as page order: 0 top, 1
        // nearby, 2 all.
        return titles(pages.get(page));
    }

    private static List<String> titles(Fragment companyList) {
        ListView list = (ListView) companyList.getView().findViewById(R.id.company_list_view);
        List<String> titles = new ArrayList<>();
        // The count comes from the adapter, so header or footer rows of the ListView are not
        // counted.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((CompanyListItem) list.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }
}
