package ge.infos.infocity.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ge.infos.infocity.R;
import ge.infos.infocity.activities.AuthActivity;
import ge.infos.infocity.data.Constants;
import ge.infos.infocity.data.company.CountryCity;

import java.util.ArrayList;

/**
 * The cities of the toolbar spinner, titled in AuthActivity.currentLang (English, Russian, or
 * Georgian for anything else). The list is kept as given, so refilling it and calling
 * notifyDataSetChanged updates the spinner; an item's id is the city's id.
 */
public class CountrySpinnerAdapter extends BaseAdapter {
    private final ArrayList<CountryCity> cities;
    private final LayoutInflater inflater;

    public CountrySpinnerAdapter(ArrayList<CountryCity> cities, Context context) {
        this.cities = cities;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public CountryCity getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the city's own, so the spinner's getSelectedItemId() gives the chosen city's
        // id directly.
        return cities.get(position).getId();
    }

    /**
     * The chosen city as it sits in the toolbar.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, R.layout.layout_spinner_city);
    }

    /**
     * A city in the opened list.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, R.layout.layout_spinner_city_dropdown);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        // Both layouts must contain spinner_city_title, or binding fails.
        View view = convertView != null ? convertView : inflater.inflate(layout, parent, false);
        ((TextView) view.findViewById(R.id.spinner_city_title)).setText(getTitle(cities.get(position)));
        return view;
    }

    private String getTitle(CountryCity city) {
        // Comparing from the constant side lets a null currentLang fall through to Georgian.
        if (Constants.LANG_ENG.equals(AuthActivity.currentLang)) {
            return city.getTitle_eng();
        } else if (Constants.LANG_RUS.equals(AuthActivity.currentLang)) {
            return city.getTitle_rus();
        }
        return city.getTitle_geo();
    }
}
