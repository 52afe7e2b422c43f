/*
 * Renders the book named by GlobalVariable.BOOK_NAME one page at a time into an ImageView with
 * PdfBox. onCreate either sends the user away while the file is missing, or loads the document
 * once and wires the previous, next and bookmark buttons. After onCreate, showPage is the only
 * place that changes the page field, so the image, the subtitle and the saved last-read position
 * always move together. onDestroy closes the document that onCreate opened.
 */
package com.soldavex.booksapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.global.Helper;
import com.soldavex.booksapp.services.DownloadService;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import devsbrain.tafsiribnkathir.R;

import java.io.File;
import java.io.IOException;

/**
 * Shows the chosen book page by page. The book reaches it only through GlobalVariable. Each page it
 * shows is saved as the last-read position; when the book's file is not there yet, the download
 * starts and the home screen, with its download bar, opens instead.
 */
public class PdfReaderActivity extends AppCompatActivity {

    /**
     * Opened in onCreate and closed in onDestroy. It stays null when onCreate returns early, which
     * is why onDestroy checks it.
     */
    private PDDocument document;
    private PDFRenderer renderer;
    private ImageView pageImage;
    /**
     * Zero-based index of the page on screen. The subtitle and the saved position are built from
     * it, and the subtitle adds one.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        File pdfFile = Helper.bookFile(this);
        // Checked before setContentView, so a missing book inflates no layout. The service writes
        // to the same path through Helper.bookFile, and finish() keeps this screen off the back
        // stack.
        if (!pdfFile.exists()) {
            startService(new Intent(this, DownloadService.class));
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
            return;
        }

        setContentView(R.layout.activity_pdf_reader);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(GlobalVariable.toolbarTitle);
        pageImage = findViewById(R.id.page_image);

        page = 0;
        // isLastRead is a one-shot flag. Clearing it here makes the next plain open start at page
        // 0, even though BOOK_PAGE keeps its old value.
        if (GlobalVariable.isLastRead) {
            page = GlobalVariable.BOOK_PAGE;
            GlobalVariable.isLastRead = false;
        }

        try {
            // PdfBox on Android needs its resources loaded before the first document is parsed, so
            // init runs before load.
            PDFBoxResourceLoader.init(getApplicationContext());
            document = PDDocument.load(pdfFile);
            renderer = new PDFRenderer(document);
        } catch (IOException e) {
            Log.e("PdfReaderActivity", "Cannot open " + pdfFile, e);
            Toast.makeText(this, "Cannot open this book", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // showPage ignores out-of-range indexes, so previous does nothing on the first page and
        // next does nothing on the last.
        findViewById(R.id.previous_page).setOnClickListener(v -> showPage(page - 1));
        findViewById(R.id.next_page).setOnClickListener(v -> showPage(page + 1));
        // The key is BOOK_NAME, '#' and the zero-based page, e.g. name#4 for the fifth page, with
        // the title as its value. BookmarkedActivity splits the key at its last '#'. Bookmarking
        // the same page again overwrites the same key.
        findViewById(R.id.bookmark_page).setOnClickListener(v -> {
            getSharedPreferences("bookmarks", MODE_PRIVATE).edit()
                    .putString(GlobalVariable.BOOK_NAME + "#" + page, GlobalVariable.toolbarTitle).apply();
            Toast.makeText(this, "Bookmarked", Toast.LENGTH_SHORT).show();
        });

        // Renders the starting page, which also records it as the last read.
        showPage(page);
    }

    /**
     * Shows the page at the given index, when the book has one, and saves it as the last-read
     * position.
     */
    private void showPage(int index) {
        // An index outside 0 to pageCount-1 leaves the image, the page and the saved position
        // unchanged. For a 10-page book, valid indexes are 0 to 9.
        if (index < 0 || index >= document.getNumberOfPages()) {
            return;
        }
        try {
            pageImage.setImageBitmap(renderer.renderImage(index));
        } catch (IOException e) {
            Log.e("PdfReaderActivity", "Cannot render page " + index, e);
            // On a render failure, page keeps its earlier value, so next and previous still step
            // from the page actually shown.
            return;
        }
        page = index;
        // page_of gets the one-based number and the total, e.g. index 0 of a 10-page book gives 1
        // and 10.
        getSupportActionBar().setSubtitle(getString(R.string.page_of, page + 1, document.getNumberOfPages()));
        // Saved after every successful page change. apply writes asynchronously, so showing a page
        // never waits on disk.
        getSharedPreferences("", MODE_PRIVATE).edit()
                .putString(GlobalVariable.BOOK_NAME_Prefs, GlobalVariable.BOOK_NAME)
                .putInt(GlobalVariable.BOOK_PAGE_Prefs, page)
                .putString(GlobalVariable.Toolbar_Title_Prefs, GlobalVariable.toolbarTitle)
                .apply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (document != null) {
            try {
                document.close();
            } catch (IOException e) {
                Log.e("PdfReaderActivity", "Cannot close the book", e);
            }
        }
    }
}
