/*
 * Lets the user give a company a star rating from 1 to 5 with a text comment in a dialog with no
 * title, posts it to the server and remembers it locally. newInstance stores the company id, the
 * host activity and the DetailedFragment to notify. onCreateView runs assignViews, which wires the
 * buttons and pre-fills the stars and text from SharedPreferences keys built from the id. Tapping
 * a star sets rate and a flag that the save button checks before sendRating posts the request. A
 * successful reply writes the same keys, tells DetailedFragment to refresh and closes the dialog,
 * while showShareDialog and shareCompany offer a plain-text link to the company.
 */
package ge.infos.infocity.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import ge.infos.infocity.R;
import ge.infos.infocity.activities.AuthActivity;
import ge.infos.infocity.activities.MainActivity;
import ge.infos.infocity.data.Constants;

public class RateDialogFragment extends DialogFragment {
    private MainActivity mainActivity;
    /**
     * Company id, used in the SharedPreferences keys, the request's company_id and the share link.
     */
    private int id;
    private View rootView;
    private DetailedFragment detailedFragment;
    /**
     * Stays false until a star is tapped in this dialog. A rating restored by fillRate does not
     * set it, so an earlier rating must be tapped again before it can be saved.
     */
    private boolean atLeastOneStarSelected = false;
    /**
     * Ranges from 1 to 5 once a star is tapped and is 0 before that.
     */
    private int rate;
    public static RateDialogFragment newInstance(MainActivity mainActivity, int id, DetailedFragment detailedFragment) {
        RateDialogFragment rateDialogFragment = new RateDialogFragment();
        rateDialogFragment.detailedFragment = detailedFragment;
        rateDialogFragment.id = id;
        rateDialogFragment.mainActivity = mainActivity;
        return rateDialogFragment;
    }

    /**
     * Selects every star whose index is up to and including which and clears the rest; for
     * example, which = 2 selects stars 0, 1 and 2 and clears stars 3 and 4.
     */
    private void fillStars(int which) {
        for (int i = 0; i < stars.length; i++) {
            if (i <= which) {
                stars[i].setSelected(true);
            } else {
                stars[i].setSelected(false);
            }
        }
    }

    /**
     * Fills the stars array in order from star_1 to star_5, so an array index i stands for a
     * rating of i + 1. It also sets rateText before fillRate reads it.
     */
    private void assignViews(View v) {
        stars[0] = (ImageButton) v.findViewById(R.id.star_1);
        stars[1] = (ImageButton) v.findViewById(R.id.star_2);
        stars[2] = (ImageButton) v.findViewById(R.id.star_3);
        stars[3] = (ImageButton) v.findViewById(R.id.star_4);
        stars[4] = (ImageButton) v.findViewById(R.id.star_5);

        rateText = (EditText) v.findViewById(R.id.rate_edittext);
        saveButton = (Button) v.findViewById(R.id.rate_save_button);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (atLeastOneStarSelected) {
                    sendRating(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject result) {
                            // A null result means the request failed; an error toast is shown and
                            // the dialog closes. A reply whose success is false does nothing, and
                            // the dialog stays open.
                            if (result != null) {
                                if (result.get("success").getAsBoolean()) {
                                    // The rating is stored only after the server accepts it, under
                                    // keys ending in the company id, which fillRate reads back the
                                    // next time the dialog opens.
                                    SharedPreferences.Editor editor = mainActivity.sharedPreferences.edit();
                                    editor.putInt("ratePoint_" + id, rate);
                                    editor.putString("rateText_" + id, rateText.getText().toString());
                                    editor.commit();
                                    // commit writes synchronously, so the stored values are in
                                    // place before detailedFragment.updateRating runs.
                                    detailedFragment.updateRating();
                                    Toast.makeText(mainActivity, getResources().getString(R.string.thanks_rating), Toast.LENGTH_SHORT).show();
                                    dismiss();
                                }
                            } else {
                                Toast.makeText(mainActivity, "Error", Toast.LENGTH_SHORT).show();
                                dismiss();
                            }
                        }
                    });
                } else {
                    Toast.makeText(mainActivity, getResources().getString(R.string.at_least_one_star), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Changes only how the stars look; rate and atLeastOneStarSelected are not touched.
        fillRate();

        for (ImageButton star : stars) {
            star.setOnClickListener(starClickListener);
        }
    }

    private void fillRate() {
        int oldRate = mainActivity.sharedPreferences.getInt("ratePoint_" + id, 0);
        String oldRateText = mainActivity.sharedPreferences.getString("rateText_" + id, "");
        // A stored 0, or no entry, means there is no earlier rating, yet the first star is still
        // drawn selected. A stored 4 selects stars 0 to 3.
        if (oldRate == 0) {
            fillStars(0);
        } else {
            fillStars(oldRate - 1);
        }

        rateText.setText(oldRateText);
    }

    /**
     * Both buttons close the alert and this rating dialog as well; only the neutral one, labelled
     * OK, shares the link first.
     */
    private void showShareDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(mainActivity).create();
        alertDialog.setTitle("Share");
        alertDialog.setMessage(mainActivity.getString(R.string.share));

        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                shareCompany();
                dialog.dismiss();
                dismiss();
            }
        });

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dismiss();
            }
        });


        alertDialog.show();
    }

    private void shareCompany() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The shared text is the company id appended to Constants.INFOS_WEB, offered as plain text
        // through the system chooser.
        sendIntent.putExtra(Intent.EXTRA_TEXT, Constants.INFOS_WEB + id);
        startActivity(Intent.createChooser(sendIntent, "Share"));
    }
    /**
     * Builds a JSON envelope holding method, lang and hash, plus an args object with the company
     * id, rate, the Facebook session's access token and the comment. It then posts the envelope as
     * the form field data to Constants.BASE_URL, and listener receives either the parsed JSON
     * reply or the error.
     */
    private void sendRating(FutureCallback<JsonObject> listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("method", Constants.METHOD_EDIT_RATING);
        jsonObject.addProperty("lang", AuthActivity.currentLang);
        jsonObject.addProperty("hash", Constants.HASH);
        JsonObject args = new JsonObject();
        args.addProperty("company_id", id);
        args.addProperty("point", rate);
        args.addProperty("access_token", mainActivity.simpleFacebook.getSession().getAccessToken());
        args.addProperty("comment", rateText.getText().toString());
        jsonObject.add("args", args);

        Ion.with(this)
                .load(Constants.BASE_URL)
                .setBodyParameter("data", jsonObject.toString())
                .asJsonObject()
                .setCallback(listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dialog_rate, container, false);
        assignViews(rootView);
        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart shows the dialog, so its window is sized here: full width, a height that
        // fits the content, and a transparent background so only the layout's own drawing shows.
        Dialog dialog = getDialog();

        // safety check
        if (dialog != null ) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }



    private View.OnClickListener starClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Finds the tapped star by reference. Tapping star_3 (index 2) selects stars 0 to 2
            // and sets rate to 3.
            for (int i = 0; i < stars.length; i++) {
                if (v == stars[i]) {
                    fillStars(i);
                    rate = i + 1;
                    atLeastOneStarSelected = true;
                }
            }
        }
    };
    private Button saveButton;
    /**
     * Five slots, filled by assignViews.
     */
    private ImageButton[] stars = new ImageButton[5];
    private EditText rateText;
}
