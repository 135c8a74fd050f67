/*
 * Draws a ring whose track color, arc color, stroke width and turning direction are set by the
 * caller. The arc starts at the top and covers nowNumber out of max of a full turn. startView sets
 * the value and color at once and asks for a redraw, so the arc appears at its final size without
 * stepping.
 */
package com.caltazo.session.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * <br>功能描述：圆形百分比进度视图
 */

public class RateHomeCirclePercentView extends View {
    private int max = 100;
    private int measuredWidth;// View总宽假设控件的宽高一样
    private int rundwidth = 12;//圆弧的宽度
    private int bigNumber = 0;//目标进度
    private int nowNumber = 0;//当前进度
    /**
     * 0 is a fully transparent color, so nothing shows until startView or setPainBgColor sets a
     * color.
     */
    private int painColor = 0;//圆弧颜色
    private int painBgColor = 0;
    private Paint paint;
    /**
     * true draws the arc clockwise from the top; false draws it counterclockwise.
     */
    boolean sweepAngle =true;


    public RateHomeCirclePercentView(Context context,AttributeSet attributeSet){
        super(context,attributeSet);
    }

    // 逐步增加当前进度直到目标进度，并不断重绘
    private Thread thread = new Thread(){
        @Override
        public void run() {
            while (true){
                try {
                    if (nowNumber < bigNumber){
                        nowNumber ++;
                    }
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                postInvalidate();
            }
        }
    };

    public void startView(int target,String painColorNow){
        // Setting both fields to target leaves the step-up check nothing to raise.
        nowNumber = target;
        bigNumber = target;
        // parseColor accepts "#RRGGBB", "#AARRGGBB" or a known color name, and throws
        // IllegalArgumentException on any other text.
        painColor = Color.parseColor(painColorNow);
        postInvalidate();
    }

    public void setPainBgColor(String painBgColorNow){
        painBgColor = Color.parseColor(painBgColorNow);
    }

    /**
     * Neither this setter nor setSweepAngle redraws; the change shows at the next draw.
     */
    public void setRundwidth(int width){
        rundwidth = width;
    }

    public void setSweepAngle(boolean clockwise){
        sweepAngle = clockwise;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint = new Paint();

        paint.setAntiAlias(true);// 设置画笔的锯齿效果
        measuredWidth = this.getMeasuredWidth();// 测量View的总宽度
        paint.setStyle(Paint.Style.STROKE);//设置空心
        paint.setStrokeWidth(rundwidth);//空心宽度
        paint.setColor(painBgColor);
        //圆心坐标和半径(-xy/2)
        canvas.drawCircle(measuredWidth / 2, measuredWidth / 2,(measuredWidth / 2) - (rundwidth / 2),paint);

        //原点不变弧圆范围变化
        RectF oval = new RectF(rundwidth / 2, rundwidth / 2,measuredWidth - rundwidth / 2,measuredWidth - rundwidth / 2);//确定弧形的范围，用椭圆和矩形（此处用正方形）

        // The sweep below uses integer math: nowNumber 40 gives 144 degrees, or -144 when
        // counterclockwise.
        paint.setColor(painColor);
        //旋转度数范围
        canvas.drawArc(oval,-90, sweepAngle ? 360*nowNumber/max : -360*nowNumber/max,false,paint);//绘制圆弧
    }

}
