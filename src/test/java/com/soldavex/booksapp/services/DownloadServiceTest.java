/*
 * Runs DownloadService against a local HTTP server that serves a 4 MB book at one request path and
 * 404 at any other. The tests check the file written, the progress texts that a home screen shows
 * through local broadcasts, the global id and running flag during and after the fetch, the removal
 * of the file after a failed fetch, and the storage permission request. Before each test,
 * GlobalVariable.BASE_URL is pointed at the server, so the service's requests reach it.
 */
package com.soldavex.booksapp.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.soldavex.booksapp.activities.HomeActivity;
import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.global.Helper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import devsbrain.tafsiribnkathir.R;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static com.soldavex.booksapp.HomeScreen.nextStarted;
import static com.soldavex.booksapp.HomeScreen.row;
import static com.soldavex.booksapp.HomeScreen.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    /**
     * 4 × 1024 × 1024 = 4194304 bytes of the byte 7, enough for the progress text to pass 0, 1, 2
     * and 3 MB.
     */
    private final byte[] book = new byte[4 * 1024 * 1024];
    private HttpServer server;
    /**
     * Both fields are set by the server handler when the request arrives, so they record the
     * service's state during the fetch rather than after it.
     */
    private String idWhileFetching;
    private boolean runningWhileFetching;

    @Before
    public void startServer() throws Exception {
        Arrays.fill(book, (byte) 7);
        // Port 0 lets the system pick a free loopback port, which is read back to build BASE_URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            idWhileFetching = GlobalVariable.downloadFileID;
            runningWhileFetching = GlobalVariable.isIntentServiceRunning;
            // Only this exact path and query count as the book.
            boolean found = exchange.getRequestURI().toString().equals("/uc?export=download&id=1lzQV1G3XjFNc2T2jDk5yFg9wivCZExhG");
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? book.length : -1);
            try (OutputStream body = exchange.getResponseBody()) {
                if (found) {
                    body.write(book);
                }
            }
        });
        server.start();
        GlobalVariable.BASE_URL = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private static Intent download(HomeActivity home) {
        // With WRITE_EXTERNAL_STORAGE granted, downloadFile goes past its permission request and
        // starts the service.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        home.downloadFile();
        Intent intent = shadowOf(home).getNextStartedService();
        assertEquals(DownloadService.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aPickedBookDownloadsWhileTheBarFollowsIt() throws Exception {
        // This home screen is built apart so it can be destroyed before the download runs, leaving
        // the other one to show the progress.
        ActivityController<HomeActivity> picked = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = picked.get();
        row(home, 0).performClick();
        Intent intent = download(home);

        // Marks a download as running, so the home screen started next shows the download bar.
        GlobalVariable.isIntentServiceRunning = true;
        HomeActivity showing = start();
        View bar = showing.findViewById(R.id.download_bar);
        TextView text = showing.findViewById(R.id.progress_text);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(GlobalVariable.BOOK_NAME, ((TextView) showing.findViewById(R.id.book_name)).getText().toString());
        List<String> texts = new ArrayList<>();
        // Takes a copy of progress_text on each progress broadcast, giving the sequence of texts
        // the bar showed.
        LocalBroadcastManager.getInstance(showing).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                texts.add(text.getText().toString());
            }
        }, new IntentFilter("message_progress"));

        // Destroying the first screen and clearing what it started means that any home screen
        // started at the end is seen only on the showing one.
        picked.destroy();
        shadowOf(home).clearNextStartedActivities();
        // onHandleIntent is called directly on the test thread, so the whole fetch finishes before
        // the next line; idle then runs what the service posted to the main looper.
        Robolectric.buildService(DownloadService.class, intent).create().get().onHandleIntent(intent);
        shadowOf(getMainLooper()).idle();

        // During the fetch the id was 1 and the running flag was true; afterwards the flag is
        // false and the id is -1.
        assertEquals("1", idWhileFetching);
        assertTrue(runningWhileFetching);
        assertFalse(GlobalVariable.isIntentServiceRunning);
        assertArrayEquals(book, Files.readAllBytes(Helper.bookFile(home).toPath()));
        // containsAll rather than equality, since other progress texts may come between these.
        assertTrue(texts.containsAll(Arrays.asList("(0/10) MB", "(1/10) MB", "(2/10) MB", "(3/10) MB")));
        assertEquals("100%", texts.get(texts.size() - 1));
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals("-1", GlobalVariable.downloadFileID);
        assertEquals(HomeActivity.class.getName(), nextStarted(showing));
        assertNull(shadowOf(showing).getNextStartedActivity());
        assertTrue(showing.isFilePresent());
    }

    @Test
    public void aFailedFetchLeavesNoFile() throws Exception {
        HomeActivity home = start();
        // The server has no book for row 1's request and answers 404.
        row(home, 1).performClick();
        File file = Helper.bookFile(home);
        // A one-byte file stands where the book goes, so the check shows that a failed fetch
        // removes what was there rather than only writing nothing.
        Files.write(file.toPath(), new byte[]{1});
        Intent intent = download(home);

        Robolectric.buildService(DownloadService.class, intent).create().get().onHandleIntent(intent);

        assertFalse(file.exists());
        assertFalse(home.isFilePresent());
        assertFalse(GlobalVariable.isIntentServiceRunning);
    }

    @Test
    public void withoutStoragePermissionBothPermissionsAreRequested() {
        HomeActivity home = start();

        String[] both = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};

        // No permission was granted in this test, so the call asks for both permissions instead of
        // starting the service.
        home.downloadFile();

        assertNull(shadowOf(home).getNextStartedService());
        assertArrayEquals(both, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        // Request code 1 with results 0 and 0 (both granted) gives the granted toast; a single -1
        // (denied) among them gives the denied one.
        home.onRequestPermissionsResult(1, both, new int[]{0, 0});
        assertEquals("Permission granted!", ShadowToast.getTextOfLatestToast());
        home.onRequestPermissionsResult(1, both, new int[]{0, -1});
        assertEquals("Permission Denied, Please allow to proceed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void isFilePresentLooksForTheGivenNameInDownloads() throws Exception {
        HomeActivity home = start();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // isFilePresent(name) looks for name plus .pdf in the public Downloads folder: "kept"
        // finds kept.pdf, and "other" finds nothing.
        Files.write(new File(downloads, "kept.pdf").toPath(), new byte[]{1});

        assertTrue(home.isFilePresent("kept"));
        assertFalse(home.isFilePresent("other"));
    }
}
