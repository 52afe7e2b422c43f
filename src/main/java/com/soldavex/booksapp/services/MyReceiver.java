/*
 * On each broadcast, it makes sure the notification channel exists, then posts one reminder. The
 * reminder opens HomeActivity when tapped and is removed then.
 */
package com.soldavex.booksapp.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.soldavex.booksapp.activities.HomeActivity;

import devsbrain.tafsiribnkathir.R;

/**
 * Receives the daily alarm that HomeActivity sets and posts the reading reminder.
 */
public class MyReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "daily_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Channels exist only from Android 8.0. Creating a channel that already exists only
        // updates its name, so this can run on every broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        // FLAG_UPDATE_CURRENT reuses the one PendingIntent for request code 0 and refreshes it on
        // each post.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, HomeActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_hamburger_icon)
                .setContentTitle(context.getString(R.string.reminder_title))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // The id is always 1, so a new reminder replaces an unread earlier one instead of
        // stacking.
        NotificationManagerCompat.from(context).notify(1, builder.build());
    }
}
