/*
 * Checks the daily reading reminder. Starting the home screen schedules one repeating RTC_WAKEUP
 * alarm for the next 7:00 local time, aimed at MyReceiver. Firing that alarm posts a single
 * notification whose tap opens the home screen. The local hour is set by moving the default time
 * zone rather than the clock, so the cases before and after seven both run at the real current
 * time.
 */
package com.soldavex.booksapp.services;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;

import com.soldavex.booksapp.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.TimeZone;

import static android.os.Looper.getMainLooper;
import static com.soldavex.booksapp.HomeScreen.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    /**
     * 24 × 60 × 60 × 1000 = 86400000 ms, the alarm's repeat interval.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * Starts the home screen in a time zone where it is now the given hour, and returns its alarm.
     */
    private static ShadowAlarmManager.ScheduledAlarm alarmSetAt(int localHour) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Picks the offset in -12..+11 that makes local time equal localHour: at 20 UTC and
        // localHour 3, floorMod(3 - 20 + 12, 24) - 12 = 19 - 12 = 7, so GMT+07:00, and 20 + 7 =
        // 27, which is 3 the next day.
        int offset = Math.floorMod(localHour - utcHour + 12, 24) - 12;
        // %+03d gives a sign and two digits, for example GMT+07:00 or GMT-05:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
        HomeActivity home = start();
        ShadowAlarmManager alarms = shadowOf(home.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        return alarms.getNextScheduledAlarm();
    }

    @Test
    public void theAlarmIsSetForTheNextSevenOClockEveryDay() {
        // At 3 the next seven o'clock falls the same day; at 12 it has passed, so the alarm must
        // fall on the next day.
        for (int hour : new int[]{3, 12}) {
            ShadowAlarmManager.ScheduledAlarm alarm = alarmSetAt(hour);
            long wait = alarm.getTriggerAtMs() - System.currentTimeMillis();
            Calendar trigger = Calendar.getInstance();
            trigger.setTimeInMillis(alarm.getTriggerAtMs());

            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            assertEquals(DAY, alarm.getIntervalMs());
            assertEquals(7, trigger.get(Calendar.HOUR_OF_DAY));
            assertEquals(0, trigger.get(Calendar.MINUTE));
            // The trigger lies between now and one day ahead, so it is never a seven o'clock
            // already past.
            assertTrue("at " + hour + " the alarm is " + wait + " ms away", wait > 0 && wait < DAY);
        }
    }

    @Test
    public void theFiredAlarmPostsAReminderThatOpensTheHomeScreen() {
        HomeActivity home = start();
        AlarmManager alarmManager = home.getSystemService(AlarmManager.class);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).peekNextScheduledAlarm();
        assertEquals(MyReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // fireAlarm sends the alarm's PendingIntent, and idle runs the receiver's main-looper
        // work, which posts the notification.
        shadowOf(alarmManager).fireAlarm(alarm);
        shadowOf(getMainLooper()).idle();

        NotificationManager notifications = home.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Time to read", shadowOf(notification).getContentTitle().toString());
        assertEquals(HomeActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
