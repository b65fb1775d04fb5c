/*
 * Shows one category's companies on three swipeable pages: the top-rated, those with map data
 * (nearby), and all of them. Each page has a tab button and an indicator stripe. setCategoryId
 * reads the category from Realm and builds the three lists. When the pager creates a page, the
 * adapter gives that page a new CompanyListFragment holding the matching list, so the lists must
 * be built before the pages are created. Tab clicks and swipes both go through setCurrentPage,
 * which keeps the stripes and the pager in step.
 */
package ge.infos.infocity.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import ge.infos.infocity.R;
import ge.infos.infocity.activities.MainActivity;
import ge.infos.infocity.customclasses.CustomViewPager;
import ge.infos.infocity.data.company.CompanyListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ListHolderFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Static, so every instance uses the category from the last setCategoryId call.
     */
    private static int categoryId;
    private CustomViewPager customViewPager;
    private View listHolderTopStripe, listHolderBookmarksStripe, allCompaniesStrip;
    private FrameLayout listTopButton, listNearbyButton, allCompaniesButton;
    /**
     * setCategoryId replaces topCompanies and nearbyCompanies with new lists. allCompanies is the
     * same list object cleared and refilled, so a page already holding it sees the new contents.
     */
    private ArrayList<CompanyListItem> topCompanies, nearbyCompanies;
    private ArrayList<CompanyListItem> allCompanies = new ArrayList<>();
    private CompanyListFragment topCompaniesFragment, nearbyCompaniesFragment,allCompaniesFragment;
    private MyVPAdapter myVPAdapter;

    public ListHolderFragment() {
        layoutId = R.layout.fragment_list_holder;
    }

    private void assignViews(View v) {
        listHolderTopStripe = v.findViewById(R.id.list_holder_top_stripe);
        listHolderBookmarksStripe = v.findViewById(R.id.list_holder_bookmarks_stripe);
        listTopButton = (FrameLayout) v.findViewById(R.id.list_top);
        listNearbyButton = (FrameLayout) v.findViewById(R.id.list_nearby);
        allCompaniesButton = (FrameLayout) v.findViewById(R.id.list_all);
        allCompaniesStrip = v.findViewById(R.id.list_holder_all_companies);
        customViewPager = (CustomViewPager) v.findViewById(R.id.viewpager);

        listTopButton.setOnClickListener(this);
        listNearbyButton.setOnClickListener(this);
        allCompaniesButton.setOnClickListener(this);
    }

    /**
     * An offscreen limit of 2 keeps all three pages alive at once. Page 0 is selected at the start
     * so its stripe shows.
     */
    private void setUpVP() {
        myVPAdapter = new MyVPAdapter(getChildFragmentManager());
        customViewPager.setAdapter(myVPAdapter);
        customViewPager.setOffscreenPageLimit(2);
        customViewPager.setOnPageChangeListener(this);
        customViewPager.setFingerSwipable(true);
        setCurrentPage(0);
    }

    /**
     * Sets the category and rebuilds the lists. Pages created earlier keep the lists they were
     * given, except the "all" page, whose list is refilled in place.
     */
    public void setCategoryId(int catId) {
        categoryId = catId;
        sortTopCompanies();
        setUpNearBy();
    }

    public static ListHolderFragment newInstance(MainActivity ma) {
        ListHolderFragment clf = new ListHolderFragment();
        clf.setmActivity(ma);
        return clf;
    }

    /**
     * Sorts the category's companies by estimate_average, highest first, with ties left as 0. The
     * top list keeps the first ten: each company is added before the i == 9 check, so indices 0–9
     * are kept. For example, 25 companies give 10 and 4 companies give 4.
     */
    private void sortTopCompanies() {
        ArrayList<CompanyListItem> companies = new ArrayList<>();
        companies.addAll(mActivity.realm.where(CompanyListItem.class).equalTo("company_category_id", categoryId).findAll());
        Collections.sort(companies, new Comparator<CompanyListItem>() {
            public int compare(CompanyListItem c1, CompanyListItem c2) {
                return c1.getEstimate_average() > c2.getEstimate_average() ? -1 :
                        c1.getEstimate_average() < c2.getEstimate_average() ? 1 : 0;
            }
        });
        // Cleared first, so the all page shows only this category's companies.
        allCompanies.clear();
        allCompanies.addAll(companies);
        ArrayList<CompanyListItem> topCompanies = new ArrayList<>();
        for (int i = 0; i < companies.size(); i++) {
            topCompanies.add(companies.get(i));
            if (i == 9) {
                break;
            }
        }
        this.topCompanies = topCompanies;
    }

    /**
     * Keeps only companies whose map list is non-empty. That list is stored as nearbyCompanies and
     * is passed to the activity's sortCompanyListByDistance only when a current location is known.
     * Otherwise it stays in Realm order.
     */
    public void setUpNearBy() {
        ArrayList<CompanyListItem> companies = new ArrayList<>();
        ArrayList<CompanyListItem> tmpArr = new ArrayList<>();
        tmpArr.addAll(mActivity.realm.where(CompanyListItem.class).equalTo("company_category_id", categoryId).findAll());
        for (CompanyListItem item : tmpArr) {
            if (item.getMap().size() > 0) {
                companies.add(item);
            }
        }
        nearbyCompanies = companies;
        if (mActivity.currentLocation != null)
            mActivity.sortCompanyListByDistance(companies);
    }

    @Override
    protected void startFragment(View v) {
        assignViews(v);
        setUpVP();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setCurrentPage(position);
    }

    /**
     * Shows the one stripe that matches the page and moves the pager there. For any position other
     * than 0–2 the stripes stay as they are, but setCurrentItem is still called.
     */
    private void setCurrentPage(int pos) {
        if (pos == 0) {
            listHolderTopStripe.setVisibility(View.VISIBLE);
            listHolderBookmarksStripe.setVisibility(View.INVISIBLE);
            allCompaniesStrip.setVisibility(View.INVISIBLE);
        } else if (pos == 1) {
            listHolderTopStripe.setVisibility(View.INVISIBLE);
            listHolderBookmarksStripe.setVisibility(View.VISIBLE);
            allCompaniesStrip.setVisibility(View.INVISIBLE);
        } else if (pos == 2) {
            listHolderTopStripe.setVisibility(View.INVISIBLE);
            listHolderBookmarksStripe.setVisibility(View.INVISIBLE);
            allCompaniesStrip.setVisibility(View.VISIBLE);
        }

        customViewPager.setCurrentItem(pos);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Forwards setUp to the three page fragments. Those fields are assigned only in getItem, so
     * every page must have been created first.
     */
    public void setUp() {
        topCompaniesFragment.setUp();
        nearbyCompaniesFragment.setUp();
        allCompaniesFragment.setUp();
    }

    /**
     * Each getItem call builds a new CompanyListFragment and overwrites the matching field, so the
     * fields point to the most recently created page fragments.
     */
    public class MyVPAdapter extends FragmentStatePagerAdapter {

        public MyVPAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            Fragment fragment;
            switch (i) {
                case 0:
                    topCompaniesFragment = CompanyListFragment.newInstance(mActivity);
                    topCompaniesFragment.setCompanyList(topCompanies);
                    fragment = topCompaniesFragment;
                    break;
                case 1:
                    nearbyCompaniesFragment = CompanyListFragment.newInstance(mActivity);
                    nearbyCompaniesFragment.setCompanyList(nearbyCompanies);
                    fragment = nearbyCompaniesFragment;
                    break;
                // Covers position 2 and any higher index, giving it the all-companies list.
                default:
                    allCompaniesFragment = CompanyListFragment.newInstance(mActivity);
                    allCompaniesFragment.setCompanyList(allCompanies);
                    fragment = allCompaniesFragment;
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // A fixed count of three pages, one for each tab button and stripe.
            return 3;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == listTopButton) {
            setCurrentPage(0);
        } else if (v == listNearbyButton) {
            setCurrentPage(1);
        } else if (v == allCompaniesButton) {
            setCurrentPage(2);
        }
    }
}
