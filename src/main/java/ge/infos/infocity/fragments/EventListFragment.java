/*
 * Lists every EventListItem stored in Realm and opens an EventFragment for the tapped event
 * through the activity's addFragment.
 */
package ge.infos.infocity.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import ge.infos.infocity.R;
import ge.infos.infocity.activities.MainActivity;
import ge.infos.infocity.data.adapters.EventListAdapter;
import ge.infos.infocity.data.event.EventListItem;

import java.util.ArrayList;

public class EventListFragment extends BaseFragment {
    ArrayList<EventListItem> eventListItems = new ArrayList<>();
    public EventListFragment() {
        layoutId = R.layout.fragment_events_layout;
    }

    public static EventListFragment newInstance(MainActivity ma) {
        EventListFragment els = new EventListFragment();
        els.setmActivity(ma);
        return els;
    }




    @Override
    protected void startFragment(View v) {
        ListView listView = (ListView) v.findViewById(R.id.events_listview);
        // Clearing first means a repeated start does not duplicate rows.
        eventListItems.clear();
        eventListItems.addAll(mActivity.realm.where(EventListItem.class).findAll());
        listView.setAdapter(new EventListAdapter(mActivity, eventListItems));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter shows, so the tapped row's id is
                // passed on.
                EventFragment eventFragment = EventFragment.newInstance(mActivity,eventListItems.get(position).getId());
                mActivity.addFragment(eventFragment);
            }
        });
    }
}
