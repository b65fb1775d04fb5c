/*
 * Shows a list of MenuItem groups in an expandable list inside a dialog with no title, plus a
 * price text view that opens and closes the first group. newInstance copies the given items and
 * stores the activity, and onCreateView later hands both to MenuListAdapter, so the fragment only
 * has data when it is created through newInstance. Opening any later group closes group 0, while
 * the price view opens or closes group 0 directly.
 */
package ge.infos.infocity.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.TextView;

import ge.infos.infocity.R;
import ge.infos.infocity.activities.MainActivity;
import ge.infos.infocity.data.MenuItem;
import ge.infos.infocity.data.adapters.MenuListAdapter;

import io.realm.RealmList;

import java.util.ArrayList;

public class MenuListFragment extends DialogFragment {
    private ExpandableListView menuList;
    private MainActivity mainActivity;
    public MenuListAdapter menuListAdapter;
    private View rootView;
    /**
     * Filled once in newInstance with the RealmList's elements, so the adapter works on this
     * separate ArrayList rather than on the Realm list itself.
     */
    private ArrayList<MenuItem> menuItems = new ArrayList<>();
    public TextView priceAmount;

    public static MenuListFragment newInstance(MainActivity ma, RealmList<MenuItem> menuItems) {
        MenuListFragment menuListFragment = new MenuListFragment();
        menuListFragment.menuItems.addAll(menuItems);
        menuListFragment.mainActivity = ma;
        return menuListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dialog_menu_list, container, false);

        menuList = (ExpandableListView) rootView.findViewById(R.id.menu_list);
        // Reads mainActivity and menuItems, which only newInstance sets; a fragment built with the
        // bare constructor gives the adapter a null activity and an empty list.
        menuListAdapter = new MenuListAdapter(mainActivity, menuItems);

        menuList.setAdapter(menuListAdapter);

        priceAmount = (TextView) rootView.findViewById(R.id.price_amount_text_view);

        menuList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Only a group after the first closes group 0; expanding group 0 leaves other open
                // groups alone. For example, expanding group 2 while group 0 is open collapses
                // group 0.
                if (groupPosition > 0) {
                    if (menuList.isGroupExpanded(0)) {
                        menuList.collapseGroup(0);
                    }
                }
            }
        });

        priceAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the price view toggles group 0. Expanding it this way fires the expand
                // listener with position 0, which does nothing.
                if (!menuList.isGroupExpanded(0)) {
                    menuList.expandGroup(0);
                } else {
                    menuList.collapseGroup(0);
                }
            }
        });

        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before the dialog gets its content view, which is
        // why it is requested here rather than in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }
}
