package ge.infos.infocity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ge.infos.infocity.activities.MainActivity;
import ge.infos.infocity.data.company.CompanyListItem;
import ge.infos.infocity.fragments.SearchFragment;

/**
 * Job 12: a query submitted in the toolbar's SearchView lists the companies whose title, or else
 * page name, holds it, in the chosen city.
 */
public class SearchTest extends AppTestCase {

    @Test
    public void searchMatchesTitleThenPageNameInTheChosenCity() {
        MainActivity main = startMain();
        idle();
        // The SearchView lives in the toolbar menu's search item.
        SearchView search = (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();

        // no city chosen: every match
        search.setQuery("Hotel", true);
        // With submit true, setQuery submits, which must open the results fragment.
        idle();
        SearchFragment results = (SearchFragment) main.currentFragment;
        assertEquals(Arrays.asList("Hotel Kartli", "Seaside Hotel Batumi", "Hotel Bagrati"), titles(results));

        // choosing Tbilisi reloads the results
        ((Spinner) main.findViewById(R.id.city_spinner)).setSelection(1);
        idle();
        // The same fragment reloads in place for the new city.
        assertEquals(Arrays.asList("Hotel Kartli"), titles(results));

        // no title holds "Flea", the page name flea_market does
        search.setQuery("Flea", true);
        idle();
        // A new query opens a new results fragment, so it is read again.
        assertEquals(Arrays.asList("Dry Bridge Market"), titles((SearchFragment) main.currentFragment));
    }

    private static List<String> titles(SearchFragment results) {
        ListAdapter adapter = ((ListView) results.getView().findViewById(R.id.company_list_view)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((CompanyListItem) adapter.getItem(i)).getTitle());
        }
        return titles;
    }
}
