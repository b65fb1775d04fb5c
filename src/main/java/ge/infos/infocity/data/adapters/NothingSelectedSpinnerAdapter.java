package ge.infos.infocity.data.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

/**
 * Wraps a spinner adapter and puts a placeholder row in front of it, so the spinner can show a
 * prompt until something is chosen. Position 0 is the placeholder (id -1, not selectable in the
 * drop-down); position p > 0 is the wrapped adapter's p - 1. Observers are registered on the
 * wrapped adapter, so its notifyDataSetChanged reaches the spinner.
 */
public class NothingSelectedSpinnerAdapter implements SpinnerAdapter, ListAdapter {
    /**
     * Number of rows put in front of the wrapped ones; every wrapped position is shifted by it.
     * With EXTRA 1, spinner row 3 is wrapped row 2.
     */
    private static final int EXTRA = 1;

    private final SpinnerAdapter adapter;
    private final int nothingSelectedLayout;
    private final Context context;
    private final String prompt;
    private final LayoutInflater inflater;

    /**
     * @param nothingSelectedLayout layout shown for the placeholder; the prompt is put into its
     *                              android.R.id.text1 TextView, which may be the root itself
     */
    public NothingSelectedSpinnerAdapter(SpinnerAdapter adapter, int nothingSelectedLayout, Context context, String prompt) {
        this.adapter = adapter;
        this.nothingSelectedLayout = nothingSelectedLayout;
        this.context = context;
        this.prompt = prompt;
        // Built once here and reused for every placeholder row.
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The placeholder is counted even when the wrapped adapter is empty, so the prompt shows.
     */
    @Override
    public int getCount() {
        return adapter.getCount() + EXTRA;
    }

    @Override
    public Object getItem(int position) {
        // The placeholder has no item, so a selection at position 0 reads back null.
        return position == 0 ? null : adapter.getItem(position - EXTRA);
    }

    @Override
    public long getItemId(int position) {
        return position == 0 ? -1 : adapter.getItemId(position - EXTRA);
    }

    /**
     * Views are never handed back for reuse, because the placeholder and the wrapped rows differ.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            View view = inflater.inflate(nothingSelectedLayout, parent, false);
            TextView text = (TextView) view.findViewById(android.R.id.text1);
            if (text != null) {
                text.setText(prompt);
            }
            return view;
        }
        return adapter.getView(position - EXTRA, null, parent);
    }

    /**
     * The placeholder takes no room in the opened list.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return new View(context);
        }
        return adapter.getDropDownView(position - EXTRA, null, parent);
    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type is reported, so a placeholder view may come back as convertView. Both
        // view methods ignore convertView for that reason.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        // Reports only the wrapped adapter, so this counts as empty while getCount is still 1.
        return adapter.isEmpty();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers go straight to the wrapped adapter; this wrapper never sends notifications
        // itself.
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Must stay false, because lists ask isEnabled only when this is false.
        return false;
    }

    /**
     * The placeholder can't be picked from the opened list.
     */
    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }
}
