// Stand-in for com.wang.avi AVLoadingIndicatorView (not served by any registry): a plain view the
// app shows and hides while it loads.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing, unlike the library view, which animates a loading indicator.
 */
public class AVLoadingIndicatorView extends View {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
