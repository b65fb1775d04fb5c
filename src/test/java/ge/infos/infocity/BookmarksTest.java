/*
 * Checks the bookmark list kept in shared preferences under Constants.BOOKMARKS, a string of
 * "#id#," tokens. The details screen's bookmark button writes it, and BookmarksFragment reads it
 * when home's bookmarks button is tapped. Details are opened from home's recommended tiles. Row
 * titles are read through the adapter rather than from laid-out views.
 */
package ge.infos.infocity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import ge.infos.infocity.activities.MainActivity;
import ge.infos.infocity.data.Constants;
import ge.infos.infocity.fragments.BookmarksFragment;

/**
 * Job 9: companies bookmarked on the details screen are listed by home's bookmarks button.
 */
public class BookmarksTest extends AppTestCase {

    @Test
    public void companyBookmarkedOnItsDetailsIsListed() {
        MainActivity main = startMain();
        // The first recommended tile is company 2.
        main.findViewById(R.id.top_image_1).performClick();
        idle();
        // The toggle takes effect at once; the second test reads the preference with no idle in
        // between.
        main.findViewById(R.id.detailed_bookmark_button).performClick();
        main.findViewById(R.id.home_button).performClick();
        idle();

        main.findViewById(R.id.home_bookmarks_button).performClick();
        idle();
        assertTrue(main.currentFragment instanceof BookmarksFragment);
        ListView list = (ListView) main.findViewById(R.id.company_list_view);
        assertEquals(1, list.getCount());
        assertEquals("Mtatsminda Terrace", rowTitle(list, 0));
    }

    @Test
    public void bookmarkButtonTogglesItsTokenAndStoredTokensAreRead() {
        MainActivity main = startMain();
        // commit writes synchronously, so the details screen opened next sees this value.
        main.sharedPreferences.edit().putString(Constants.BOOKMARKS, "#12#,").commit();
        // The fifth recommended tile is company 1, whose token "#1#" is not inside "#12#".
        main.findViewById(R.id.top_image_5).performClick();
        idle();
        View bookmark = main.findViewById(R.id.detailed_bookmark_button);
        assertFalse(bookmark.isSelected());
        bookmark.performClick();
        assertTrue(bookmark.isSelected());
        // The new token is appended after the existing ones, comma included.
        assertEquals("#12#,#1#,", main.sharedPreferences.getString(Constants.BOOKMARKS, null));
        bookmark.performClick();
        assertFalse(bookmark.isSelected());
        // Toggling off removes only this token and leaves "#12#," intact.
        assertEquals("#12#,", main.sharedPreferences.getString(Constants.BOOKMARKS, null));

        // An id that isn't cached is left out.
        main.sharedPreferences.edit().putString(Constants.BOOKMARKS, "#40#,#12#,").commit();
        // Going home and opening bookmarks again re-reads the preference.
        main.findViewById(R.id.home_button).performClick();
        idle();
        main.findViewById(R.id.home_bookmarks_button).performClick();
        idle();
        ListView list = (ListView) main.findViewById(R.id.company_list_view);
        // Id 40 has no cached company, so only company 12 remains.
        assertEquals(1, list.getCount());
        assertEquals("Imereti Kitchen", rowTitle(list, 0));

        // One bad entry: the no-bookmarks message and no list.
        main.sharedPreferences.edit().putString(Constants.BOOKMARKS, "#12#,#x#,").commit();
        main.findViewById(R.id.home_button).performClick();
        idle();
        main.findViewById(R.id.home_bookmarks_button).performClick();
        idle();
        assertTrue(main.currentFragment instanceof BookmarksFragment);
        // An id that does not parse throws away the whole list: the message is shown and no
        // adapter is set.
        assertEquals(main.getString(R.string.no_bookmarks), ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) main.findViewById(R.id.company_list_view)).getAdapter());
    }

    private static String rowTitle(ListView list, int position) {
        // getView with a null convertView inflates a fresh row, so the title does not depend on
        // layout or scrolling.
        TextView title = (TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.company_item_title);
        return title.getText().toString();
    }
}
