/*
 * Fragment with no layout id and an empty startFragment; its factory builds an EventListFragment
 * bound to the given activity.
 */
package ge.infos.infocity.fragments;

import android.view.View;

import ge.infos.infocity.activities.MainActivity;

public class FragmentCompanyNewsList extends BaseFragment{
    public FragmentCompanyNewsList(){

    }

    public static EventListFragment newInstance(MainActivity ma) {
        EventListFragment els = new EventListFragment();
        els.setmActivity(ma);
        return els;
    }




    @Override
    protected void startFragment(View v) {

    }
}
