/*
 * Lists the categories stored in Realm, using names in the current language. A tap either opens
 * ListHolderFragment for that category's id or, in top mode, gathers the ten highest-rated
 * companies of the category and hands them to a new CompanyListFragment. Top mode is on when the
 * "showTopDirectly" argument is true or the public field of that name was set.
 */
package ge.infos.infocity.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import ge.infos.infocity.R;
import ge.infos.infocity.activities.AuthActivity;
import ge.infos.infocity.activities.MainActivity;
import ge.infos.infocity.data.Constants;
import ge.infos.infocity.data.company.CategoryItem;
import ge.infos.infocity.data.company.CompanyListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CategoriesFragment extends BaseFragment {

    private ListView categoriesList;
    private ArrayList<CategoryItem> categoryItems;

    private ArrayList<CompanyListItem> topCompanies = new ArrayList<>();

    /**
     * Set directly by whoever creates the fragment; unlike the argument, a plain field is not kept
     * when Android recreates the fragment.
     */
    public boolean showTopDirectly = false;

    public CategoriesFragment() {
        layoutId = R.layout.fragment_categories;
    }

    public static CategoriesFragment newInstance(MainActivity ma) {
        CategoriesFragment clf = new CategoriesFragment();
        clf.setmActivity(ma);

        return clf;
    }

    @Override
    protected void startFragment(View v) {
        categoriesList = (ListView) v.findViewById(R.id.categories_list);

        setUpCategories();

        categoriesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if((getArguments() != null &&
                        getArguments().getBoolean("showTopDirectly")) || showTopDirectly) {
                    CompanyListFragment companyListFragment = CompanyListFragment.newInstance(mActivity);
                    // sortTopCompanies swaps in a fresh list on each tap, so a CompanyListFragment
                    // opened earlier keeps the list it was given.
                    sortTopCompanies(categoryItems.get(position).getId());
                    companyListFragment.setCompanyList(topCompanies);
                    mActivity.addFragment(companyListFragment);
                } else {
                    ListHolderFragment listHolderFragment = ListHolderFragment.newInstance(mActivity);
                    listHolderFragment.setCategoryId(categoryItems.get(position).getId());
                    mActivity.addFragment(listHolderFragment);
                }
            }
        });
    }

    /**
     * Queries the companies of categoryId, sorts them by estimate_average from highest to lowest,
     * and keeps at most the first ten. Example: averages 4.5, 3.0 and 4.8 come out as 4.8, 4.5,
     * 3.0; equal averages compare as 0 and keep Realm's order.
     */
    private void sortTopCompanies(int categoryId) {
        ArrayList<CompanyListItem> companies = new ArrayList<>();
        companies.addAll(mActivity.realm.where(CompanyListItem.class).equalTo("company_category_id", categoryId).findAll());

        Collections.sort(companies, new Comparator<CompanyListItem>() {
            @Override
            public int compare(CompanyListItem lhs, CompanyListItem rhs) {
                return (lhs.getEstimate_average() > rhs.getEstimate_average() ? -1 :
                        (lhs.getEstimate_average() < rhs.getEstimate_average() ? 1 : 0));
            }
        });

        ArrayList<CompanyListItem> topCompanies = new ArrayList<>();
        for(int i = 0; i < companies.size(); i++) {
            topCompanies.add(companies.get(i));
            // Stopping after index 9 caps the list at ten; a category with fewer companies yields
            // all of them, and an empty one yields an empty list.
            if(i == 9) {
                break;
            }
        }

        this.topCompanies = topCompanies;
    }

    private void setUpCategories() {
        ArrayList<CategoryItem> categories = new ArrayList<>();
        categories.addAll(mActivity.realm.where(CategoryItem.class).findAll());
        categoryItems = categories;

        String[] itemStrings = new String[categories.size()];
        for (int i = 0; i < itemStrings.length; i++) {
            // Any language other than the English or Russian constant falls back to name_geo.
            if (AuthActivity.currentLang.equals(Constants.LANG_ENG)) {
                itemStrings[i] = categories.get(i).getName_eng();
            } else if (AuthActivity.currentLang.equals(Constants.LANG_RUS)) {
                itemStrings[i] = categories.get(i).getName_rus();
            } else {
                itemStrings[i] = categories.get(i).getName_geo();
            }
        }

        // An ArrayAdapter given only a layout id needs that layout's root to be a TextView to show
        // each string.
        categoriesList.setAdapter(new ArrayAdapter(mActivity, R.layout.layout_categories_list_item, itemStrings));
    }
}
