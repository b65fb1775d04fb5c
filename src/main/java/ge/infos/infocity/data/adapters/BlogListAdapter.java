/*
 * Feeds a list view from a list of BlogListItem objects: getCount and getItem read the held list,
 * and getView fills each row with the post's title.
 */
package ge.infos.infocity.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ge.infos.infocity.R;
import ge.infos.infocity.data.BlogListItem;

import java.util.ArrayList;

/**
 * Rows of blog posts, each showing the post's title.
 */
public class BlogListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Held by reference, not copied, so the caller's later changes show after
     * notifyDataSetChanged.
     */
    private final ArrayList<BlogListItem> posts;

    public BlogListAdapter(Context context, ArrayList<BlogListItem> posts) {
        this.inflater = LayoutInflater.from(context);
        this.posts = posts;
    }

    @Override
    public int getCount() {
        return posts.size();
    }

    @Override
    public BlogListItem getItem(int position) {
        return posts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as id, so an id names a row slot, not a post.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and only its title text is reset.
        View row = convertView != null ? convertView
                : inflater.inflate(R.layout.layout_blog_list_item, parent, false);
        ((TextView) row.findViewById(R.id.blog_item_title)).setText(posts.get(position).getTitle());
        return row;
    }
}
