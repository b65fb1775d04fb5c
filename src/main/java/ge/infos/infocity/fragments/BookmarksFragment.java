/*
 * Shows the companies whose ids are stored as bookmarks in shared preferences, looking each one up
 * in Realm and keeping the stored order; tapping a row opens DetailedFragment for that company.
 */
package ge.infos.infocity.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import ge.infos.infocity.R;
import ge.infos.infocity.activities.MainActivity;
import ge.infos.infocity.data.Constants;
import ge.infos.infocity.data.adapters.CompanyListAdapter;
import ge.infos.infocity.data.company.CompanyListItem;

import java.util.ArrayList;

public class BookmarksFragment extends BaseFragment {

    private ListView companyList;
    private CompanyListAdapter adapter;
    private ArrayList<CompanyListItem> bookmarkedItems = new ArrayList<>();

    public BookmarksFragment() {
        layoutId = R.layout.fragment_company_list;
    }

    public static BookmarksFragment newInstance(MainActivity ma) {
        BookmarksFragment clf = new BookmarksFragment();
        clf.setmActivity(ma);

        return clf;
    }

    @Override
    protected void startFragment(View v) {
        companyList = (ListView) v.findViewById(R.id.company_list_view);

        // Example: a stored value of "#12#,#7#" splits into "#12#" and "#7#", which lose their '#'
        // and parse to 12 and 7. With no value saved, the default splits into one blank piece
        // whose parse fails.
        String[] items = mActivity.sharedPreferences.getString(Constants.BOOKMARKS, "").split(",");
        int[] ids = new int[items.length];
        try {
            for (int i = 0; i < items.length; i++) {
                ids[i] = Integer.parseInt(items[i].replaceAll("#", ""));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(mActivity, getResources().getString(R.string.no_bookmarks), Toast.LENGTH_SHORT).show();
            return;
        }


        bookmarkedItems.clear();
        // Ids are visited in stored order, so a duplicate id shows its company twice.
        for(int id : ids) {
            // findFirst gives null for an id missing from Realm, and that id is left out.
            CompanyListItem item = mActivity.realm.where(CompanyListItem.class).equalTo("id", id).findFirst();
            if (item != null) {
                bookmarkedItems.add(item);
            }
        }

        adapter = new CompanyListAdapter(mActivity, bookmarkedItems);
        companyList.setAdapter(adapter);

        companyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DetailedFragment detailedFragment = DetailedFragment.newInstance(mActivity);
                // Position indexes bookmarkedItems, the same list the adapter was given.
                detailedFragment.setId(bookmarkedItems.get(position).getId());
                mActivity.addFragment(detailedFragment);
            }
        });
    }

}
