/*
 * Opens LoginActivity against the stub server and prints the visible view tree of the screen and
 * of any open dialog.
 */
package com.caltazo.session;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): starts the stub API server, opens the launcher LoginActivity under
 * Robolectric pointed at it, and prints what the screen shows. Not part of the test run.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        System.out.println("stub API server: " + server.baseUrl());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A condition that is already true still runs the main looper once, letting posted startup
        // work finish.
        waitFor(() -> true);
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
        // Only the latest dialog is printed, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
    }

    private static void print(View view, String indent) {
        // Hidden views and their whole subtrees are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id have a negative id, so they are not looked up.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        // A line is printed only for text views and views with an id; any view's children are
        // still visited, two spaces deeper.
        if (view instanceof TextView || !id.isEmpty()) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
