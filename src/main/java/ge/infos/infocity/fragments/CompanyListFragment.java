/*
 * Shows a company list passed in through setCompanyList, narrowed to the city saved under "city"
 * in shared preferences; tapping a row opens DetailedFragment for that company's id.
 * setCompanyList has to be called before the view is made, because getFilteredItems iterates the
 * list it received.
 */
package ge.infos.infocity.fragments;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import ge.infos.infocity.R;
import ge.infos.infocity.activities.MainActivity;
import ge.infos.infocity.data.adapters.CompanyListAdapter;
import ge.infos.infocity.data.company.CompanyListItem;

import java.util.ArrayList;

public class CompanyListFragment extends BaseFragment {

    private ListView companyList;
    private CompanyListAdapter adapter;
    private ArrayList<CompanyListItem> companies;

    public CompanyListFragment() {
        layoutId = R.layout.fragment_company_list;
    }

    public static CompanyListFragment newInstance(MainActivity ma) {
        CompanyListFragment clf = new CompanyListFragment();
        clf.setmActivity(ma);

        return clf;
    }

    public void setCompanyList(ArrayList<CompanyListItem> arr) {
        companies = arr;
    }

    @Override
    protected void startFragment(View v) {
        companyList = (ListView) v.findViewById(R.id.company_list_view);

        setUp();

        companyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DetailedFragment detailedFragment = DetailedFragment.newInstance(mActivity);
                // The adapter's item is read rather than companies, because filtering can shift
                // positions.
                detailedFragment.setId(adapter.getItem(position).getId());
                mActivity.addFragment(detailedFragment);
            }
        });
    }

    /**
     * Rebuilds the adapter from a fresh filter, so calling it again picks up a changed city; it
     * needs companyList, which exists only after startFragment.
     */
    public void setUp() {
        adapter = new CompanyListAdapter(mActivity, getFilteredItems());
        companyList.setAdapter(adapter);
    }

    private ArrayList<CompanyListItem> getFilteredItems() {
        long cityId = mActivity.sharedPreferences.getLong("city", -1);
        ArrayList<CompanyListItem> companyListItems = new ArrayList<>();

        Log.d("cityId", "" + cityId);
        // -1, the default when no city is saved, shows the whole list unfiltered.
        if (cityId != -1) {
            for (CompanyListItem item : companies) {
                // Only the first map point counts: with city 3 saved, an item whose map is [city
                // 5, city 3] is left out.
                if (item.getMap() != null && item.getMap().size() > 0 &&
                        item.getMap().get(0).getCity_id() == cityId) {
                    Log.d("listcityId", "" + item.getMap().get(0).getCity_id());
                    companyListItems.add(item);
                }
            }
        } else {
            companyListItems.addAll(companies);
        }

        return companyListItems;
    }

}
