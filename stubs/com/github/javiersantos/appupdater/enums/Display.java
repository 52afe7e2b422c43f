/*
 * Stand-in for the AppUpdater library, which is not served here. It holds only the members that
 * HomeActivity calls. It compares the installed versionName with the latest version that the store
 * reports; the store part is this machine's: it reports no newer version unless a test sets one
 * with setLatestVersion.
 */
package com.github.javiersantos.appupdater.enums;

public enum Display {
    /**
     * The library's enum also has SNACKBAR and NOTIFICATION.
     */
    DIALOG
}
