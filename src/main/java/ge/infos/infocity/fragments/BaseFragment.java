package ge.infos.infocity.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ge.infos.infocity.activities.MainActivity;

/**
 * Base for screens that inflate layoutId and then hand the view to startFragment. Subclasses must
 * set layoutId in their constructor and get mActivity through setmActivity before display; a
 * fragment recreated with its activity takes the new activity when its view is made.
 */
public abstract class BaseFragment extends Fragment {
    protected MainActivity mActivity;
    protected int layoutId;
    protected Bundle bundle;

    public void setmActivity(MainActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = (MainActivity) getActivity();
        View v = inflater.inflate(layoutId, container, false);
        // Saved state is kept so subclasses can read it during startFragment.
        bundle = savedInstanceState;
        startFragment(v);
        return v;
    }

    protected abstract void startFragment(View v);
}
