/*
 * Drives the blog and event screens through MainActivity, after startMain has waited for home's
 * cached data. Every step is a click followed by idle, which commits the fragment transaction and
 * delivers server answers on the main looper. eventHtml reads the HTML the EventFragment's WebView
 * was given through loadDataWithBaseURL, as Robolectric's shadow records it. The last test checks
 * that recreating MainActivity while an event is shown lands back on home.
 */
package ge.infos.infocity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import ge.infos.infocity.activities.MainActivity;
import ge.infos.infocity.customclasses.GalleryView;
import ge.infos.infocity.fragments.EventFragment;
import ge.infos.infocity.fragments.HomeFragment;

/**
 * Jobs 10 and 11: the blog from home's button to a post, and an event from the home slider or the
 * drawer's Upcoming list to its HTML.
 */
public class BlogAndEventsTest extends AppTestCase {

    @Test
    public void blogListOpensAPost() {
        final MainActivity main = startMain();
        main.findViewById(R.id.home_blog_button).performClick();
        // The idle commits the blog fragment, so currentFragment below is the blog screen.
        idle();
        final ListView posts = (ListView) main.currentFragment.getView().findViewById(R.id.blog_list);
        // Posts arrive asynchronously, so the test waits until all three served posts are listed.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return posts.getCount() == 3;
            }
        });
        // A null view with position 1 and id 1 selects the second post.
        posts.performItemClick(null, 1, 1);
        idle();
        String post = ((TextView) main.currentFragment.getView().findViewById(R.id.blog_post_text)).getText().toString();
        assertTrue(post, post.startsWith("A weekend in Batumi"));
        assertTrue(post, post.contains("The boulevard, the botanical garden and the best fish."));
    }

    @Test
    public void sliderAndUpcomingOpenTheEventsHtml() {
        MainActivity main = startMain();
        GalleryView slider = (GalleryView) main.currentFragment.getView().findViewById(R.id.slider);
        // The slider moves without animation, and the click then goes to its first child view.
        slider.setCurrentItem(1, false);
        idle();
        slider.getChildAt(0).performClick();
        idle();
        assertEquals("<html><body><h1>Wine festival</h1><p>Winemakers from Kakheti and Imereti, <i>qvevri</i> wines and food.</p></body></html>",
                eventHtml(main));

        // From here the same event flow is reached through the drawer's events button instead.
        main.findViewById(R.id.events_button).performClick();
        idle();
        ((ListView) main.currentFragment.getView().findViewById(R.id.events_listview)).performItemClick(null, 2, 2);
        idle();
        assertEquals("<html><body><h1>Batumi sea day</h1><p>Beach games, music and a fish market by the sea.</p></body></html>",
                eventHtml(main));
    }

    @Test
    public void recreatingTheActivityOnAnEventGivesHome() {
        startMain();
        // A separate controller is built so it can recreate the activity; startMain's activity
        // only serves to fill the cache.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        GalleryView slider = (GalleryView) controller.get().currentFragment.getView().findViewById(R.id.slider);
        slider.setCurrentItem(1, false);
        idle();
        slider.getChildAt(0).performClick();
        idle();
        assertTrue(controller.get().currentFragment instanceof EventFragment);

        // recreate destroys the activity and builds a new one; the expected result is
        // HomeFragment, not the event that was shown.
        controller.recreate();
        idle();
        assertTrue(controller.get().currentFragment instanceof HomeFragment);
    }

    /**
     * Waits until the shown EventFragment's WebView has been given the server's HTML.
     */
    private static String eventHtml(MainActivity main) {
        // The cast fails if the shown fragment is not an EventFragment.
        final WebView webView = (WebView) ((EventFragment) main.currentFragment).getView().findViewById(R.id.event_detailed_webview);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // This is null until the fragment calls loadDataWithBaseURL, so waiting on it
                // means the server's HTML has arrived.
                return shadowOf(webView).getLastLoadDataWithBaseURL() != null;
            }
        });
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }
}
