/*
 * Shows one switch that starts from the saved night-mode choice. On every change it saves the new
 * value and applies it app-wide through AppCompatDelegate.
 */
package com.soldavex.booksapp.activities.informations;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import devsbrain.tafsiribnkathir.R;

/**
 * The night-mode switch. Its choice is saved under the "" key of the "" preferences, which
 * HomeActivity reads on every start.
 */
public class Settings extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        SharedPreferences sharedPreferences = getSharedPreferences("", MODE_PRIVATE);
        SwitchCompat nightMode = findViewById(R.id.night_mode_switch);
        // With nothing saved yet, the switch starts off.
        nightMode.setChecked(sharedPreferences.getBoolean("", false));
        nightMode.setOnCheckedChangeListener((button, isChecked) -> {
            sharedPreferences.edit().putBoolean("", isChecked).apply();
            // setDefaultNightMode recreates the started AppCompat activities, so the new mode
            // shows without a restart.
            AppCompatDelegate.setDefaultNightMode(isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        });
    }
}
