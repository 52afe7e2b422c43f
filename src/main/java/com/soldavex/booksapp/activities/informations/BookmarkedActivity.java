/*
 * Reads the whole bookmarks preference file, orders it by key and shows one text row per entry.
 * The tap handler fills the GlobalVariable fields the reader reads and raises isLastRead, so the
 * reader's onCreate starts at the saved page instead of page 0.
 */
package com.soldavex.booksapp.activities.informations;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.soldavex.booksapp.activities.PdfReaderActivity;
import com.soldavex.booksapp.global.GlobalVariable;

import devsbrain.tafsiribnkathir.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Lists the pages that the reader bookmarked, each saved as "<BOOK_NAME>#<page>" with the book's
 * title. A tap opens the reader at that page.
 */
public class BookmarkedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarked);

        // TreeMap sorts keys as strings, so a book's pages sort by character, e.g. name#10 before
        // name#2. keys is copied from that order, so a row's position maps back to its key.
        Map<String, ?> bookmarks = new TreeMap<>(getSharedPreferences("bookmarks", MODE_PRIVATE).getAll());
        List<String> keys = new ArrayList<>(bookmarks.keySet());
        List<String> rows = new ArrayList<>();
        for (String key : keys) {
            rows.add(getString(R.string.bookmark_item, bookmarks.get(key), pageOf(key) + 1));
        }

        ListView list = findViewById(R.id.bookmark_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            String key = keys.get(position);
            // Splitting at the last '#' keeps a book name that itself contains '#' whole.
            GlobalVariable.BOOK_NAME = key.substring(0, key.lastIndexOf('#'));
            GlobalVariable.toolbarTitle = (String) bookmarks.get(key);
            GlobalVariable.BOOK_PAGE = pageOf(key);
            GlobalVariable.isLastRead = true;
            Intent intent = new Intent(this, PdfReaderActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        });
    }

    /**
     * Returns the zero-based page after the last '#'. A key with no number after it makes parseInt
     * throw NumberFormatException.
     */
    private static int pageOf(String key) {
        return Integer.parseInt(key.substring(key.lastIndexOf('#') + 1));
    }
}
