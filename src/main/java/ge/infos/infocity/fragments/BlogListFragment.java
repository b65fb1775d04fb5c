/*
 * Shows blog posts from the local Realm cache and then refreshes them from the server.
 * startFragment fills the list from Realm at once, then posts a request through Ion. When a
 * response arrives, every stored BlogListItem is replaced by the received ones inside one
 * transaction, and the list is rebuilt from Realm. Tapping a row opens BlogPostDetailed with that
 * post's description. mActivity and its realm must be set before the view is made.
 */
package ge.infos.infocity.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import ge.infos.infocity.R;
import ge.infos.infocity.activities.AuthActivity;
import ge.infos.infocity.activities.MainActivity;
import ge.infos.infocity.data.BlogListItem;
import ge.infos.infocity.data.Constants;
import ge.infos.infocity.data.adapters.BlogListAdapter;

import java.util.ArrayList;

public class BlogListFragment extends BaseFragment {

    BlogListAdapter blogListAdapter;
    ListView blogListView;
    /**
     * Holds the posts behind the adapter; the click listener indexes it by row position, so both
     * must come from the same fill.
     */
    ArrayList<BlogListItem> blogListItems = new ArrayList<>();

    public BlogListFragment() {
        layoutId = R.layout.layout_blog_list;
    }

    public static BlogListFragment newInstance(MainActivity activity) {
        BlogListFragment blogListFragment = new BlogListFragment();
        blogListFragment.setmActivity(activity);
        return blogListFragment;
    }

    private void setUpBlogPosts() {
        // Cleared first because this runs twice, once for the cache and again after the refresh,
        // and would otherwise list each post twice.
        blogListItems.clear();

        blogListItems.addAll(mActivity.realm.where(BlogListItem.class).findAll());

        blogListAdapter = new BlogListAdapter(mActivity, blogListItems);
        blogListView.setAdapter(blogListAdapter);

        blogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BlogPostDetailed blogPostDetailed = BlogPostDetailed.newInstance(mActivity, blogListItems.get(position).getDescription());
                mActivity.addFragment(blogPostDetailed);
            }
        });
    }

    @Override
    protected void startFragment(View v) {
        blogListView = (ListView) v.findViewById(R.id.blog_list);

        setUpBlogPosts();

        getBlogPosts(new FutureCallback<JsonObject>() {
            @Override
            public void onCompleted(Exception e, JsonObject result) {
                // A null result, as when the request fails, leaves both the shown list and the
                // stored posts as they were.
                if (result != null) {

                    JsonArray jsonArray = result.getAsJsonArray("data");
                    // Every field value false becomes "[]", so fields that come back as false
                    // parse as empty lists.
                    String parsedString = jsonArray.toString().replace("\":false", "\":[]");

                    mActivity.realm.beginTransaction();
                    // Deleting every stored post before the import drops posts that the server no
                    // longer returns.
                    mActivity.realm.where(BlogListItem.class).findAll().clear();
                    mActivity.realm.createAllFromJson(BlogListItem.class, parsedString);
                    mActivity.realm.commitTransaction();

                    setUpBlogPosts();
                }
            }
        });
    }

    public void getBlogPosts(FutureCallback<JsonObject> listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("method", Constants.METHOD_GET_BLOG_POSTS);
        jsonObject.addProperty("lang", AuthActivity.currentLang);
        jsonObject.addProperty("hash", Constants.HASH);

        Ion.with(this).load(Constants.BASE_URL)
                .setBodyParameter("data", jsonObject.toString()).asJsonObject()
                .setCallback(listener);
    }
}
