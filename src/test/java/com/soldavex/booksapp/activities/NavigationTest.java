/*
 * Robolectric tests of everything that leads away from the home list: the drawer toggle and back,
 * every drawer item, the toolbar menu, the rate dialog and the exit dialog. Targets are compared
 * as strings from HomeScreen.nextStarted. An activity is matched by its class name, and an outside
 * link by its action and address. Each test starts its own HomeActivity, and the exit test puts
 * the JVM's security manager back before it ends.
 */
package com.soldavex.booksapp.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.soldavex.booksapp.activities.informations.AboutUs;
import com.soldavex.booksapp.activities.informations.BookmarkedActivity;
import com.soldavex.booksapp.activities.informations.Copyright;
import com.soldavex.booksapp.activities.informations.Settings;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import devsbrain.tafsiribnkathir.R;

import static android.os.Looper.getMainLooper;
import static com.soldavex.booksapp.HomeScreen.nextStarted;
import static com.soldavex.booksapp.HomeScreen.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Expected rendering of the share intent: SEND with the store listing as its text.
     */
    private static final String SHARE = "android.intent.action.SEND https://play.google.com/store/apps/details?id=devsbrain.tafsiribnkathir";
    private static final String VIEW = "android.intent.action.VIEW ";
    /**
     * Rate, the rate dialog and the exit dialog's neutral button open the store's market: address,
     * not its web page.
     */
    private static final String STORE_PAGE = VIEW + "market://details?id=devsbrain.tafsiribnkathir";

    /**
     * Runs the drawer's slide to its end; Robolectric draws no frames to run it.
     */
    private static void settle(DrawerLayout drawer) {
        // Twenty rounds of 50 ms give the slide a full second of simulated time. Each
        // computeScroll advances the drawer's drag helper one step.
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    @Test
    public void toolbarButtonTogglesTheDrawerAndBackClosesIt() {
        HomeActivity home = start();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        View button = null;
        // The drawer toggle is taken as the last ImageButton among the toolbar's children.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                button = toolbar.getChildAt(i);
            }
        }

        // Three clicks: open, close, then open again, so that back has an open drawer to close.
        button.performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        button.performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        button.performClick();
        settle(drawer);
        // With the drawer open, back only closes it.
        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Only the low-storage warning of the start is there: back showed no exit dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void drawerItemsOpenTheirTargetsAndCloseTheDrawer() {
        HomeActivity home = start();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        NavigationView navigation = home.findViewById(R.id.nav_view);
        // items and targets are parallel arrays: targets[i] is what items[i] must start, so both
        // must be edited together.
        int[] items = {R.id.rate, R.id.about, R.id.copyright, R.id.more, R.id.home, R.id.settings, R.id.share,
                R.id.facebook_group, R.id.facebook_page, R.id.youtube, R.id.website, R.id.bookmarks};
        String[] targets = {STORE_PAGE, AboutUs.class.getName(), Copyright.class.getName(),
                VIEW + "https://play.google.com/store/apps/developer?id=Example+Publisher",
                HomeActivity.class.getName(), Settings.class.getName(), SHARE,
                VIEW + "https://www.facebook.com/groups/000000000000000", VIEW + "https://www.facebook.com/example-page/",
                VIEW + "https://www.youtube.com/channel/UC0000000000000000000000", VIEW + "https://publisher.example/",
                BookmarkedActivity.class.getName()};

        for (int i = 0; i < items.length; i++) {
            // Opened without animation, so each item starts from a fully open drawer. settle then
            // lets the closing slide finish before the check.
            drawer.openDrawer(GravityCompat.START, false);
            navigation.getMenu().performIdentifierAction(items[i], 0);
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            assertEquals(targets[i], nextStarted(home));
        }

        // Registers a fake mail app as a handler of ACTION_SENDTO with mailto:, giving report_us
        // an app to hand the email to.
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail";
        mail.activityInfo.name = "mail.Compose";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail);
        navigation.getMenu().performIdentifierAction(R.id.report_us, 0);
        // Read directly because the recipients and subject are checked, which nextStarted does not
        // show.
        Intent email = shadowOf(home).getNextStartedActivity();
        assertEquals("mailto:", email.getDataString());
        assertArrayEquals(new String[]{"feedback@publisher.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("About Surah Books(devsbrain.tafsiribnkathir)", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void toolbarMenuItemsOpenTheirTargets() {
        HomeActivity home = start();

        // The more_apps toolbar item starts the same share intent, not a store page.
        shadowOf(home).clickMenuItem(R.id.more_apps);
        assertEquals(SHARE, nextStarted(home));
        shadowOf(home).clickMenuItem(R.id.bookmarks);
        assertEquals(BookmarkedActivity.class.getName(), nextStarted(home));
        shadowOf(home).clickMenuItem(R.id.settings);
        assertEquals(Settings.class.getName(), nextStarted(home));
        // video reports the item as handled but starts nothing.
        assertTrue(home.onOptionsItemSelected(new RoboMenuItem(R.id.video)));
        assertNull(shadowOf(home).getNextStartedActivity());

        // Rate first shows a dialog, and only its confirm button opens the store.
        shadowOf(home).clickMenuItem(R.id.rate);
        SweetAlertDialog rate = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("If the app helps you, please rate it 5 stars", rate.getTitleText());
        rate.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(STORE_PAGE, nextStarted(home));
    }

    @Test
    public void backShowsTheExitDialogWhoseButtonsWork() {
        HomeActivity home = start();
        home.onBackPressed();
        SweetAlertDialog exit = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit from the app?", exit.getTitleText());

        // Cancel dismisses with an animation, so a second of looper time passes before isShowing
        // is checked.
        exit.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(exit.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        exit.findViewById(cn.pedant.SweetAlert.R.id.neutral_button).performClick();
        assertEquals(STORE_PAGE, nextStarted(home));

        // Confirm calls System.exit(0). A temporary SecurityManager turns that call into an
        // exception so the test JVM keeps running. Its empty checkPermission lets the finally
        // block set the old manager back.
        SecurityManager securityManager = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            exit.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
            fail("Exit did not end the process");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally, so later tests run without the exit trap even when an assertion
            // fails.
            System.setSecurityManager(securityManager);
        }
        // The confirm path also starts a CATEGORY_HOME intent and finishes the activity.
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(home.isFinishing());
    }
}
