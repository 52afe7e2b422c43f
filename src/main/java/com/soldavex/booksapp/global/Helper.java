/*
 * Two static helpers: a connectivity check, and the one path rule that DownloadService writes to
 * and PdfReaderActivity reads from.
 */
package com.soldavex.booksapp.global;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;

public class Helper {

    /**
     * Tells whether the device has a connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // A null NetworkInfo means no active network, e.g. in airplane mode, and counts as
        // unavailable.
        return network != null && network.isConnected();
    }

    /**
     * The chosen book's file, "<app external files dir>/<BOOK_NAME>.pdf", where the download puts it
     * and the reader opens it.
     */
    public static File bookFile(Context context) {
        // getExternalFilesDir(null) is app-specific and needs no storage permission. The name is
        // BOOK_NAME as it stands, spaces included.
        return new File(context.getExternalFilesDir(null), GlobalVariable.BOOK_NAME + ".pdf");
    }
}
