package ge.infos.infocity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.Callable;

import ge.infos.infocity.activities.AuthActivity;
import ge.infos.infocity.activities.MainActivity;
import ge.infos.infocity.data.Constants;
import ge.infos.infocity.data.company.CategoryItem;
import ge.infos.infocity.data.company.CompanyListItem;
import ge.infos.infocity.data.company.CountryCity;
import ge.infos.infocity.data.company.RecommendedCompanyItem;
import ge.infos.infocity.data.event.EventListItem;
import ge.infos.infocity.fragments.HomeFragment;
import server.StubServer;

/**
 * Starts the stub server on this machine for each test and resets the app's static state, which
 * lives on between tests of one run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected StubServer server;

    @Before
    public void startServer() throws IOException {
        // These statics live on between tests of one run. Without this reset, a test would start
        // with the last test's registration, language or already-loaded home.
        HomeFragment.hasLoadedOnce = false;
        AuthActivity.currentLang = Constants.LANG_GEO;
        AuthActivity.isRegistered = false;
        // A fresh server for every test; stopServer stops whatever instance this field holds at
        // the end.
        server = StubServer.start(URI.create(Constants.BASE_URL).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Starts MainActivity as AuthActivity opens it and waits until home and the categories have
     * loaded from the server.
     */
    protected MainActivity startMain() {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // All five cached types must have rows before a test starts, so any test can read
                // any of them without waiting again.
                return main.realm.where(CategoryItem.class).findAll().size() > 0
                        && main.realm.where(CompanyListItem.class).findAll().size() > 0
                        && main.realm.where(CountryCity.class).findAll().size() > 0
                        && main.realm.where(EventListItem.class).findAll().size() > 0
                        && main.realm.where(RecommendedCompanyItem.class).findAll().size() > 0;
            }
        });
        return main;
    }

    /**
     * Runs the main looper, where Ion answers, until the condition holds (10 s at most).
     */
    protected static void waitUntil(Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 10000;
        try {
            // The loop ends when the condition holds or after 10 s. The final check then fails the
            // test instead of returning quietly.
            while (!condition.call() && System.currentTimeMillis() < deadline) {
                idle();
                Thread.sleep(10);
            }
            // One more idle runs the work queued by the last answer, so views are drawn before the
            // caller looks.
            idle();
            assertTrue("condition not met in time", condition.call());
        } catch (Exception e) {
            // Exceptions from the condition, such as a failed cast, become test failures. The
            // AssertionError from assertTrue is not an Exception and passes through unchanged.
            throw new AssertionError(e);
        }
    }

    protected static void idle() {
        // Runs the tasks due on the main looper. Without it, posted answers and fragment commits
        // never run.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
