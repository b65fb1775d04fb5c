/*
 * Hosts the app's main screen: a toolbar with search, a navigation drawer, a city spinner and a
 * content frame whose fragments are swapped through addFragment and tracked in currentFragment.
 * onCreate wires the views and shows the home fragment, then caches company categories in Realm.
 * setCountryCities fills the spinner, and a city choice is saved to preferences and makes the
 * visible list fragment reload. A Google API client is connected in onStart and disconnected in
 * onStop, and location updates run between onConnected or onResume and onPause, keeping
 * currentLocation fresh for sortCompanyListByDistance. The Facebook profile picture URL is
 * refreshed on every resume and stored in preferences for the drawer photo.
 */
package ge.infos.infocity.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.entities.Profile;
import com.sromku.simple.fb.listeners.OnProfileListener;
import com.sromku.simple.fb.utils.Attributes;
import com.sromku.simple.fb.utils.PictureAttributes;

import ge.infos.infocity.R;
import ge.infos.infocity.data.Constants;
import ge.infos.infocity.data.adapters.CountrySpinnerAdapter;
import ge.infos.infocity.data.adapters.NothingSelectedSpinnerAdapter;
import ge.infos.infocity.data.company.CategoryItem;
import ge.infos.infocity.data.company.CompanyListItem;
import ge.infos.infocity.data.company.CountryCity;
import ge.infos.infocity.fragments.BaseFragment;
import ge.infos.infocity.fragments.CategoriesFragment;
import ge.infos.infocity.fragments.CompanyListFragment;
import ge.infos.infocity.fragments.EventListFragment;
import ge.infos.infocity.fragments.HomeFragment;
import ge.infos.infocity.fragments.ListHolderFragment;
import ge.infos.infocity.fragments.SearchFragment;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MainActivity extends ActionBarActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    public SharedPreferences sharedPreferences;
    public SimpleFacebook simpleFacebook;

    private Spinner citySpinner;
    private NothingSelectedSpinnerAdapter spinnerAdapter;
    /**
     * Wraps the countryCities list itself, so setCountryCities only has to change that list and
     * call notifyDataSetChanged.
     */
    private BaseAdapter citiesAdapter;

    private ImageView profilePhoto;
    private TextView signOutButton;
    public DrawerLayout drawerLayout;
    private TextView homeButton, upcomingButton, topButton, categoriesButton;
    private TextView reserveText;
    private Toolbar toolbar;
    private ActionBarDrawerToggle toggle;
    /**
     * When true, onCreate routes every uncaught exception to handleCrash, which restarts at
     * AuthActivity.
     */
    private boolean shouldHandleCrashes = false;

    /**
     * Set by addFragment when a transaction is committed; popping the back stack here does not
     * change it.
     */
    public BaseFragment currentFragment;

    public Realm realm;

    private SearchView searchView;

    /**
     * Null until the first last-known fix or update arrives; while null, sortCompanyListByDistance
     * leaves lists unsorted.
     */
    public Location currentLocation;
    private GoogleApiClient mGoogleApiClient;

    private LocationRequest mLocationRequest;

    @Override
    protected void onStart() {
        super.onStart();

        // The client is built in onCreate, so it exists by now; onConnected runs once the
        // connection is made.
        mGoogleApiClient.connect();
    }



    private ArrayList<CountryCity> countryCities = new ArrayList<>();
    /**
     * Copies the entries into the list the adapter shares, then restores the stored city if it is
     * among them.
     */
    public void setCountryCities(ArrayList<CountryCity> countryCities){
        this.countryCities.clear();
        this.countryCities.addAll(countryCities);
        citiesAdapter.notifyDataSetChanged();

        // The stored value is the spinner item id written by the selection listener, and -1 means
        // no city was chosen yet.
        long cityId = sharedPreferences.getLong("city", -1);
        if (cityId > -1){
            for (int i = 0; i < countryCities.size(); i++){
                // Matches by city id; for example, if the stored id equals the third city's id, i
                // is 2 and the spinner moves to position 3.
                if (cityId == countryCities.get(i).getId()){
                    // position 0 of the spinner is the "nothing selected" entry
                    citySpinner.setSelection(i + 1);
                    break;
                }
            }
        }
    }

    /**
     * Returns to the home fragment, which addFragment never puts on the back stack.
     */
    public void goHome(){
        FragmentManager fm = getSupportFragmentManager();
        // popBackStack only queues each pop, so the count stays fixed during the loop and one pop
        // is queued per entry.
        for(int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();
        }
    }

    /**
     * Sorts in place, nearest first, by each company's first map point; with no known location the
     * order is left as it is.
     */
    public void sortCompanyListByDistance( ArrayList<CompanyListItem> companyList ){
        if ( currentLocation != null ) {
            // Every company must have at least one map entry, since get(0) throws on an empty
            // list.
            Collections.sort( companyList, new Comparator<CompanyListItem>() {
                @Override public int compare(CompanyListItem lhs, CompanyListItem rhs) {
                    Location lLocation = new Location("");
                    lLocation.setLatitude(lhs.getMap().get(0).getLatitude());
                    lLocation.setLongitude(lhs.getMap().get(0).getLongitude());

                    Location rLocation = new Location("");
                    rLocation.setLatitude(rhs.getMap().get(0).getLatitude());
                    rLocation.setLongitude(rhs.getMap().get(0).getLongitude());

                    // Distances are in meters; a company 300 m away sorts ahead of one 1200 m
                    // away, and equal distances give 0.
                    return currentLocation.distanceTo(lLocation) < currentLocation.distanceTo(rLocation) ? -1 : currentLocation.distanceTo(lLocation) > currentLocation.distanceTo(rLocation) ? 1 : 0;
                }
            });
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the picture URL and location updates are refreshed each time
        // the screen returns.
        super.onResume();
        // request the profile picture with the needed width
        PictureAttributes pictureAttributes = Attributes.createPictureAttributes();
        pictureAttributes.setWidth(350);
        Profile.Properties properties = new Profile.Properties.Builder()
                .add("picture", pictureAttributes)
                .build();

        simpleFacebook = SimpleFacebook.getInstance(this);
        simpleFacebook.getProfile(properties, new OnProfileListener() {
            @Override
            public void onComplete(Profile response) {
                // The URL is saved first so loadProfilePhoto, which reads only preferences, shows
                // the new picture.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("profilePicture", response.getPicture());
                editor.commit();

                loadProfilePhoto();
            }
        });

        // If the client is not connected yet, onConnected starts the updates instead.
        if ( mGoogleApiClient.isConnected() ) {
            startLocationUpdates();
        }
    }

    private void loadProfilePhoto(){
        // The photo is hidden only when no picture URL is stored and the user is not registered.
        if (sharedPreferences.getString("profilePicture", "").equals("") && !AuthActivity.isRegistered) {
            profilePhoto.setVisibility(View.GONE);
        }else{
            profilePhoto.setVisibility(View.VISIBLE);
            Ion.with(profilePhoto).load(sharedPreferences.getString("profilePicture", ""));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with startLocationUpdates in onResume; the helper skips removal when the client is
        // disconnected.
        stopLocationUpdates();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disconnecting ends the connection made in onStart; the next onStart connects again.
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    private View.OnClickListener drawerButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes the drawer first for every button, then handles only the button that was
            // tapped.
            drawerLayout.closeDrawer(Gravity.LEFT);
            if (v == categoriesButton) {
                showCategories(false);
            }else if (v == topButton){
                Bundle bundle = new Bundle();
                bundle.putBoolean("showTopDirectly", true);
                // A new categories screen gets showTopDirectly as an argument, while a visible one
                // just has its flag switched.
                if ( !( currentFragment instanceof CategoriesFragment) ) {
                    CategoriesFragment categoriesFragment = CategoriesFragment.newInstance(MainActivity.this);
                    addFragment(categoriesFragment);
                    // The committed transaction runs later on the main thread, so arguments set
                    // right after addFragment are in place when the fragment starts.
                    categoriesFragment.setArguments(bundle);
                }else{
                    ((CategoriesFragment) currentFragment).showTopDirectly = true;
                }
            }else if (v == upcomingButton){
                EventListFragment eventListFragment = EventListFragment.newInstance(MainActivity.this);
                addFragment(eventListFragment);
            }else if(v == signOutButton){
                Intent intent = new Intent(MainActivity.this, AuthActivity.class);
                // The extra tells AuthActivity to clear stored preferences on sign-out.
                intent.putExtra("clearPrefs", true);
                startActivity(intent);
            }else if (v == homeButton){
                // Home is not re-added; popping everything reveals the home fragment already at
                // the bottom.
                goHome();
            }
        }
    };

    public void showCategories(boolean clickedFromHome){
        Bundle bundle = new Bundle();
        bundle.putBoolean("showTopDirectly", false);
        // Reuses the visible categories screen only when it sits on the back stack and the call
        // did not come from home, switching it back from top-ten mode. Otherwise a fresh one is
        // added with showTopDirectly false.
        if ( currentFragment instanceof CategoriesFragment && !clickedFromHome && this.getSupportFragmentManager().getBackStackEntryCount() != 0){
            ((CategoriesFragment)currentFragment).showTopDirectly = false;
            currentFragment.getArguments().putBoolean("showTopDirectly", false);
        }else{
            CategoriesFragment categoriesFragment = CategoriesFragment.newInstance(this);
            addFragment(categoriesFragment);
            categoriesFragment.setArguments(bundle);
        }
    }

    /**
     * Returns false when no network is active at all (null info), or when the active one is not
     * connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (shouldHandleCrashes){
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler(){
                @Override
                public void uncaughtException(Thread thread, Throwable throwable) {
                    handleCrash();
                }
            });
        }

        // Adapters are made before setContentView so the spinner can use them as soon as it is
        // found.
        citiesAdapter = new CountrySpinnerAdapter(countryCities, this);
        // The wrapper adds the choose-city placeholder at position 0, which shifts every city
        // index by one.
        spinnerAdapter = new NothingSelectedSpinnerAdapter(citiesAdapter, R.layout.nothing_selected_layout, this, getString(R.string.choose_city) );

        setContentView(R.layout.activity_main);
        buildGoogleApiClient();
        createLocationRequest();
        // Assigned here, before any listener or loadProfilePhoto below reads the preferences.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        realm = Realm.getInstance(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        homeButton = (TextView) findViewById(R.id.home_button);
        toolbar.setBackgroundColor(getResources().getColor(R.color.bluelike));
        setSupportActionBar(toolbar);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // The toggle links the toolbar's navigation icon to the drawer; onPostCreate syncs its
        // state.
        toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.abc_action_bar_home_description, R.string.abc_action_bar_home_description);
        toggle.setDrawerIndicatorEnabled(true);
        drawerLayout.setDrawerListener(toggle);

        citySpinner = (Spinner) findViewById(R.id.city_spinner);
        profilePhoto = (ImageView) findViewById(R.id.profile_photo);
        toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));

        reserveText = (TextView) findViewById(R.id.reserve_button);


        categoriesButton = (TextView) findViewById(R.id.categories);
        topButton = (TextView) findViewById(R.id.top);
        upcomingButton = (TextView) findViewById(R.id.events_button);
        signOutButton = (TextView) findViewById(R.id.sign_out);

        categoriesButton.setOnClickListener(drawerButtonListener);
        signOutButton.setOnClickListener(drawerButtonListener);
        topButton.setOnClickListener(drawerButtonListener);
        upcomingButton.setOnClickListener(drawerButtonListener);
        homeButton.setOnClickListener(drawerButtonListener);

        citySpinner.setAdapter(spinnerAdapter);
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder is selected only by the spinner's first layout, before the cities
                // load, and must not overwrite the stored city.
                if (position == 0) {
                    return;
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Stores the adapter's item id, the same value setCountryCities compares with each
                // city's getId.
                editor.putLong("city", citySpinner.getSelectedItemId());
                editor.commit();

                // Home is never on the back stack, so a reload happens only while a pushed search,
                // company list or list holder fragment is current.
                if ( getSupportFragmentManager().getBackStackEntryCount() > 0 && currentFragment != null ){
                    if (currentFragment instanceof SearchFragment) {
                        ((SearchFragment)currentFragment).setUp();
                    }else if (currentFragment instanceof CompanyListFragment) {
                        ((CompanyListFragment)currentFragment).setUp();
                    }else if (currentFragment instanceof ListHolderFragment) {
                        ((ListHolderFragment)currentFragment).setUp();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        reserveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://reservations.example/0/" + AuthActivity.currentLang + "/reservation-simple/view"));
                startActivity(browserIntent);
            }
        });


        // The home fragment goes in without a back stack entry and stays the root that goHome and
        // back navigation return to.
        addFragment(HomeFragment.newInstance(this));

        getCompanyCategories(new FutureCallback<JsonObject>() {
            @Override
            public void onCompleted(Exception e, JsonObject result) {
                // On a failed request the result is null and the cached categories are left
                // unchanged.
                if ( result != null ){
                    JsonArray jsonArray = result.getAsJsonArray("data");

                    // Clearing and reloading inside one transaction replaces the whole category
                    // cache at once, so readers never see a half-filled table.
                    realm.beginTransaction();
                    realm.where(CategoryItem.class).findAll().clear();
                    realm.createAllFromJson(CategoryItem.class, jsonArray.toString());
                    realm.commitTransaction();
                }
            }
        });

        loadProfilePhoto();
    }

    /**
     * Opens AuthActivity, finishes this screen and then kills the process, so the app restarts
     * from a fresh process.
     */
    public void handleCrash(){

        final Intent in = new Intent(this, AuthActivity.class);

        startActivity(in);

        finish();

        android.os.Process.killProcess(android.os.Process.myPid());

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
            //sync drawer indicator
        toggle.syncState();
    }


    @Override
    public void onConnected(Bundle bundle) {
        // The last known location may be null; it only seeds currentLocation until the first
        // update arrives.
        currentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        startLocationUpdates();
    }

    @Override
    public void onBackPressed() {
        //collapse searchView
        if ( searchView.isShown() ) {
            searchView.onActionViewCollapsed();
            searchView.setQuery("",false);
        }

        // With an empty back stack only the home fragment is showing, so back leaves the activity.
        if ( getSupportFragmentManager().getBackStackEntryCount() > 0 )
            getSupportFragmentManager().popBackStack();
        else
            super.onBackPressed();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Updates stop while suspended; the next onConnected requests them again.
        stopLocationUpdates();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix replaces the last, so later distance sorts use the newest position.
        currentLocation = location;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    protected void startLocationUpdates() {
        // Requires a connected client; callers check isConnected or call it from onConnected.
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    protected void stopLocationUpdates() {
        if ( mGoogleApiClient.isConnected() )
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
    }

    /**
     * Registers this activity for connection callbacks and failures, and for location results.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * Intervals are in milliseconds: a fix is wanted about every 10 s, and updates can come as
     * often as every 5 s.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();

        // The search field and icon are found by id inside the SearchView to restyle them for the
        // blue toolbar.
        EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(Color.WHITE);

        ImageView searchButton = (ImageView) searchView.findViewById(R.id.search_button);
        searchButton.setImageResource(R.drawable.search_icon);

        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                // Each submitted query pushes a new SearchFragment onto the back stack.
                SearchFragment fr = SearchFragment.newInstance(MainActivity.this, searchView.getQuery().toString());

                addFragment(fr);

                searchView.clearFocus();
                // The search is collapsed and emptied after submitting, so the next back press
                // does not need to collapse it.
                searchView.onActionViewCollapsed();
                searchView.setQuery("", false);

                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Returning false leaves typing to the default SearchView behavior; searching
                // starts only on submit.
                return false;
            }
        });


        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Posts a JSON request with method, language and hash as the form field data to the base URL;
     * the callback gets either an exception or the parsed response.
     */
    public void getCompanyCategories( FutureCallback<JsonObject> listener ){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("method", Constants.METHOD_GET_COMPANY_CATEGORIES);
        jsonObject.addProperty("lang", AuthActivity.currentLang);
        jsonObject.addProperty("hash", Constants.HASH);

        Ion.with(MainActivity.this)
                .load(Constants.BASE_URL)
                .setBodyParameter("data", jsonObject.toString())
                .asJsonObject()
                .setCallback( listener );
    }

    /**
     * Replaces whatever fills the content frame and records the new fragment as current right
     * away, before the transaction runs.
     */
    public void addFragment(BaseFragment newFragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction()
                .replace(R.id.content_frame, newFragment);
        // Every fragment but home gets a back stack entry named after its class, so back always
        // returns to the previous screen.
        if ( !( newFragment instanceof HomeFragment ) ){
            fragmentTransaction.addToBackStack(newFragment.getClass().getName());
        }
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Allowing state loss lets the commit go through even after the activity's state has been
        // saved, instead of throwing.
        fragmentTransaction.commitAllowingStateLoss();
        currentFragment = newFragment;
    }
}
