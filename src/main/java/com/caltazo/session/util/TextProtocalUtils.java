/*
 * Colors phrases inside a text and makes them tappable: getBuilder makes an instance, click stores
 * the text, color, listener and phrases, and clickInto builds the spans and installs them in a
 * TextView, so click must come first.
 */
package com.caltazo.session.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * 文本中的协议短语着色并可点击
 */
public class TextProtocalUtils {

    public interface OnClickListener {
        /**
         * @param index 被点击短语在click()参数中的序号
         */
        void onClick(int index);
    }

    private String text;
    private int color;
    private OnClickListener listener;
    private String[] phrases;

    public static TextProtocalUtils getBuilder() {
        return new TextProtocalUtils();
    }

    public TextProtocalUtils click(String text, int color, OnClickListener listener, String... phrases) {
        this.text = text;
        this.color = color;
        this.listener = listener;
        this.phrases = phrases;
        return this;
    }

    public void clickInto(TextView textView) {
        SpannableString spannable = new SpannableString(text);
        for (int i = 0; i < phrases.length; i++) {
            // The listener gets the phrase's position in the phrases argument, so indexes match
            // call order even when phrases are skipped.
            final int index = i;
            // Only the first occurrence of each phrase is marked; for phrases ("A", "B") with "A"
            // absent, tapping "B" still reports 1.
            int start = text.indexOf(phrases[i]);
            if (start < 0) {
                continue;
            }
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(index);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, start + phrases[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        // Without LinkMovementMethod a ClickableSpan never receives taps; the transparent
        // highlight hides the tap selection color.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
