/*
 * Helpers shared by the Robolectric tests. start builds HomeActivity from the package's launch
 * intent, row makes and binds a fresh holder so any row can be read or clicked without layout, and
 * nextStarted describes the next intent an activity started.
 */
package com.soldavex.booksapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.activities.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import devsbrain.tafsiribnkathir.R;

/**
 * Starts the home screen as the launcher does, binds its rows, and tells what an activity started.
 */
public class HomeScreen {

    public static HomeActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        // setup() runs create, start, postCreate, resume and visible, so the list and menus exist
        // on return.
        return Robolectric.buildActivity(HomeActivity.class, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
    }

    public static View row(HomeActivity home, int position) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // A detached holder is bound directly, so the row's click listener works even for
        // positions that would be off screen.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * The class of the next activity that the given one started, or the action and the address or
     * text of an intent that names none.
     */
    public static String nextStarted(Activity activity) {
        // getNextStartedActivity consumes the intent, so each call returns the next one. It
        // returns null when none is left, and this method then throws NullPointerException.
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        // Implicit intents come out as "action data", or "action text" for share intents that
        // carry EXTRA_TEXT instead of data.
        return intent.getAction() + " " + (intent.getData() != null ? intent.getDataString() : intent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
