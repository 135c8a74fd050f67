/*
 * Draws a horizontal progress bar with rounded ends. onMeasure records mWidth and mHeight, and
 * onDraw uses them for a light grey track inset 2 px and a fill inset 3 px whose right edge is
 * scaled by currentCount / maxCount. setCurrentCount caps the value at the maxCount set at that
 * moment and then redraws, so maxCount should be set first.
 */
package com.caltazo.session.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.caltazo.session.util.LogUtils;

/**
 * <br>功能描述：圆角进度条
 */

public class ProgressViewTest extends View {

    private float maxCount;

    private float currentCount;


    private String paintColor = "#167FE5";


    private Paint mPaint;
    private int mWidth;
    private int mHeight;

    public ProgressViewTest(Context context) {
        super(context);
    }

    public ProgressViewTest(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressViewTest(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
    }

    public void setPaintColor(String paintColor) {
        this.paintColor = paintColor;
    }

    public double getMaxCount() {
        return maxCount;
    }

    public void setCurrentCount(float currentCount) {
        LogUtils.d("","ProgressView-----" + currentCount);
        // Only the top is capped; negative values pass through unchanged.
        this.currentCount=currentCount>maxCount?maxCount:currentCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // The outer rectangle is painted fully transparent, so only the inset track shows.
        mPaint.setColor(Color.TRANSPARENT);
        RectF outerRectF=new RectF(0,0,mWidth,mHeight);
        // A corner radius of half the height makes the ends fully round.
        canvas.drawRoundRect(outerRectF,mHeight/2,mHeight/2,mPaint);
        mPaint.setColor(Color.parseColor("#EDF1F7"));
        RectF innerRectF=new RectF(2,2,mWidth-2,mHeight-2);
        canvas.drawRoundRect(innerRectF,mHeight/2,mHeight/2,mPaint);

        // This is float division: with maxCount still 0 it gives NaN or infinity instead of
        // throwing.
        float progress=currentCount/maxCount;
        // The left edge stays at 3 while the right edge is scaled: mWidth 303 and progress 0.5
        // give a fill from 3 to 150.
        RectF progressRectF=new RectF(3,3,(mWidth-3)*progress,mHeight-3);

        // At zero the fill would run from 3 back to 0; it is drawn transparent, so nothing shows.
        if (progress!=0){
            mPaint.setColor(Color.parseColor(paintColor));
        }else{
            mPaint.setColor(Color.TRANSPARENT);
        }

        canvas.drawRoundRect(progressRectF,mHeight/2,mHeight/2,mPaint);


    }

    private int dipToPx(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero: 3 dp at density 1.5 is 4.5, and adding 0.5 gives 5 px.
        return (int)(dip * density  + (dip >= 0 ? 1 : -1) * 0.5f);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        //处理wrap_content
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            mWidth = width;
        } else {
            mWidth = 0;
        }
        // Only an exact height is used as given; wrap_content or an unbounded height gives a fixed
        // 20 dp.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            mHeight = dipToPx(20);
        } else {
            mHeight = height;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

}
