/*
 * Shows one company's details (photo slider, rating, description, address with a map, contact data
 * and extra key/value rows) together with its action buttons. On start, the view is filled from
 * whatever Realm already holds for the company id: a full CompanyDetailedItem, or else the shorter
 * CompanyListItem. Then getCompanyData fetches the detailed record from the server, replaces the
 * Realm copy and calls setUpDetailed again. The shouldUpdateWholeView flag stays true until the
 * first successful fetch, so calls up to then rebuild the whole view, while later ones (through
 * updateRating) refresh only the rating and copy it into the list item. Bookmarks are kept as one
 * delimited string in the activity's SharedPreferences, and the MapView gets its lifecycle calls
 * forwarded from this fragment.
 */
package ge.infos.infocity.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;

import ge.infos.infocity.R;
import ge.infos.infocity.activities.AuthActivity;
import ge.infos.infocity.activities.MainActivity;
import ge.infos.infocity.customclasses.GalleryView;
import ge.infos.infocity.customclasses.viewpagerindicator.CirclePageIndicator;
import ge.infos.infocity.data.Constants;
import ge.infos.infocity.data.GalleryItem;
import ge.infos.infocity.data.company.CompanyAdditionalInfo;
import ge.infos.infocity.data.company.CompanyDetailedItem;
import ge.infos.infocity.data.company.CompanyListItem;
import ge.infos.infocity.data.company.CompanyNewsItem;
import ge.infos.infocity.data.company.CompanyPhoto;
import ge.infos.infocity.data.company.MapItem;

import java.util.ArrayList;

/**
 * Registered as the click listener for every action button and for the special-offer text; onClick
 * tells them apart by view id.
 */
public class DetailedFragment extends BaseFragment implements View.OnClickListener {

    private GalleryView  slider;
    private ImageView placeHolder;
    private GoogleMap googleMap;
    private MapView mapView;
    public MenuListFragment menuListFragment;
    // additional info
    private LinearLayout infoLayout;
    /**
     * Layout for each additional-info row: full width, wrapped height and 10dp side margins, built
     * in startFragment.
     */
    private LinearLayout.LayoutParams params;
    /**
     * Key and value views get zero width with weights 1 and 2, so the key takes one third of a row
     * and the value two thirds.
     */
    private TableRow.LayoutParams keyTextParams;
    private TableRow.LayoutParams valueTextParams;
    /**
     * Company id that selects the Realm rows and is sent to the server; it is kept across
     * recreation under company_id.
     */
    private int id;
    /**
     * Record currently shown; it stays null until setUpDetailed finds one, and the directions,
     * menu and rate handlers check for that.
     */
    private CompanyDetailedItem detailedItem;
    private ImageView menuButton;
    private CirclePageIndicator circlePageIndicator;

    private TextView title;

    private TextView companyListItemRating;
    private TextView companyListItemVoteAmount;
    private ImageView detailedPhoneButton;
    private ImageView detailedBookmarkButton;
    private ImageView detailedCheckInButton;
    private ImageView detailedRateButton;
    private ImageView detailedShareButton;
    private TextView descriptionText;
    private TextView address;
    private TextView workingHoursTextView;
    private TextView phoneTextView;
    private TextView emailTextView;
    /**
     * Guards infoLayout so additional-info rows are added only once per fragment, even though
     * setUpDetailed can rebuild the whole view twice.
     */
    private boolean viewsAdded = false;
    /**
     * True until the first successful server fetch has been applied; it picks between a full
     * rebuild and a rating-only refresh in setUpDetailed.
     */
    private boolean shouldUpdateWholeView = true;
    private TextView specialOfferTextView;




    public DetailedFragment(){
        layoutId = R.layout.fragment_detailed;
    }



    /**
     * Binds every view, wires the click listeners and prepares the map; onActivityCreated and the
     * lifecycle overrides use these fields directly, so this has to run first.
     */
    private void assignViews(View v){
        slider = (GalleryView) v.findViewById(R.id.slider);
        specialOfferTextView = (TextView) v.findViewById(R.id.detailed_special_offer);


        placeHolder = (ImageView) v.findViewById(R.id.place_holder_image);
        companyListItemRating = (TextView) v.findViewById(R.id.company_list_item_rating);
        companyListItemVoteAmount = (TextView) v.findViewById(R.id.company_list_item_vote_amount);
        detailedPhoneButton = (ImageView) v.findViewById(R.id.detailed_phone_button) ;
        detailedBookmarkButton = (ImageView) v.findViewById(R.id.detailed_bookmark_button);
        detailedCheckInButton = (ImageView) v.findViewById(R.id.detailed_check_in_button);
        detailedRateButton = (ImageView) v.findViewById(R.id.detailed_rate_button);
        detailedShareButton = (ImageView) v.findViewById(R.id.detailed_share_button);
        descriptionText = (TextView) v.findViewById(R.id.detailed_description);
        address = (TextView) v.findViewById(R.id.detailed_address);
        menuButton = (ImageView) v.findViewById(R.id.detailed_menu_button);
        title = (TextView) v.findViewById(R.id.detailed_title);

        detailedCheckInButton.setOnClickListener(this);
        detailedBookmarkButton.setOnClickListener(this);
        detailedShareButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        mapView = (MapView) v.findViewById(R.id.mapView);

        // The MapView has to receive its lifecycle calls by hand, because it isn't tied to the
        // fragment lifecycle on its own; onResume, onPause and onDestroyView pass on the rest.
        mapView.onCreate(bundle);
        mapView.onResume();
        infoLayout = (LinearLayout) v.findViewById(R.id.info_linear);
        workingHoursTextView = (TextView) v.findViewById(R.id.detailed_working_hours);
        phoneTextView = (TextView) v.findViewById(R.id.detailed_phone);

        emailTextView = (TextView) v.findViewById(R.id.detailed_email);

        detailedPhoneButton.setOnClickListener(this);
        detailedRateButton.setOnClickListener(this);
        specialOfferTextView.setOnClickListener(this);
        circlePageIndicator = (CirclePageIndicator) v.findViewById(R.id.detailed_viewpager_indicator);

        sampleLayout = (LinearLayout) v.findViewById(R.id.sample_layout);



        // A failure here is only logged; googleMap may then be null, which setUpDetailed checks
        // before configuring the map.
        try {
            MapsInitializer.initialize(mActivity);
        } catch(Exception e) {
            e.printStackTrace();
        }
        googleMap = mapView.getMap();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under company_id so that onActivityCreated can restore it.
        outState.putInt("company_id", id);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without saved state, the id set through setId is kept; with it, a missing key reads as
        // -1.
        if(savedInstanceState!=null ){
            id = savedInstanceState.getInt("company_id",-1);
        }

        slider.setClickable(false);
        // Bookmark state comes from preferences first, then cached Realm data is shown at once,
        // and only then does the server fetch start to refresh it.
        isBookmarked();
        setUpDetailed();
        getCompanyData();
    }




    /**
     * Fetches the detailed record, rewrites its JSON so Realm can store it, replaces the cached
     * copy for this id and redraws.
     */
    private void getCompanyData(){
        getCompanyDetailed(new FutureCallback<JsonObject>() {
            @Override
            public void onCompleted(Exception e, JsonObject result) {
                // A failed request arrives as a null result and is ignored, so the cached view
                // stays as it was.
                if (result!=null) {
                    JsonObject jsonObject = result.getAsJsonObject("data");
                    Gson gson = new Gson();
                    // Every field value false is turned into "[]" so that fields sent as false
                    // parse as empty lists for Realm.
                    JsonObject jsonObject1 = gson.fromJson(jsonObject.toString().replace("\":false", "\":[]"), JsonObject.class);
                    // The stored object's id is copied from basicInfo.id, because setUpDetailed
                    // and the delete above query on a top-level id.
                    jsonObject1.addProperty("id",jsonObject1.getAsJsonObject("basicInfo").get("id").getAsInt());
                    // Deleting the old rows and creating the new one in one transaction replaces
                    // the stored copy instead of adding a second one.
                    mActivity.realm.beginTransaction();
                     mActivity.realm.where(CompanyDetailedItem.class)
                            .equalTo("id", id)
                            .findAll().clear();
                    // Empty prices are written as "0" before Realm parses the JSON, e.g.
                    // "price":"" becomes "price":"0".
                    mActivity.realm.createObjectFromJson(CompanyDetailedItem.class, jsonObject1.toString().replaceAll("\"price\":\"\"", "\"price\":\"0\""));
                    mActivity.realm.commitTransaction();
                    // setUpDetailed runs while the flag is still true, so the fresh data rebuilds
                    // the whole view; clearing it afterwards makes later fetches update only the
                    // rating.
                    setUpDetailed();
                    shouldUpdateWholeView = false;


                }

            }
        });
    }

    /**
     * The activity is handed in because the fragment reads mActivity.realm and
     * mActivity.sharedPreferences throughout.
     */
    public static DetailedFragment newInstance(MainActivity ma){
        DetailedFragment clf = new DetailedFragment();
        clf.setmActivity(ma);
        return clf;
    }

    /**
     * Call this before the fragment starts; onActivityCreated queries Realm and the server with
     * this id.
     */
    public void setId(int id){
        this.id = id;
    }


    /**
     * The placeholder shows only when there are no photos; each slide's URL is Constants.INFOS_WEB
     * followed by that photo's origin path, in list order.
     */
    private void setUpSlider(){
        if(detailedItem.getPhoto().size() == 0){
            placeHolder.setVisibility(View.VISIBLE);
        }else{
            placeHolder.setVisibility(View.GONE);
        }

        ArrayList<GalleryItem> galleryItems = new ArrayList<GalleryItem>();
        for(int i = 0;i<detailedItem.getPhoto().size();i++) {
            GalleryItem galleryItem = new GalleryItem();
            galleryItem.setImageUrl(Constants.INFOS_WEB+detailedItem.getPhoto().get(i).getOrigin_path());
            galleryItems.add(galleryItem);
        }
        slider.setGallery(galleryItems);
        slider.setShouldBlurredImage(false);
        circlePageIndicator.setViewPager(slider);
        slider.setInterval(5000);
        slider.setStopScrollWhenTouch(true);
        slider.setAutoScrollDurationFactor(5);

    }



    /**
     * Reads the stored CompanyDetailedItem for id. If none exists, it falls back to the
     * CompanyListItem row; if one exists, it does a full or rating-only update depending on
     * shouldUpdateWholeView.
     */
    public void setUpDetailed(){
        ArrayList<CompanyDetailedItem> detailedItems = new ArrayList<>();
        detailedItems.addAll(mActivity.realm.where(CompanyDetailedItem.class)
                .equalTo("id", id)
                .findAll());
        if(detailedItems.size()>0){
            this.detailedItem = detailedItems.get(0);
            // A full rebuild runs for the cached item on start and again for the first fetched
            // item, which is why the info rows need viewsAdded.
            if(shouldUpdateWholeView){
                mapView.setVisibility(View.VISIBLE);
                address.setVisibility(View.VISIBLE);
                // The special-offer text is visible only when there is news, so a last news item
                // always exists when onClick reads it.
                if(this.detailedItem.getNews().size()>0){
                    specialOfferTextView.setVisibility(View.VISIBLE);
                }else{
                    specialOfferTextView.setVisibility(View.GONE);
                }
                setUpSlider();
                companyListItemRating.setText(this.detailedItem.getBasicInfo().getEstimate_average());
                descriptionText.setText(Html.fromHtml(this.detailedItem.getBasicInfo().getDescription()));
                address.setText(this.detailedItem.getBasicInfo().getAddress());


                if(googleMap!=null){
                    googleMap.setMyLocationEnabled(true);
                    googleMap.getUiSettings().setZoomControlsEnabled(false);
                    googleMap.getUiSettings().setAllGesturesEnabled(true);
                    googleMap.getUiSettings().setCompassEnabled(false);
                    // Only the first map entry is used: the camera zooms to level 15 there and a
                    // marker is placed; with no entries the map is hidden.
                    if(this.detailedItem.getMap().size()>0){
                        LatLng position = new LatLng(this.detailedItem.getMap().get(0).getLatitude(),
                                this.detailedItem.getMap().get(0).getLongitude());
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
                        googleMap.addMarker(new MarkerOptions()
                                .position(position));

                    }else{
                        mapView.setVisibility(View.GONE);
                    }

                }
                // Half alpha marks the menu as absent; onClick reads this alpha to choose between
                // opening MenuListFragment and showing a toast.
                if(this.detailedItem.getMenu().size()<1) {
                    menuButton.animate().alpha(0.5f).setDuration(300);
                }
                // This dimming is only visual; onClick checks AuthActivity.isRegistered itself
                // before opening the rate dialog.
                if(!AuthActivity.isRegistered){
                    detailedRateButton.animate().alpha(0.5f).setDuration(300);
                }
                title.setText(this.detailedItem.getBasicInfo().getName());

                // Each additional-info entry becomes a horizontal row: a red key ending in a
                // colon, e.g. Parking:, next to its content.
                if(!viewsAdded){
                    for(final CompanyAdditionalInfo additionalInfo : this.detailedItem.getAdditional_info()){
                        LinearLayout linearLayout = new LinearLayout(mActivity);
                        linearLayout.setLayoutParams(params);

                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        final TextView keyText =new TextView(mActivity);
                        TextView valueText =new TextView(mActivity);

                        //Setting the parameters to the TextView
                        keyText.setTextColor(getResources().getColor(R.color.red_color));
                        keyText.setLayoutParams(keyTextParams);
                        keyText.setGravity(Gravity.LEFT);
                        keyText.setText(additionalInfo.getField_type_name()+":");

                        valueText.setLayoutParams(valueTextParams);
                        valueText.setText(additionalInfo.getContent());


                        linearLayout.addView(keyText);
                        linearLayout.addView(valueText);
                        infoLayout.addView(linearLayout);
                    }
                }
                // It is set even when the list is empty, so a later rebuild never adds rows.
                viewsAdded = true;


                emailTextView.setText(this.detailedItem.getBasicInfo().getEmail());
                phoneTextView.setText(this.detailedItem.getBasicInfo().getPhone());


            }else{
                // After the first fetch, only the rating is refreshed, and the same average is
                // parsed to a float and written into the CompanyListItem with this item's id.
                companyListItemRating.setText(this.detailedItem.getBasicInfo().getEstimate_average());
                mActivity.realm.beginTransaction();
                (mActivity.realm.where(CompanyListItem.class)
                .equalTo("id", this.detailedItem.getId())
                .findFirst()).setEstimate_average(Float.parseFloat(this.detailedItem.getBasicInfo().getEstimate_average()));
                mActivity.realm.commitTransaction();
            }




        }else {

            // With no detailed record yet, the list row supplies rating and phone, while the
            // placeholder shows, the map is invisible and the address is hidden until a fetch
            // succeeds.
            CompanyListItem companyListItem = mActivity.realm.where(CompanyListItem.class)
                    .equalTo("id", id)
                    .findFirst();
            placeHolder.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.INVISIBLE);
            companyListItemRating.setText(String.valueOf(companyListItem.getEstimate_average()));

            phoneTextView.setText(companyListItem.getPhone());
            address.setVisibility(View.GONE);
        }
    }



    /**
     * Re-fetches the details; once the first fetch has cleared shouldUpdateWholeView, this only
     * updates the rating text and the list item.
     */
    public void updateRating(){
        getCompanyData();


    }

    /**
     * Scales by densityDpi / 160, e.g. 10dp at 320 dpi gives 20px and at 160 dpi gives 10px.
     */
    public float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    private LinearLayout sampleLayout;

    /**
     * Needs the activity, a detailed item with at least one map point and a known current
     * location; a missing location or missing map point each get their own toast.
     */
    private void getDirections(){
        if(mActivity!=null) {

           if(detailedItem!=null && detailedItem.getMap().size()>0) {
               if (mActivity.currentLocation != null) {
                   // Opens a Google Maps route from the current location (saddr) to the first map
                   // point (daddr), both given as latitude,longitude.
                   Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                           Uri.parse("http://maps.google.com/maps?saddr=" +
                                   mActivity.currentLocation.getLatitude()+","+mActivity.currentLocation.getLongitude()+
                                   "&daddr=" + detailedItem.getMap().get(0).getLatitude()+
                                   "," + detailedItem.getMap().get(0).getLongitude()));
                   startActivity(intent);
               } else {
                   Toast.makeText(mActivity, getResources().getString(R.string.enable_location), Toast.LENGTH_SHORT).show();
               }
           }else{
               Toast.makeText(mActivity,getString(R.string.company_no_location),Toast.LENGTH_SHORT).show();
           }

        }

    }


    @Override
    protected void startFragment(View v) {
        assignViews(v);
        params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin =(int) convertDpToPixel(10f,mActivity);
        params.rightMargin = params.leftMargin;
        keyTextParams = new TableRow.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,1);
        valueTextParams = new TableRow.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,2);
        valueTextParams.gravity = Gravity.CENTER_VERTICAL;
        // This margin is 5 raw pixels, unlike the 10dp row margins.
        valueTextParams.leftMargin = 5;
    }




    /**
     * Toggles this id in the bookmark string, then calls isBookmarked again so the button's
     * selected state matches the saved value.
     */
    private void addToBookmarks(){
        SharedPreferences.Editor editor = mActivity.sharedPreferences.edit();
        if(!isBookmarked()){
            // Each bookmark is stored as #id#, so adding 12 and then 5 gives "#12#,#5#," and
            // removing 12 leaves "#5#,".
            editor.putString(Constants.BOOKMARKS,mActivity.sharedPreferences.getString(Constants.BOOKMARKS,"")+"#"+id+"#,");
            editor.commit();
        }else{
            editor.putString(Constants.BOOKMARKS,mActivity.sharedPreferences.getString(Constants.BOOKMARKS,"").replace("#"+id+"#,",""));
            editor.commit();
        }isBookmarked();

    }



    /**
     * Sends {"method","lang","hash","args":[{"id":id}]} as the form field data to
     * Constants.BASE_URL and delivers the parsed JSON object, or an exception, to listener.
     */
    private void getCompanyDetailed(FutureCallback<JsonObject> listener){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("method", Constants.METHOD_GET_DETAILED);
        jsonObject.addProperty("lang", AuthActivity.currentLang);
        jsonObject.addProperty("hash", Constants.HASH);
        JsonArray argArr = new JsonArray();
        JsonObject idObj = new JsonObject();
        idObj.addProperty("id", id);
        argArr.add(idObj);
        jsonObject.add("args", argArr);
        Log.d("data",jsonObject.toString());
        Builders.Any.B request = Ion.with(this)
                .load(Constants.BASE_URL);
        request.setLogging("Ion", Log.VERBOSE);
        request.setBodyParameter("data", jsonObject.toString());
        request.asJsonObject()
                .setCallback(listener);
    }

    @Override
    public void onClick(View v) {
        // Checks each known button id in turn.
        if(v.getId()==detailedCheckInButton.getId()){
            getDirections();
        }else if(v.getId() == detailedBookmarkButton.getId()){
            addToBookmarks();
        }else if(v.getId() == detailedShareButton.getId()){
            shareCompany();
        }else if(v.getId()==menuButton.getId()){
            if(mActivity!=null){
                // Opens the menu dialog only when the button is at full alpha and a detailed item
                // with a menu list exists; otherwise it shows a toast.
                if(menuButton.getAlpha()>0.5f && detailedItem!=null && detailedItem.getMenu()!=null) {
                    menuListFragment = MenuListFragment.newInstance(mActivity, detailedItem.getMenu());
                    FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
                    menuListFragment.show(ft, "");
                }else{
                    Toast.makeText(mActivity,getString(R.string.no_food_menu),Toast.LENGTH_SHORT).show();
                }
            }
        }else if(v.getId() == detailedPhoneButton.getId()){
            // Several numbers are stored in one ";"-separated string, e.g. "555;777" opens a
            // chooser with two entries, while "555" is dialed directly.
            String [] phones = phoneTextView.getText().toString().split(";");
            if(phones.length>1){
                createPhoneDialerDialog(phones);
            }else{
                callPhone(phones[0]);
            }

        }else if(v.getId() == detailedRateButton.getId()){
            // Nothing happens, not even a toast, when the activity, the detailed item or the
            // network is missing.
            if(mActivity!=null && detailedItem!=null && mActivity.isNetworkAvailable()){
                if(AuthActivity.isRegistered) {
                    RateDialogFragment rateDialogFragment = RateDialogFragment.newInstance(mActivity, detailedItem.getId(), this);
                    FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
                    rateDialogFragment.show(ft, "");
                }else{
                    Toast.makeText(mActivity,getResources().getString(R.string.please_register),Toast.LENGTH_SHORT).show();
                }
            }

        }else if(v.getId() == specialOfferTextView.getId()){
            // Opens the news item last in the list.
            int length =detailedItem.getNews().size();
            SpecialOfferFragment specialOfferFragment = SpecialOfferFragment.newInstance(mActivity, detailedItem.getNews().get(length-1).getId());
            FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
            specialOfferFragment.show(ft, "");
        }

    }

    /**
     * ACTION_CALL places the call straight away instead of opening the dialer, which on Android
     * requires the CALL_PHONE permission.
     */
    private void callPhone(String phoneNumber){
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * Lists the numbers under a centered custom title with a cancel button; tapping a row dials
     * it.
     */
    private void createPhoneDialerDialog(final String[] phones){
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        TextView title = new TextView(mActivity);
        title.setText(getString(R.string.choose_phone));
        title.setPadding(10, 15,10, 15);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        title.setTextSize(22);
        builder.setCustomTitle(title);
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });



        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_1);

        for (String phone : phones) {
            arrayAdapter.add(phone);
        }


        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row index, and it matches phones because the adapter was
                // filled in array order.
                callPhone(phones[which]);
            }
        });
        builder.show();
    }

    /**
     * Shares the company page URL (Constants.INFOS_WEB followed by the id) as plain text through a
     * chooser.
     */
    private void shareCompany(){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, Constants.INFOS_WEB+id);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Besides returning the answer, this sets the bookmark button's selected state, so it is also
     * called just to refresh the button; the # delimiters keep id 1 from matching inside #12#.
     */
    private boolean isBookmarked(){
        boolean isBookmarked = false;
        String bookmarks = mActivity.sharedPreferences.getString(Constants.BOOKMARKS,"");
        if (bookmarks.contains("#"+id+"#")) {
            detailedBookmarkButton.setSelected(true);
            isBookmarked = true;
        }else{
            detailedBookmarkButton.setSelected(false);
        }
        return isBookmarked;
    }
}
