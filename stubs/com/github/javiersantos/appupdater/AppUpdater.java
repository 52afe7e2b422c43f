/*
 * Stand-in for the AppUpdater library, which is not served here. It holds only the members that
 * HomeActivity calls. It compares the installed versionName with the latest version that the store
 * reports; the store part is this machine's: it reports no newer version unless a test sets one
 * with setLatestVersion.
 */
package com.github.javiersantos.appupdater;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.github.javiersantos.appupdater.enums.Display;

public class AppUpdater {

    private static String latestVersion;

    private final Context context;
    private Display display;
    private String buttonUpdate = "Update";
    private String buttonDismiss = "Dismiss";
    private String buttonDoNotShowAgain = "Don't show again";
    private boolean cancelable = true;

    public AppUpdater(Context context) {
        this.context = context;
    }

    /**
     * Sets the version that the store reports as its latest; null reports none.
     */
    public static void setLatestVersion(String version) {
        latestVersion = version;
    }

    public AppUpdater setDisplay(Display display) {
        this.display = display;
        return this;
    }

    public AppUpdater setButtonUpdate(String text) {
        buttonUpdate = text;
        return this;
    }

    public AppUpdater setButtonDismiss(String text) {
        buttonDismiss = text;
        return this;
    }

    public AppUpdater setButtonDoNotShowAgain(String text) {
        buttonDoNotShowAgain = text;
        return this;
    }

    public AppUpdater setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Shows the update dialog when the store has a newer version than the installed one.
     */
    public void start() {
        String installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // Unlike the library, which fetches the store's latest version over the network, this
        // reads only the static value, and it shows nothing for any display but DIALOG.
        if (display != Display.DIALOG || latestVersion == null || compare(latestVersion, installed) <= 0) {
            return;
        }
        // The don't-show-again button only closes the dialog here, whereas the library's also
        // stops later prompts.
        new AlertDialog.Builder(context)
                .setTitle("Update available")
                .setMessage("Version " + latestVersion + " is available on the store.")
                .setPositiveButton(buttonUpdate, (dialog, which) -> openStore())
                .setNegativeButton(buttonDismiss, null)
                .setNeutralButton(buttonDoNotShowAgain, null)
                .setCancelable(cancelable)
                .show();
    }

    private void openStore() {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Compares two dotted version names part by part, as numbers.
     */
    private static int compare(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int difference = (i < left.length ? Integer.parseInt(left[i]) : 0) - (i < right.length ? Integer.parseInt(right[i]) : 0);
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }
}
