/*
 * Shows one string resource in a text view. Subclasses choose the string by overriding text(),
 * which onCreate reads once.
 */
package com.soldavex.booksapp.activities.informations;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import devsbrain.tafsiribnkathir.R;

public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ((TextView) findViewById(R.id.information_text)).setText(text());
    }

    /**
     * The string that this screen shows.
     */
    protected int text() {
        return R.string.about_text;
    }
}
