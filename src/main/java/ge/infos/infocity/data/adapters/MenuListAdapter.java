/*
 * Backs an expandable list over a list of MenuItem objects: groups map one to one onto the list,
 * each with exactly one child. getGroupView shows the title and the formatted price, and
 * getChildView reads the description through getChild. Ids are positions and are declared
 * unstable, and children can't be selected.
 */
package ge.infos.infocity.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import ge.infos.infocity.R;
import ge.infos.infocity.data.MenuItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * The food menu: a group per dish showing its title and price, with the dish's description as
 * the group's single child.
 */
public class MenuListAdapter extends BaseExpandableListAdapter {
    private final LayoutInflater inflater;
    /**
     * Kept by reference, so the caller's later edits show after notifyDataSetChanged.
     */
    private final ArrayList<MenuItem> items;
    /**
     * Prices without needless decimals: 12.0 shows as "12", 12.5 as "12.5".
     */
    private final DecimalFormat priceFormat = new DecimalFormat("0.##");

    public MenuListAdapter(Context context, ArrayList<MenuItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every dish has exactly one child, its description, even when that description is empty
        // or null.
        return 1;
    }

    @Override
    public MenuItem getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    /**
     * The description of the dish.
     */
    @Override
    public String getChild(int groupPosition, int childPosition) {
        return items.get(groupPosition).getDescription();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // This is always 0, since each dish has one child; because hasStableIds returns false, the
        // list doesn't rely on these ids across changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : inflater.inflate(R.layout.layout_menu_group, parent, false);
        MenuItem item = items.get(groupPosition);
        ((TextView) row.findViewById(R.id.menu_item_title)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.menu_item_price)).setText(priceFormat.format(item.getPrice()));
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : inflater.inflate(R.layout.layout_menu_child, parent, false);
        ((TextView) row.findViewById(R.id.menu_item_description)).setText(getChild(groupPosition, childPosition));
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false makes the description row ignore taps; only groups respond by expanding
        // and collapsing.
        return false;
    }
}
