/*
 * Runs the app end to end under Robolectric against a local server, and prints two screens as
 * indented text. The server listens on the port of Constants.BASE_URL. run finds the package's
 * launch activity through the package manager, builds it and prints it. It then taps the guest
 * button and builds MainActivity from the intent that tap recorded. The main looper is driven
 * until home's data is drawn or 15 s pass, and the two print methods walk each window's view tree.
 * The server is stopped in finally, so a failure while printing still frees the port.
 */
package ge.infos.infocity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSpinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;

import ge.infos.infocity.activities.MainActivity;
import ge.infos.infocity.data.Constants;
import ge.infos.infocity.fragments.HomeFragment;
import server.StubServer;

/**
 * Not a test: the README's start command. It starts the stub server on this machine, has
 * Robolectric start the manifest's launcher activity, prints the texts on the screen, goes on as
 * a guest and prints the home screen once its data has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start(URI.create(Constants.BASE_URL).getPort());
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The launcher class comes from the manifest rather than being named here, so
            // whichever activity the manifest declares as launcher is the one printed; asSubclass
            // throws if it is not an Activity.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs the lifecycle up to visible, so the views are attached and isShown holds
            // when they are printed.
            Activity auth = Robolectric.buildActivity(launcher, launch).setup().get();
            print("Sign-in screen (" + launcher.getSimpleName() + ")", auth);

            // The click only records the intent on the shadow, so the next line builds
            // MainActivity from it; getNextStartedActivity returns null if nothing was started.
            auth.findViewById(R.id.auth_guest_button).performClick();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(auth).getNextStartedActivity()).setup().get();
            HomeFragment home = (HomeFragment) main.currentFragment;
            long deadline = System.currentTimeMillis() + 15000;
            // Both conditions must hold: events must be loaded and the sixth top-name tile must be
            // filled. If the 15 s deadline passes first, the loop just ends and whatever is on
            // screen gets printed, with no failure.
            while ((home.events.isEmpty() || ((TextView) main.findViewById(R.id.home_top_name_6)).length() == 0)
                    && System.currentTimeMillis() < deadline) {
                // Answers are delivered on the main looper, so it must be idled for them to land;
                // the 10 ms sleep gives background work time between passes.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            print("Home screen (" + main.getClass().getSimpleName() + ")", main);
        } finally {
            server.stop();
        }
    }

    private static void print(String title, Activity activity) {
        System.out.println("==== " + title);
        // Printing starts at the decor view, so toolbar and drawer texts appear as well as the
        // content.
        print(activity.getWindow().getDecorView(), "");
        System.out.println();
    }

    /**
     * Prints every shown text, and a spinner's entries, indented by view depth.
     */
    private static void print(View view, String indent) {
        // isShown also checks ancestors, so a hidden container drops its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof AbsSpinner) {
            SpinnerAdapter adapter = ((AbsSpinner) view).getAdapter();
            StringBuilder entries = new StringBuilder();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                // A null convertView makes the adapter inflate each entry fresh; entries that are
                // not TextViews print as "?", and a null adapter prints "[spinner: ]".
                View entry = adapter.getView(i, null, (ViewGroup) view);
                entries.append(i == 0 ? "" : " | ").append(entry instanceof TextView ? ((TextView) entry).getText() : "?");
            }
            System.out.println(indent + "[spinner: " + entries + "]");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Indentation grows by two spaces only under groups that have an id, so anonymous
                // wrappers add no depth.
                print(((ViewGroup) view).getChildAt(i), indent + (view.getId() == View.NO_ID ? "" : "  "));
            }
        }
    }
}
