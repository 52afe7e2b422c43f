/*
 * Drives the PDF reader through the home screen. A picked row's book is written as a generated
 * three-page PDF, and the intent that the home screen starts is replayed into a reader. The tests
 * then check paging, the last-read page that the home screen's button reopens, a bookmark listed
 * and reopened, and the download that is started when the book's file is absent. The reader's
 * title and action-bar subtitle are what the tests observe, and GlobalVariable's static book name
 * and page are checked between screens.
 */
package com.soldavex.booksapp.activities;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.soldavex.booksapp.activities.informations.BookmarkedActivity;
import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.global.Helper;
import com.soldavex.booksapp.services.DownloadService;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import devsbrain.tafsiribnkathir.R;

import static android.os.Looper.getMainLooper;
import static com.soldavex.booksapp.HomeScreen.nextStarted;
import static com.soldavex.booksapp.HomeScreen.row;
import static com.soldavex.booksapp.HomeScreen.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PdfReaderActivityTest {

    /**
     * Picks the book at the given row, writes its file with three pages, and opens the reader that
     * the home screen starts.
     */
    private static PdfReaderActivity pickBookWithThreePages(int position) throws Exception {
        HomeActivity home = start();
        row(home, position).performClick();
        // Lets the work that the click posted to the main looper run before the book's file path
        // is taken from the home screen.
        shadowOf(getMainLooper()).idle();
        // PDFBox writes a real three-page document at the path the app uses, so the reader has
        // pages to count.
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < 3; i++) {
                document.addPage(new PDPage());
            }
            document.save(Helper.bookFile(home));
        }
        return open(shadowOf(home).getNextStartedActivity());
    }

    private static PdfReaderActivity open(Intent intent) {
        // Fails early if the home screen started anything but the reader, before that intent is
        // built into one.
        assertEquals(PdfReaderActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PdfReaderActivity.class, intent).setup().get();
    }

    private static String subtitle(AppCompatActivity reader) {
        return reader.getSupportActionBar().getSubtitle().toString();
    }

    @Test
    public void pagingSavesThePositionThatTheLastReadButtonReopens() throws Exception {
        PdfReaderActivity reader = pickBookWithThreePages(2);
        assertEquals("আলে ইমরান", reader.getSupportActionBar().getTitle().toString());
        assertEquals("Page 1 of 3", subtitle(reader));

        // Three clicks from page 1 reach only page 3, so the reader stops at the last page instead
        // of wrapping or failing.
        reader.findViewById(R.id.next_page).performClick();
        reader.findViewById(R.id.next_page).performClick();
        reader.findViewById(R.id.next_page).performClick();
        assertEquals("Page 3 of 3", subtitle(reader));
        reader.findViewById(R.id.previous_page).performClick();
        assertEquals("Page 2 of 3", subtitle(reader));

        // A new home screen, as after leaving the reader; its full-width button must reopen the
        // last book read at the last page.
        HomeActivity home = start();
        // Overwrites the name that the reader left, so the check below shows that the button sets
        // it again.
        GlobalVariable.BOOK_NAME = "";
        home.findViewById(R.id.fab_full_btn).performClick();
        assertEquals(GlobalVariable.BASE_BOOK_NAME + "আলে ইমরান", GlobalVariable.BOOK_NAME);
        // BOOK_PAGE is 1 for the page shown as "Page 2 of 3", so the saved page counts from zero.
        assertEquals(1, GlobalVariable.BOOK_PAGE);
        PdfReaderActivity reopened = open(shadowOf(home).getNextStartedActivity());
        assertEquals("আলে ইমরান", reopened.getSupportActionBar().getTitle().toString());
        assertEquals("Page 2 of 3", subtitle(reopened));
    }

    @Test
    public void aBookmarkIsListedAndATapOpensItsPage() throws Exception {
        // One next-page click from page 1 puts the bookmark on page 2 of this row's book.
        PdfReaderActivity reader = pickBookWithThreePages(3);
        reader.findViewById(R.id.next_page).performClick();
        reader.findViewById(R.id.bookmark_page).performClick();

        BookmarkedActivity bookmarks = Robolectric.buildActivity(BookmarkedActivity.class).setup().get();
        ListView list = bookmarks.findViewById(R.id.bookmark_list);
        assertEquals(1, list.getAdapter().getCount());
        // The entry joins the book title with the page counted from one.
        assertEquals("আন নিসা, page 2", list.getAdapter().getItem(0));
        GlobalVariable.BOOK_NAME = "";
        shadowOf(list).performItemClick(0);

        PdfReaderActivity reopened = open(shadowOf(bookmarks).getNextStartedActivity());
        assertEquals("আন নিসা", reopened.getSupportActionBar().getTitle().toString());
        assertEquals("Page 2 of 3", subtitle(reopened));
    }

    @Test
    public void aMissingFileStartsTheDownloadAndOpensTheHomeScreen() {
        // Row 4's book has no file written here, so the reader built below takes the missing-file
        // path.
        HomeActivity home = start();
        row(home, 4).performClick();
        shadowOf(getMainLooper()).idle();

        PdfReaderActivity reader = Robolectric.buildActivity(PdfReaderActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        assertEquals(DownloadService.class.getName(), shadowOf(reader).getNextStartedService().getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), nextStarted(reader));
        // Besides starting the download and the home screen, the reader closes itself.
        assertTrue(reader.isFinishing());
    }
}
