package ge.infos.infocity.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import ge.infos.infocity.R;
import ge.infos.infocity.activities.MainActivity;
import ge.infos.infocity.data.company.CompanyNewsItem;

/**
 * Dialog showing a company's special offer: one cached news item's title and its HTML
 * description. The activity is kept in a field, not in arguments, as in MenuListFragment.
 */
public class SpecialOfferFragment extends DialogFragment {
    private MainActivity mainActivity;
    private int newsId;

    /**
     * The news item with this id must be in the Realm cache when the dialog is shown.
     */
    public static SpecialOfferFragment newInstance(MainActivity ma, int newsId) {
        SpecialOfferFragment specialOfferFragment = new SpecialOfferFragment();
        specialOfferFragment.mainActivity = ma;
        specialOfferFragment.newsId = newsId;
        return specialOfferFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated against the container but not attached to it; the dialog attaches
        // it.
        View rootView = inflater.inflate(R.layout.fragment_dialog_special_offer, container, false);
        TextView title = (TextView) rootView.findViewById(R.id.special_offer_title);
        TextView description = (TextView) rootView.findViewById(R.id.special_offer_description);

        // Uses the activity's Realm, so that Realm must still be open when the dialog builds its
        // view.
        CompanyNewsItem newsItem = mainActivity.realm.where(CompanyNewsItem.class).equalTo("id", newsId).findFirst();
        title.setText(newsItem.getTitle());
        // The description is HTML; its tags are rendered as styling rather than shown as text.
        description.setText(Html.fromHtml(newsItem.getDescription()));
        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature must be requested before the dialog's content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
