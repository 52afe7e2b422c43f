package com.soldavex.booksapp;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.activities.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import devsbrain.tafsiribnkathir.R;

/**
 * Starts the home screen as the launcher does, and binds its rows, for the tests.
 */
public class HomeScreen {

    public static HomeActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(HomeActivity.class, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
    }

    public static View row(HomeActivity home, int position) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }
}
