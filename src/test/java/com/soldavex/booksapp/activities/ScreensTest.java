package com.soldavex.booksapp.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.github.javiersantos.appupdater.AppUpdater;
import com.soldavex.booksapp.activities.informations.AboutUs;
import com.soldavex.booksapp.activities.informations.Copyright;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import devsbrain.tafsiribnkathir.R;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.soldavex.booksapp.HomeScreen.nextStarted;
import static com.soldavex.booksapp.HomeScreen.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Counts only AppCompat alert dialogs, so dialogs of other classes shown at start leave the
     * count unchanged.
     */
    private static long alertDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof AlertDialog).count();
    }

    @Test
    public void aboutAndCopyrightShowTheirTexts() {
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        Copyright copyright = Robolectric.buildActivity(Copyright.class).setup().get();

        assertEquals(about.getString(R.string.about_text), ((TextView) about.findViewById(R.id.information_text)).getText().toString());
        assertEquals(about.getString(R.string.copyright_text), ((TextView) copyright.findViewById(R.id.information_text)).getText().toString());
    }

    @Test
    public void lowStorageWarningShowsOnlyUnder512MB() {
        String data = Environment.getDataDirectory().getPath();
        // ShadowStatFs counts 4096-byte blocks, so 131072 free and available blocks are exactly
        // 512 MB (131072 × 4096 = 536870912 bytes), the boundary at which no warning shows.
        ShadowStatFs.registerStats(data, 1 << 20, 131072, 131072);
        start();
        // This also needs the update stub to report no version, since an update dialog would count
        // here too.
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        // One block less, 4096 bytes under 512 MB, is enough to bring the warning.
        ShadowStatFs.registerStats(data, 1 << 20, 131071, 131071);
        start();
        assertEquals("ফোন মেমোরি/স্টোরেজ স্বল্পতা", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
    }

    @Test
    public void updatePromptShowsOnlyForANewerStoreVersion() {
        try {
            // The stub compares the versions part by part, and 1.0 gives no prompt while 1.0.1
            // does, so the installed versionName is at least 1.0 and older than 1.0.1; against 1.0
            // the third parts give 1 - 0 = 1.
            AppUpdater.setLatestVersion("1.0");
            start();
            assertEquals(0, alertDialogs());

            AppUpdater.setLatestVersion("1.0.1");
            HomeActivity home = start();
            AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Update now", update.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            // With the dismiss and don't-show-again buttons hidden and the dialog not cancelable,
            // the update button is the only way out.
            assertEquals(View.GONE, update.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
            assertEquals(View.GONE, update.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
            assertFalse(shadowOf(update).isCancelable());
            update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals("android.intent.action.VIEW market://details?id=devsbrain.tafsiribnkathir", nextStarted(home));
        } finally {
            // Reset in finally, since the static version would otherwise carry into the other
            // tests of this class.
            AppUpdater.setLatestVersion(null);
        }
    }

    @Test
    public void aFailedReviewRequestShowsTheFallbackDialog() throws Exception {
        // There is no store here to bind to, as on a device without one.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE");
        HomeActivity home = start();
        // Counted first because start may already have shown alert dialogs.
        long before = alertDialogs();

        home.showRateApp();
        // The failure arrives asynchronously, so each round sleeps 20 ms of real time and then
        // runs the main looper for 20 ms, for at most 100 rounds (about 2 s), until a new alert
        // dialog appears.
        for (int i = 0; i < 100 && alertDialogs() == before; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }

        Dialog fallback = ShadowDialog.getLatestDialog();
        assertEquals("Enjoying the app?", ((TextView) fallback.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }
}
