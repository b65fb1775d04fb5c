/*
 * Builds the home screen: an auto-scrolling slider of events, six tiles of recommended companies
 * and three navigation buttons, all drawn from tables cached in the activity's Realm. On the first
 * onActivityCreated in the process, and only while the network is up, four POST requests to the
 * same endpoint refresh events, companies, the country/city list and recommended companies. Each
 * callback replaces its Realm table in one transaction and redraws the section it feeds. The
 * callbacks share the counter `loaded`, and the progress dialog is hidden once all four have
 * finished. The request methods show the dialog that startFragment creates, so startFragment must
 * run before the requests start.
 */
package ge.infos.infocity.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import ge.infos.infocity.R;
import ge.infos.infocity.activities.AuthActivity;
import ge.infos.infocity.activities.MainActivity;
import ge.infos.infocity.customclasses.GalleryView;
import ge.infos.infocity.customclasses.viewpagerindicator.CirclePageIndicator;
import ge.infos.infocity.data.Constants;
import ge.infos.infocity.data.GalleryItem;
import ge.infos.infocity.data.company.CompanyListItem;
import ge.infos.infocity.data.company.CountryCity;
import ge.infos.infocity.data.company.RecommendedCompanyItem;
import ge.infos.infocity.data.event.EventListItem;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Static, so it is shared by every HomeFragment in the process. It is set true at the end of
     * the first onActivityCreated even when the network was down, so later instances only render
     * what Realm already holds.
     */
    public static boolean hasLoadedOnce = false;
    private TextView homeBookmarksButton,homeBlogButton,homeCategoriesButton;
    private GalleryView slider;
    private CirclePageIndicator circlePageIndicator;
    /**
     * topImages, topRatings, topTitles and topIds are parallel arrays: index i (0 to 5) is the
     * i-th recommended tile.
     */
    private ImageView[] topImages = new ImageView[6];
    private TextView[] topRatings = new TextView[6];
    private TextView[] topTitles = new TextView[6];
    private ProgressDialog progressDialog;

    /**
     * Counts finished requests, failed ones included, because each callback increments it outside
     * its null check. The dialog is hidden when the count reaches 4.
     */
    int loaded = 0;

    /**
     * Holds the EventListItem rows in Realm query order. The slider's page index is used as an
     * index into this list, so both must be built from the same query.
     */
    public ArrayList<EventListItem> events = new ArrayList<>();

    /**
     * Holds the company_id shown in each tile. A slot with no recommended company keeps its
     * default of 0.
     */
    int[] topIds = new int[6];

    public HomeFragment() {
        layoutId = R.layout.fragment_home;
    }

    public static HomeFragment newInstance(MainActivity ma) {
        HomeFragment clf = new HomeFragment();
        clf.setmActivity(ma);
        return clf;
    }

    /**
     * Binds the views by id and makes this fragment the click listener for the three buttons and
     * all six tile images, so onClick tells them apart by view id.
     */
    private void assignViews(View v) {
        homeBookmarksButton = (TextView) v.findViewById(R.id.home_bookmarks_button);
        homeBlogButton = (TextView) v.findViewById(R.id.home_blog_button);
        homeCategoriesButton = (TextView) v.findViewById(R.id.home_categories_button);
        slider = (GalleryView) v.findViewById(R.id.slider);
        topImages[0] = (ImageView) v.findViewById(R.id.top_image_1);
        topRatings[0] = (TextView) v.findViewById(R.id.home_top_item_rating_1);
        topTitles[0] = (TextView) v.findViewById(R.id.home_top_name_1);

        topImages[1] = (ImageView) v.findViewById(R.id.top_image_2);
        topRatings[1] = (TextView) v.findViewById(R.id.home_top_item_rating_2);
        topTitles[1] = (TextView) v.findViewById(R.id.home_top_name_2);

        topImages[2] = (ImageView) v.findViewById(R.id.top_image_3);
        topRatings[2] = (TextView) v.findViewById(R.id.home_top_item_rating_3);
        topTitles[2] = (TextView) v.findViewById(R.id.home_top_name_3);

        topImages[3] = (ImageView) v.findViewById(R.id.top_image_4);
        topRatings[3] = (TextView) v.findViewById(R.id.home_top_item_rating_4);
        topTitles[3] = (TextView) v.findViewById(R.id.home_top_name_4);

        topImages[4] = (ImageView) v.findViewById(R.id.top_image_5);
        topRatings[4] = (TextView) v.findViewById(R.id.home_top_item_rating_5);
        topTitles[4] = (TextView) v.findViewById(R.id.home_top_name_5);

        topImages[5] = (ImageView) v.findViewById(R.id.top_image_6);
        topRatings[5] = (TextView) v.findViewById(R.id.home_top_item_rating_6);
        topTitles[5] = (TextView) v.findViewById(R.id.home_top_name_6);


        circlePageIndicator = (CirclePageIndicator) v.findViewById(R.id.viewpager_indicator);

        homeBookmarksButton.setOnClickListener(this);
        homeBlogButton.setOnClickListener(this);
        homeCategoriesButton.setOnClickListener(this);


        for (ImageView iv:topImages) {
            iv.setOnClickListener(this);
        }



    }

    @Override
    public void onResume() {
        super.onResume();
        for (TextView tv:topTitles) {
            tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv.setSingleLine();
            tv.setFocusable(true);
            tv.setMarqueeRepeatLimit(-1);
            tv.setHorizontallyScrolling(true);
            tv.setFocusableInTouchMode(true);
            tv.requestFocus();
        }
    }

    @Override
    protected void startFragment(View v) {
        assignViews(v);
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setTitle(getString(R.string.loading) + "...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.loading_data));
        progressDialog.setCancelable(false);
        slider.setClickable(false);
        ArrayList<CountryCity> countryCities = new ArrayList<>();
        countryCities.addAll(mActivity.realm.where(CountryCity.class).findAll());
        mActivity.setCountryCities(countryCities);
        setUpEvents();
        setUpRecommended();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetches only once per process and only when online. Otherwise the screen keeps the
        // cached data that startFragment drew.
        if (!hasLoadedOnce && mActivity.isNetworkAvailable()) {
            getEvents(new FutureCallback<JsonObject>() {
                @Override
                public void onCompleted(Exception e, JsonObject result) {
                    if (result != null) {
                        JsonArray jsonArray = result.getAsJsonArray("data");
                        mActivity.realm.beginTransaction();
                        // Deleting the old rows in the same transaction that inserts the new ones
                        // leaves the table holding exactly the latest response.
                        mActivity.realm.where(EventListItem.class).findAll().clear();
                        events.clear();
                        mActivity.realm.createAllFromJson(EventListItem.class,jsonArray.toString());
                        events.addAll(mActivity.realm.where(EventListItem.class).findAll());
                        mActivity.realm.commitTransaction();
                        // Redraws the slider. setUpEvents reloads `events` from Realm again, so
                        // the slider and the list stay in the same order.
                        setUpEvents();
                    }
                    loaded++;
                    if (loaded == 4) {
                        progressDialog.hide();
                    }

                }
            });
            getCompanies(new FutureCallback<JsonObject>() {
                @Override
                public void onCompleted(Exception e, JsonObject result) {
                    if (result != null) {
                        JsonArray jsonArray = result.getAsJsonArray("data");
                        // Every field sent as false becomes an empty array before Realm parses
                        // it. For example, "map":false becomes "map":[].
                        String parsedString = jsonArray.toString().replace("\":false", "\":[]");
                        mActivity.realm.beginTransaction();
                        mActivity.realm.where(CompanyListItem.class).findAll().clear();
                        // Company rows are only stored here. This screen does not draw them, but
                        // other screens read them from Realm.
                        mActivity.realm.createAllFromJson(CompanyListItem.class,parsedString);
                        mActivity.realm.commitTransaction();
                    }
                    loaded++;
                    if (loaded == 4) {
                        progressDialog.hide();
                    }
                }
            });
            getCountryList(new FutureCallback<JsonObject>() {
                @Override
                public void onCompleted(Exception e, JsonObject result) {
                    if (result != null) {
                        // The country response wraps its list one level deeper: "data" is an array
                        // whose first element is the actual array of entries.
                        JsonArray jsonArray = result.getAsJsonArray("data").get(0).getAsJsonArray();
                        String parsedString = jsonArray.toString().replace("\":false", "\":[]");
                        mActivity.realm.beginTransaction();
                        mActivity.realm.where(CountryCity.class).findAll().clear();
                        mActivity.realm.createAllFromJson(CountryCity.class,parsedString);
                        mActivity.realm.commitTransaction();
                        ArrayList<CountryCity> countryCities = new ArrayList<>();
                        countryCities.addAll(mActivity.realm.where(CountryCity.class).findAll());
                        // Replaces the activity's copy, which startFragment filled from the older
                        // cache.
                        mActivity.setCountryCities(countryCities);
                    }

                    loaded++;
                    if (loaded == 4) {
                        progressDialog.hide();
                    }
                }
            });
            getRecommendedCompanies(new FutureCallback<JsonObject>() {
                @Override
                public void onCompleted(Exception e, JsonObject result) {
                    if (result != null) {
                        JsonArray jsonArray = result.getAsJsonArray("data");
                        String parsedString = jsonArray.toString().replace("\":false", "\":[]");
                        mActivity.realm.beginTransaction();
                        mActivity.realm.where(RecommendedCompanyItem.class).findAll().clear();
                        mActivity.realm.createAllFromJson(RecommendedCompanyItem.class,parsedString);
                        mActivity.realm.commitTransaction();
                        // Redraws the six tiles from the table that was just replaced.
                        setUpRecommended();
                    }
                    loaded++;
                    if (loaded == 4) {
                        progressDialog.hide();
                    }
                }
            });
        }
        // Set whether or not the requests were started, so a later instance does not retry even
        // after an offline first start.
        hasLoadedOnce = true;
    }

    private void setUpRecommended() {
        // Fills tiles from Realm in query order, up to six. If there are fewer rows, the remaining
        // tiles keep their previous image, title and topIds entry. For example, with 4 rows slots
        // 0–3 are filled and slots 4 and 5 are untouched. Photo paths are relative and get
        // Constants.INFOS_WEB prefixed.
        ArrayList<RecommendedCompanyItem> companies = new ArrayList<>();
        companies.addAll(mActivity.realm.where(RecommendedCompanyItem.class).findAll());
        for (int i = 0; i < topImages.length; i++) {
            if (companies.size() > i) {
                Ion.with(topImages[i]).centerCrop().load(Constants.INFOS_WEB + companies.get(i).getPhoto());
                topIds[i] = companies.get(i).getCompany_id();
                topTitles[i].setText(companies.get(i).getTitle());
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses the dialog when the fragment stops, so a request still running at that point
        // cannot leave it on screen.
        progressDialog.dismiss();
    }

    /**
     * Shows the dialog, then posts one form field, "data", whose value is a JSON string with the
     * method name, the current language and Constants.HASH. getEvents, getCompanies and
     * getCountryList build the same request and differ only in the method constant. The callback
     * receives either a parsed JsonObject or a null result with an exception.
     */
    private void getRecommendedCompanies(FutureCallback<JsonObject> listener) {
        progressDialog.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("method", Constants.METHOD_GET_RECOMMENDED);
        jsonObject.addProperty("lang", AuthActivity.currentLang);
        jsonObject.addProperty("hash", Constants.HASH);
        Ion.with(this).load(Constants.BASE_URL).setBodyParameter("data", jsonObject.toString()).asJsonObject().setCallback(listener);
    }

    private void setUpEvents() {
        // Rebuilds `events` and the gallery from Realm. Each gallery item takes its event's title
        // as its description and its photo under INFOS_WEB, so gallery index i and events index i
        // always refer to the same event.
        events.clear();
        events.addAll(mActivity.realm.where(EventListItem.class).findAll());
        ArrayList<GalleryItem> galleryItems = new ArrayList<>();
        for (int i = 0; i < events.size(); i++) {
            GalleryItem galleryItem = new GalleryItem();
            galleryItem.setDesc(events.get(i).getTitle());
            galleryItem.setImageUrl(Constants.INFOS_WEB + events.get(i).getPhoto());
            galleryItems.add(galleryItem);
        }
        slider.setGallery(galleryItems);
        slider.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the event currently on screen, looking up its id by the slider's current
                // index in `events`.
                EventFragment eventFragment = EventFragment.newInstance(mActivity, events.get(slider.getCurrentItem()).getId());
                mActivity.addFragment(eventFragment);
            }
        });
        // The indicator is attached to the slider again after each rebuild, so its dots follow the
        // new page count.
        circlePageIndicator.setViewPager(slider);
        slider.setInterval(5000);
        slider.setStopScrollWhenTouch(true);
        slider.setAutoScrollDurationFactor(5);
    }

    /**
     * Fetches the event list for the slider. The request has the same shape as
     * getRecommendedCompanies.
     */
    private void getEvents(FutureCallback<JsonObject> listener) {
        progressDialog.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("method", Constants.METHOD_GET_EVENT_LIST);
        jsonObject.addProperty("lang", AuthActivity.currentLang);
        jsonObject.addProperty("hash", Constants.HASH);
        Ion.with(this).load(Constants.BASE_URL).setBodyParameter("data", jsonObject.toString()).asJsonObject().setCallback(listener);
    }

    /**
     * Fetches the full company list that is stored in Realm.
     */
    public void getCompanies(FutureCallback<JsonObject> listener) {
        progressDialog.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("method", Constants.METHOD_GET_COMPANY_LIST);
        jsonObject.addProperty("lang", AuthActivity.currentLang);
        jsonObject.addProperty("hash", Constants.HASH);
        Ion.with(this).load(Constants.BASE_URL).setBodyParameter("data", jsonObject.toString()).asJsonObject().setCallback(listener);
    }

    /**
     * Fetches the country/city list that is stored in Realm and passed to the activity.
     */
    public void getCountryList(FutureCallback<JsonObject> listener) {
        progressDialog.show();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("method", Constants.METHOD_GET_COUNTRY_LIST);
        jsonObject.addProperty("lang", AuthActivity.currentLang);
        jsonObject.addProperty("hash", Constants.HASH);
        Ion.with(this).load(Constants.BASE_URL).setBodyParameter("data", jsonObject.toString()).asJsonObject().setCallback(listener);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < topImages.length ; i++) {
            if (v.getId() == topImages[i].getId()) {
                DetailedFragment detailedFragment = DetailedFragment.newInstance(mActivity);
                detailedFragment.setId(topIds[i]);
                mActivity.addFragment(detailedFragment);
                return;
            }
        }

        if (v.getId() == homeBookmarksButton.getId()) {
            BookmarksFragment bookmarkedListFragment = BookmarksFragment.newInstance(mActivity);
            mActivity.addFragment(bookmarkedListFragment);
        } else if(v.getId() == homeBlogButton.getId()) {
            BlogListFragment blogListFragment = BlogListFragment.newInstance(mActivity);
            mActivity.addFragment(blogListFragment);
        } else if (v.getId() == homeCategoriesButton.getId()) {
            ((MainActivity)getActivity()).showCategories(true);
        }
    }
}
