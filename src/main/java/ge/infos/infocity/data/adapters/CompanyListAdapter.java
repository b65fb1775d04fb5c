/*
 * Binds CompanyListItem objects to list rows: the count and items come straight from the held
 * list, and getView looks up each row's three text views and fills them from the item at that
 * position.
 */
package ge.infos.infocity.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ge.infos.infocity.R;
import ge.infos.infocity.data.company.CompanyListItem;

import java.util.ArrayList;

/**
 * Rows of companies: title, category name and average rating. The list is used as given, so a
 * later change to it shows after notifyDataSetChanged.
 */
public class CompanyListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final ArrayList<CompanyListItem> companies;

    public CompanyListAdapter(Context context, ArrayList<CompanyListItem> companies) {
        this.inflater = LayoutInflater.from(context);
        this.companies = companies;
    }

    @Override
    public int getCount() {
        return companies.size();
    }

    @Override
    public CompanyListItem getItem(int position) {
        return companies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as id, so an id names a row slot rather than a company.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reusing convertView avoids inflating a new row on each scroll; all three text views are
        // set again below, so nothing from the earlier company stays.
        View row = convertView != null ? convertView
                : inflater.inflate(R.layout.layout_company_list_item, parent, false);
        TextView title = (TextView) row.findViewById(R.id.company_item_title);
        TextView category = (TextView) row.findViewById(R.id.company_item_category);
        TextView rating = (TextView) row.findViewById(R.id.company_item_rating);

        CompanyListItem item = companies.get(position);
        title.setText(item.getTitle());
        category.setText(item.getCategory_name());
        // The number is turned into a string first, because passing an int straight to setText
        // would choose the overload that takes a string resource id.
        rating.setText(String.valueOf(item.getEstimate_average()));
        return row;
    }
}
