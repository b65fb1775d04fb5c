/*
 * Checks the categories screen, a category's three-page pager and the drawer's Top picker against
 * the server's three categories. The pager test uses category 1's twelve companies: TOP_TEN is the
 * best ten by average, and All lists those ten followed by companies 9 and 12. Each tab tap must
 * switch both the pager page and the visible stripe. The helpers click rows as a real tap would,
 * read titles from adapters, and pick the pager page whose user-visible hint is set. One
 * CategoriesFragment switches between picking for the pager and picking for the Top list,
 * depending on which drawer entry was tapped last.
 */
package ge.infos.infocity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ge.infos.infocity.activities.MainActivity;
import ge.infos.infocity.data.company.CompanyListItem;
import ge.infos.infocity.fragments.CategoriesFragment;
import ge.infos.infocity.fragments.CompanyListFragment;
import ge.infos.infocity.fragments.ListHolderFragment;

/**
 * Job 4, categories and a category's Top / Nearby / All pager, and job 5, the drawer's Top.
 */
public class CategoriesTest extends AppTestCase {

    /** Category 1's companies by average, highest first: 9 (2.0) and 12 (0) fall after the ten. */
    private static final List<String> TOP_TEN = Arrays.asList("Mtatsminda Terrace", "Narikala Wine Cellar",
            "Old Tbilisi Tavern", "Black Sea Grill", "Khinkali House", "Kutaisi Garden", "Sulfur Baths Cafe",
            "Rustaveli Bistro", "Rioni Riverside", "Boulevard Cafe");

    @Test
    public void homeCategoriesOpenTheCategoryPagerWhoseTabsSwitchPages() {
        MainActivity main = startMain();
        main.findViewById(R.id.home_categories_button).performClick();
        idle();
        ListView categories = (ListView) main.findViewById(R.id.categories_list);
        assertEquals(3, categories.getCount());
        // The first category's name is in Georgian because AppTestCase sets the language to
        // LANG_GEO before each test.
        assertEquals("რესტორნები", categories.getItemAtPosition(0));

        // clickRow idles, so the ListHolderFragment has been committed by the next line.
        clickRow(categories, 0);
        ListHolderFragment holder = (ListHolderFragment) main.currentFragment;
        View view = holder.getView();
        ViewPager pager = (ViewPager) view.findViewById(R.id.viewpager);
        assertStripes(view, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
        // The Top page holds only the best ten, so companies 9 and 12 are missing here.
        assertEquals(TOP_TEN, titles(shownList(holder)));

        view.findViewById(R.id.list_nearby).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertStripes(view, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
        // With no location the nearby list keeps the cache's order.
        List<String> nearby = titles(shownList(holder));
        // All twelve companies of category 1 are listed: the ten plus companies 9 and 12.
        assertEquals(12, nearby.size());
        assertEquals("Old Tbilisi Tavern", nearby.get(0));

        view.findViewById(R.id.list_all).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertStripes(view, View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
        List<String> all = titles(shownList(holder));
        assertEquals(TOP_TEN, all.subList(0, 10));
        // The All page is ordered the same way, so the two lowest-rated companies come after the
        // ten.
        assertEquals(Arrays.asList("Adjarian Khachapuri", "Imereti Kitchen"), all.subList(10, 12));
        // set again, the category's companies are listed once
        holder.setCategoryId(1);
        // setUp is run again on the same holder; the list must equal the earlier one, with no
        // company added twice.
        holder.setUp();
        assertEquals(all, titles(shownList(holder)));

        view.findViewById(R.id.list_top).performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());
        assertStripes(view, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
    }

    @Test
    public void drawerTopListsTheCategoryTenBestRated() {
        MainActivity main = startMain();
        // The drawer's Top entry opens the categories in Top mode, where a row opens a
        // CompanyListFragment instead of the pager.
        main.findViewById(R.id.top).performClick();
        idle();
        clickRow((ListView) main.findViewById(R.id.categories_list), 0);
        assertTrue(main.currentFragment instanceof CompanyListFragment);
        assertEquals(TOP_TEN, titles((ListView) main.findViewById(R.id.company_list_view)));
    }

    @Test
    public void drawerTopAndCategoriesSwitchTheShownCategoriesScreen() {
        MainActivity main = startMain();
        // Top while the categories show turns that screen into the top-ten picker.
        main.findViewById(R.id.home_categories_button).performClick();
        idle();
        // Tapping Top while the categories are already shown must switch their mode rather than
        // leave them as the pager picker.
        main.findViewById(R.id.top).performClick();
        idle();
        clickRow((ListView) main.findViewById(R.id.categories_list), 0);
        assertTrue(main.currentFragment instanceof CompanyListFragment);

        // Categories after Top turns the shown screen back into the pager's picker.
        main.findViewById(R.id.home_button).performClick();
        idle();
        main.findViewById(R.id.top).performClick();
        idle();
        CategoriesFragment top = (CategoriesFragment) main.currentFragment;
        main.findViewById(R.id.categories).performClick();
        idle();
        // The same fragment instance stays shown; only its mode changes, since the next row tap
        // opens the pager.
        assertEquals(top, main.currentFragment);
        clickRow((ListView) main.findViewById(R.id.categories_list), 0);
        assertTrue(main.currentFragment instanceof ListHolderFragment);
    }

    /**
     * Clicks a row of the list as a tap would and commits the fragment it adds.
     */
    static void clickRow(ListView list, int position) {
        // Unlike the other tests, which pass a null view, this passes the row the adapter builds
        // and the adapter's id, as a listener receiving a real tap would see them.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        idle();
    }

    /**
     * The titles shown in a list of companies.
     */
    static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // The cast throws if the list holds anything other than CompanyListItem.
            titles.add(((CompanyListItem) list.getItemAtPosition(i)).getTitle());
        }
        return titles;
    }

    /**
     * The company list of the pager's current page, the one its adapter marks visible.
     */
    static ListView shownList(ListHolderFragment holder) {
        // Only the page the pager's adapter marks visible has its user-visible hint set; null
        // entries in the fragment list are skipped.
        for (Fragment page : holder.getChildFragmentManager().getFragments()) {
            if (page != null && page.getUserVisibleHint()) {
                return (ListView) page.getView().findViewById(R.id.company_list_view);
            }
        }
        throw new AssertionError("no page shown");
    }

    private static void assertStripes(View holder, int top, int nearby, int all) {
        // The three stripe ids are checked in the parameter order top, nearby, all.
        assertEquals(top, holder.findViewById(R.id.list_holder_top_stripe).getVisibility());
        assertEquals(nearby, holder.findViewById(R.id.list_holder_bookmarks_stripe).getVisibility());
        assertEquals(all, holder.findViewById(R.id.list_holder_all_companies).getVisibility());
    }
}
