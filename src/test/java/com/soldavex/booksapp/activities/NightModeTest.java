/*
 * Checks that switching night mode on from the settings screen saves the choice, sets AppCompat's
 * default night mode to yes, turns a newly started home screen's title from black to white, and
 * leaves a freshly built settings screen with its switch checked. Each check after the click uses
 * a new screen, so it proves that the change outlived the screen that made it.
 */
package com.soldavex.booksapp.activities;

import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import com.soldavex.booksapp.activities.informations.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import devsbrain.tafsiribnkathir.R;

import static com.soldavex.booksapp.HomeScreen.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A class of its own: AppCompat recreates every activity that it still knows of when the night
 * mode changes, and each test class runs in a JVM of its own, so no other test's activities are
 * there.
 */
@RunWith(RobolectricTestRunner.class)
public class NightModeTest {

    private static int titleColour(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.app_title)).getCurrentTextColor();
    }

    @Test
    public void nightModeFromSettingsTurnsTheHomeTitleWhite() {
        // The black title before the click shows that the white one later comes from the switch
        // and not from the default theme.
        assertEquals(Color.BLACK, titleColour(start()));
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        SwitchCompat nightMode = settings.findViewById(R.id.night_mode_switch);
        assertFalse(nightMode.isChecked());

        nightMode.performClick();

        assertTrue(settings.getSharedPreferences("", 0).getBoolean("", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Color.WHITE, titleColour(start()));
        // A Settings screen built after the click, not the one that was clicked, must show the
        // switch on.
        assertTrue(((SwitchCompat) Robolectric.buildActivity(Settings.class).setup().get().findViewById(R.id.night_mode_switch)).isChecked());
    }
}
