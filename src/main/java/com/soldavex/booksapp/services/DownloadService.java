/*
 * Runs on the IntentService worker thread, one intent at a time, so downloads queue rather than
 * overlap. It reads the chosen book from GlobalVariable and streams the HTTP body into the file.
 * It broadcasts a Download each time the whole percent changes below 100, then one final report at
 * 100. Any I/O failure deletes the partial file.
 */
package com.soldavex.booksapp.services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.global.Helper;
import com.soldavex.booksapp.services.models.Download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the chosen book to "<app external files dir>/<BOOK_NAME>.pdf" and reports its progress
 * to HomeActivity as "message_progress" broadcasts.
 */
public class DownloadService extends IntentService {

    private static final int MB = 1024 * 1024;

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GlobalVariable.isIntentServiceRunning = true;
        // Records which book is downloading from BOOK_ID as it is when the intent is handled.
        GlobalVariable.downloadFileID = GlobalVariable.BOOK_ID;
        File file = Helper.bookFile(this);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(GlobalVariable.BASE_URL + GlobalVariable.BOOK_URL).openConnection();
            // Any status other than 200 counts as a failure and goes to the catch that deletes the
            // file.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // This is -1 when the server sends no length, and progress then stays 0 until the
            // final report.
            long total = connection.getContentLengthLong();
            long fetched = 0;
            int lastProgress = -1;
            try (InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = input.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                    fetched += count;
                    // Whole percent, e.g. 3 MB of a 12 MB file gives 25. fetched * 100 is computed
                    // in long, so large files do not overflow.
                    int progress = total > 0 ? (int) (fetched * 100 / total) : 0;
                    // The last report, at 100, is sent once the file is complete.
                    if (progress != lastProgress && progress < 100) {
                        // Reporting only on a change sends at most 100 broadcasts per download,
                        // whatever the number of buffers read.
                        lastProgress = progress;
                        sendProgress(progress, fetched);
                    }
                }
            }
            // Sent after the try-with-resources has closed the file, so a receiver that sees 100
            // finds the whole book on disk.
            sendProgress(100, fetched);
        } catch (IOException e) {
            Log.e("DownloadService", "Download failed", e);
            file.delete();
        } finally {
            GlobalVariable.isIntentServiceRunning = false;
        }
    }

    private void sendProgress(int progress, long fetched) {
        Download download = new Download();
        download.setProgress(progress);
        // Truncated to whole MB, so reports under 1 MB carry 0.
        download.setCurrentFileSize((int) (fetched / MB));
        // Goes through LocalBroadcastManager, so only receivers in this app that register for this
        // action and read the "download" extra get it.
        Intent intent = new Intent("message_progress");
        intent.putExtra("download", download);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
