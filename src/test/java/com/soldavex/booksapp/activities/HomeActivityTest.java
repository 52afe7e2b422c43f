/*
 * Robolectric tests of the home list: the rows and their order, what tapping a book sets in
 * GlobalVariable and when the reader opens, the two store rows, and how the last-read label reacts
 * to scrolling. Each test starts a fresh HomeActivity. GlobalVariable is static and not reset
 * between tests, so each test asserts only values it has just set.
 */
package com.soldavex.booksapp.activities;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.global.GlobalVariable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import devsbrain.tafsiribnkathir.R;

import static android.os.Looper.getMainLooper;
import static com.soldavex.booksapp.HomeScreen.nextStarted;
import static com.soldavex.booksapp.HomeScreen.row;
import static com.soldavex.booksapp.HomeScreen.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Reads the title view of a freshly bound row at the position.
     */
    private static String title(HomeActivity home, int position) {
        return ((TextView) row(home, position).findViewById(R.id.book_title)).getText().toString();
    }

    @Test
    public void startShowsTheBooksInTheOrderAddedThenTheStoreRows() {
        HomeActivity home = start();

        assertEquals("Surah Books", ((TextView) home.findViewById(R.id.app_title)).getText().toString());
        // The toolbar's own title is null; the app name is shown in the separate app_title view.
        assertNull(((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        // 116 rows: 114 books, then the two store rows at positions 114 and 115.
        assertEquals(116, ((RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("আল ফাতিহা", title(home, 0));
        // Position 113 is the last book row.
        assertEquals("আন নাস", title(home, 113));
        assertEquals(GlobalVariable.MORE_ISLAMIC_APPS, title(home, 114));
        assertEquals(GlobalVariable.MORE_ISLAMIC_APPS2, title(home, 115));
        // Book 59 gives its place before its verse count, and book 72 has its own Arabic name.
        assertEquals("মদীনা", ((TextView) row(home, 58).findViewById(R.id.book_place)).getText().toString());
        assertEquals("২৪", ((TextView) row(home, 58).findViewById(R.id.book_verse_count)).getText().toString());
        assertEquals("ٱلْجِنّ", ((TextView) row(home, 71).findViewById(R.id.book_arabic_name)).getText().toString());
    }

    @Test
    public void pickingABookShowsTheReadyAdAndOpensTheReaderWhenItCloses() {
        HomeActivity home = start();

        // Row 1 is the second book. Its title ends in a space, and the space is kept in both
        // BOOK_NAME and the toolbar title.
        row(home, 1).performClick();

        // BOOK_NAME is the BASE_BOOK_NAME prefix plus the title, so the book's file is that name
        // plus .pdf.
        assertEquals(GlobalVariable.BASE_BOOK_NAME + "আল বাকারাহ ", GlobalVariable.BOOK_NAME);
        assertEquals("uc?export=download&id=1hw15n0omaRDqMxRw35Thkvw7PfAtCvsr", GlobalVariable.BOOK_URL);
        assertEquals("2", GlobalVariable.BOOK_ID);
        assertEquals("আল বাকারাহ ", GlobalVariable.toolbarTitle);
        assertEquals("surah_2", GlobalVariable.BOOK_TAG);
        assertEquals("2", GlobalVariable.bookModel.book_id);
        // Nothing starts on the click itself. The reader opens only after the main looper runs its
        // pending work.
        assertNull(shadowOf(home).getNextStartedActivity());
        // Idling the main looper runs the queued work that ends in the reader being started.
        shadowOf(getMainLooper()).idle();
        assertEquals(PdfReaderActivity.class.getName(), nextStarted(home));
    }

    @Test
    public void pickingABookWithoutNetworkOpensTheReaderAtOnce() {
        HomeActivity home = start();
        // A null active network reports no connection. The reader then starts at once, with no
        // looper idle needed.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        row(home, 0).performClick();

        assertEquals(PdfReaderActivity.class.getName(), nextStarted(home));
    }

    @Test
    public void storeRowsOpenTheirDeveloperPages() {
        HomeActivity home = start();

        // The two store rows start ACTION_VIEW developer pages instead of the reader.
        row(home, 114).performClick();
        assertEquals("android.intent.action.VIEW https://play.google.com/store/apps/developer?id=Example+Publisher", nextStarted(home));
        row(home, 115).performClick();
        assertEquals("android.intent.action.VIEW https://play.google.com/store/apps/developer?id=Example+Studio", nextStarted(home));
    }

    @Test
    public void lastReadLabelHidesWhileTheListScrollsDown() {
        HomeActivity home = start();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        View label = home.findViewById(R.id.chat_fab_text);

        // Scrolling down 300 px hides the label. Scrolling up 100 px, still well below the top,
        // shows it again, so the label follows the scroll direction, not the position.
        list.scrollBy(0, 300);
        assertEquals(View.GONE, label.getVisibility());
        list.scrollBy(0, -100);
        assertEquals(View.VISIBLE, label.getVisibility());
    }
}
