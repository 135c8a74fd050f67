/*
 * Shows a centred toast using a view inflated from the toast_state layout, with the message placed
 * in its text_content view. showShort and showLong differ only in duration. The application
 * context from MyApplication is used, so callers pass no Context.
 */
package com.caltazo.session.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.caltazo.session.MyApplication;
import com.caltazo.session.R;

/**
 * 一定要在主线程中使用否则会抛出异常
 */
public class StateToast {

    public static void showShort(String info) {

        show(info, Toast.LENGTH_SHORT);
    }

    public static void showLong(String info) {

        show(info, Toast.LENGTH_LONG);
    }

    private static void show(String text, int duration) {


        Context context = MyApplication.getMyContext();

        View view = LayoutInflater.from(context).inflate(R.layout.toast_state, null);

        TextView textContent = view.findViewById(R.id.text_content);
        textContent.setText(text);

        // makeText supplies the toast and its duration, and its default view is then replaced by
        // the inflated one.
        Toast toast = Toast.makeText(context, text, duration);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
