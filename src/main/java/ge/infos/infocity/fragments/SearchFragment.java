/*
 * Searches the stored companies for the query, shows the results in a list and opens a
 * DetailedFragment for a tapped row. newInstance sets the activity and the query, which setUp
 * reads when startFragment runs. setUp tries title matches first and falls back to page_name
 * matches, and getFilteredItems narrows either set to the city saved in SharedPreferences.
 */
package ge.infos.infocity.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import ge.infos.infocity.R;
import ge.infos.infocity.activities.MainActivity;
import ge.infos.infocity.data.adapters.CompanyListAdapter;
import ge.infos.infocity.data.company.CompanyListItem;

import io.realm.RealmQuery;

import java.util.ArrayList;

public class SearchFragment extends BaseFragment {
    private ListView companyList;
    public String query;
    private ArrayList<CompanyListItem> searchItems = new ArrayList<>();
    private CompanyListAdapter adapter;

    public SearchFragment() {
        // Reuses the company list layout, whose company_list_view startFragment looks up.
        layoutId = R.layout.fragment_company_list;
    }

    public static SearchFragment newInstance(MainActivity ma, String query) {
        SearchFragment clf = new SearchFragment();
        clf.setmActivity(ma);
        clf.query = query;
        return clf;
    }

    @Override
    protected void startFragment(View v) {
        companyList = (ListView) v.findViewById(R.id.company_list_view);
        setUp();
        companyList.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DetailedFragment detailedFragment = DetailedFragment.newInstance(mActivity);
                // The row is read through the adapter at the clicked position, so the id matches
                // the row the list shows.
                detailedFragment.setId(adapter.getItem(position).getId());
                mActivity.addFragment(detailedFragment);

            }
        });
    }

    public void setUp() {
        // Cleared first so that calling setUp again replaces the earlier results instead of adding
        // to them; a new adapter is also built each time.
        searchItems.clear();
        RealmQuery<CompanyListItem> realmQuery = mActivity.realm.where(CompanyListItem.class)
                .contains("title", query);

        searchItems.addAll(getFilteredItems(realmQuery));

        // page_name is searched, with the query lowercased, only when no title match survives the
        // city filter. For example, a query whose title matches are all in another city falls
        // through to the page_name search.
        if (searchItems.size() == 0) {
            realmQuery = mActivity.realm.where(CompanyListItem.class)
                    .contains("page_name", query.toLowerCase());
            searchItems.addAll(getFilteredItems(realmQuery));
        }

        adapter = new CompanyListAdapter(mActivity, searchItems);

        companyList.setAdapter(adapter);
    }

    private ArrayList<CompanyListItem> getFilteredItems(RealmQuery<CompanyListItem> realmQuery) {
        // Without a stored city (-1), every match is shown.
        long cityId = mActivity.sharedPreferences.getLong("city", -1);

        ArrayList<CompanyListItem> companyListItems = new ArrayList<>();


        if (cityId != -1) {
            for (CompanyListItem item : realmQuery.findAll()) {
                // Only the first map entry's city counts. An item with map entries for cities 3
                // and 5, in that order, is dropped when the saved city is 5, and an item with a
                // null or empty map is dropped whenever a city is saved.
                if (item.getMap() != null && item.getMap().size() > 0 && item.getMap().get(0).getCity_id() == cityId) {
                    companyListItems.add(item);
                }
            }
        } else {
            companyListItems.addAll(realmQuery.findAll());
        }

        return companyListItems;
    }
}
