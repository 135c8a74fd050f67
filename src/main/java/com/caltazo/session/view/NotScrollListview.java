/*
 * A ListView that asks for the full height of its rows instead of a scrolling window, so every row
 * is laid out when it sits inside another scroll container.
 */
package com.caltazo.session.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * <br>功能描述：自适应listview
 */

public class NotScrollListview extends ListView {

    public NotScrollListview(Context context) {
        super(context);
    }

    public NotScrollListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotScrollListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a MeasureSpec.
        // With AT_MOST, ListView measures its rows and takes their total height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
