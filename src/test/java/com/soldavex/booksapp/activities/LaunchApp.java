/*
 * A printout, not a check: it starts HomeActivity as the launcher would, then prints the app
 * title, the visible texts of every row bound in turn, and those of each dialog still showing.
 * texts walks the view tree depth first, so texts come out in layout order.
 */
package com.soldavex.booksapp.activities;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.booksapp.HomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import devsbrain.tafsiribnkathir.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as the launcher does and prints what the home screen shows. Left out of the
 * default test run; the README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() {
        HomeActivity home = HomeScreen.start();

        System.out.println("Toolbar: " + ((TextView) home.findViewById(R.id.app_title)).getText());
        int rows = ((RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
        // Rows are printed one-based, so row 1 is position 0.
        for (int position = 0; position < rows; position++) {
            System.out.println("Row " + (position + 1) + ": " + texts(HomeScreen.row(home, position)));
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also lists dialogs already dismissed, so only those still showing
            // are printed.
            if (dialog.isShowing()) {
                System.out.println("Dialog: " + texts(dialog.getWindow().getDecorView()));
            }
        }
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Skips empty text views and those that are not VISIBLE themselves. A visible child of a
        // hidden parent is still listed.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // A view group is descended into, and its children's texts are added in child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
