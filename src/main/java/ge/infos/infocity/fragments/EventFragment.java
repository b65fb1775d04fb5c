/*
 * Shows one event's HTML description in a WebView. startFragment sets up the WebView and requests
 * the event by id, and the callback loads the description of the first returned record; the id is
 * saved and restored under event_id.
 */
package ge.infos.infocity.fragments;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;

import ge.infos.infocity.R;
import ge.infos.infocity.activities.AuthActivity;
import ge.infos.infocity.activities.MainActivity;
import ge.infos.infocity.data.Constants;

public class EventFragment extends BaseFragment {
    WebView webView;
    int id;
    String data;
    public EventFragment(){
        layoutId = R.layout.fragment_event;
    }


    /**
     * The id has to be set here, because the request is sent from startFragment. A recreated
     * fragment reads it back from its saved state.
     */
    public static EventFragment newInstance(MainActivity activity, int id){
        EventFragment eventFragment = new EventFragment();
        eventFragment.id = id;
        eventFragment.mActivity = activity;
        return eventFragment;
    }

    @Override
    protected void startFragment(View v) {
        if (bundle != null) {
            // When bundle is present, it overrides the id from newInstance; a missing event_id key
            // reads as 0.
            id = bundle.getInt("event_id");
        }
        webView = (WebView) v.findViewById(R.id.event_detailed_webview);

        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        webView.setWebChromeClient (new WebChromeClient ());
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setAppCacheEnabled(true);
        // Cached content is used whenever available, and the network only otherwise.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        getEventDetailed(new FutureCallback<JsonObject>() {
            @Override
            public void onCompleted(Exception e, JsonObject result) {
                // The page is loaded only when the response holds at least one record; otherwise
                // the WebView stays empty.
                if (result!=null && result.getAsJsonArray("data").size()>0){
                    JsonArray dataJson = result.getAsJsonArray("data");
                    data =  dataJson.get(0).getAsJsonObject().get("description").getAsString();
                    webView.loadDataWithBaseURL(null, data , "text/html", "utf-8", null);
                }
            }
        });
    }
    private void getEventDetailed(FutureCallback<JsonObject> listener){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("method",Constants.METHOD_GET_EVENT_DETAILED);
        // The language saved in preferences under lang wins, and AuthActivity.currentLang is the
        // fallback.
        jsonObject.addProperty("lang", mActivity.sharedPreferences.getString("lang", AuthActivity.currentLang));
        jsonObject.addProperty("hash", Constants.HASH);
        JsonArray argArr = new JsonArray();
        JsonObject idObj = new JsonObject();
        idObj.addProperty("id",id);
        argArr.add(idObj);
        jsonObject.add("args", argArr);
        Builders.Any.B request = Ion.with(this)
                .load(Constants.BASE_URL);
        request.setBodyParameter("data",jsonObject.toString());
        request.asJsonObject()
                .setCallback(listener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("event_id", id);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The WebView is destroyed as soon as the fragment stops.
        webView.destroy();
    }


}
