package ge.infos.infocity.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;

import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnLogoutListener;

import ge.infos.infocity.R;
import ge.infos.infocity.data.Constants;

/**
 * The launcher: the user picks a language and signs in with Facebook or goes on as a guest, then
 * MainActivity opens. A user who has chosen before (a "lang" preference exists) goes straight on.
 * Started with the boolean extra "clearPrefs" (Sign out), it first clears the default preferences
 * and signs out of Facebook, and always shows the screen.
 */
public class AuthActivity extends ActionBarActivity implements View.OnClickListener {

    /**
     * Read directly by other screens (CountrySpinnerAdapter picks city titles by it), so it must
     * be set before MainActivity opens.
     */
    public static String currentLang = Constants.LANG_GEO;
    /**
     * True only after a Facebook login on this screen, or when a returning user's Facebook session
     * is still live.
     */
    public static boolean isRegistered;

    private SharedPreferences sharedPreferences;
    private SimpleFacebook simpleFacebook;

    private Button georgianButton, englishButton, russianButton, facebookButton, guestButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        simpleFacebook = SimpleFacebook.getInstance(this);

        // The sign-out path falls through to show the screen rather than returning.
        if (getIntent().getBooleanExtra("clearPrefs", false)) {
            // Bookmarks, city, language, profile picture and ratings all go.
            sharedPreferences.edit().clear().commit();
            simpleFacebook.logout(new OnLogoutListener());
            isRegistered = false;
            currentLang = Constants.LANG_GEO;
        } else if (sharedPreferences.contains("lang")) {
            currentLang = sharedPreferences.getString("lang", Constants.LANG_GEO);
            // A returning user counts as registered only while the Facebook session is still live;
            // a guest stays a guest.
            isRegistered = simpleFacebook.isLogin();
            openMain();
            return;
        }

        // Reached on first run and after sign-out; a returning user never gets here.
        setContentView(R.layout.activity_auth);
        georgianButton = (Button) findViewById(R.id.auth_lang_geo);
        englishButton = (Button) findViewById(R.id.auth_lang_eng);
        russianButton = (Button) findViewById(R.id.auth_lang_rus);
        facebookButton = (Button) findViewById(R.id.auth_facebook_button);
        guestButton = (Button) findViewById(R.id.auth_guest_button);

        georgianButton.setOnClickListener(this);
        englishButton.setOnClickListener(this);
        russianButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        guestButton.setOnClickListener(this);

        // Highlights the starting language: Georgian on first run and after sign-out.
        showLanguage();
    }

    @Override
    public void onClick(View v) {
        if (v == georgianButton) {
            currentLang = Constants.LANG_GEO;
            showLanguage();
        } else if (v == englishButton) {
            currentLang = Constants.LANG_ENG;
            showLanguage();
        } else if (v == russianButton) {
            currentLang = Constants.LANG_RUS;
            showLanguage();
        } else if (v == facebookButton) {
            // Only a successful login sets isRegistered and saves the language; a failed or
            // cancelled login leaves the user on this screen.
            simpleFacebook.login(new OnLoginListener() {
                @Override
                public void onLogin() {
                    isRegistered = true;
                    saveLanguageAndOpenMain();
                }
            });
        } else if (v == guestButton) {
            isRegistered = false;
            saveLanguageAndOpenMain();
        }
    }

    /**
     * Marks the button of currentLang as selected and dims the other two.
     */
    private void showLanguage() {
        Button[] buttons = {georgianButton, englishButton, russianButton};
        String[] languages = {Constants.LANG_GEO, Constants.LANG_ENG, Constants.LANG_RUS};
        for (int i = 0; i < buttons.length; i++) {
            boolean chosen = languages[i].equals(currentLang);
            buttons[i].setSelected(chosen);
            buttons[i].setAlpha(chosen ? 1f : 0.5f);
        }
    }

    /**
     * The language is stored only now, so leaving the screen without going on asks again next
     * time.
     */
    private void saveLanguageAndOpenMain() {
        // commit writes at once, so the "lang" check in the next onCreate already finds the
        // choice.
        sharedPreferences.edit().putString("lang", currentLang).commit();
        openMain();
    }

    /**
     * Opens MainActivity in a fresh task, so a signed-out MainActivity left below is closed too.
     */
    private void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
