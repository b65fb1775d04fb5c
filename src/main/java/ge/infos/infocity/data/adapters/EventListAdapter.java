/*
 * Lists EventListItem objects as rows: getView fills the title and company name, and builds the
 * date range by calling join once for the start and once for the end.
 */
package ge.infos.infocity.data.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ge.infos.infocity.R;
import ge.infos.infocity.data.event.EventListItem;

import java.util.ArrayList;

/**
 * Rows of events: title, company name, and the dates as "start date start time - end date end
 * time".
 */
public class EventListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final ArrayList<EventListItem> events;

    public EventListAdapter(Context context, ArrayList<EventListItem> events) {
        this.inflater = LayoutInflater.from(context);
        this.events = events;
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public EventListItem getItem(int position) {
        return events.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the event's own id rather than the position, so the id stays with the event when
        // rows shift.
        return events.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : inflater.inflate(R.layout.layout_event_list_item, parent, false);
        EventListItem event = events.get(position);
        ((TextView) row.findViewById(R.id.event_item_title)).setText(event.getTitle());
        ((TextView) row.findViewById(R.id.event_item_company)).setText(event.getCompany_name());
        ((TextView) row.findViewById(R.id.event_item_dates)).setText(
                join(event.getStart_date(), event.getStart_time()) + " - " + join(event.getEnd_date(), event.getEnd_time()));
        return row;
    }

    /**
     * A date and a time with a space between, leaving out whichever is missing.
     */
    private static String join(String date, String time) {
        // A null part becomes empty and stray spaces are cut, so the join below never doubles a
        // space.
        date = date == null ? "" : date.trim();
        time = time == null ? "" : time.trim();
        // The outer trim drops the lone space when one part is empty: date "D" with a null time
        // gives "D", and both missing give "", so the row then reads " - ".
        return (date + " " + time).trim();
    }
}
