/*
 * Draws a grey ring and a caller-colored arc from the top that grows from 0 to a target, one step
 * every 20 ms. A background thread does the stepping under the view's lock, which startView also
 * holds while resetting, and it posts a redraw after each step. Detaching the view interrupts the
 * thread and puts a new, unstarted one in its place.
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

public class TotalAccountCirclePercentView extends View {
    private int max = 100;
    private int measuredWidth;// View总宽假设控件的宽高一样
    private int rundwidth = 12;//圆弧的宽度
    private int bigNumber = 0;//目标进度
    private int nowNumber = 0;//当前进度
    private String painColor = "#167FE5";
    private Paint paint;

    public TotalAccountCirclePercentView(Context context, AttributeSet attributeSet){
        super(context,attributeSet);
    }

    // 逐步增加当前进度直到目标进度，并不断重绘，直到线程被中断
    private Runnable progress = new Runnable(){
        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()){
                try {
                    // This is the same lock that startView holds, so a reset and an increment
                    // never interleave.
                    synchronized (TotalAccountCirclePercentView.this) {
                        if (nowNumber < bigNumber){
                            nowNumber ++;
                        }
                    }
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // An interrupt during sleep throws with the flag cleared, so returning here is
                    // what ends the loop.
                    return;
                }
                // After the target is reached, redraws keep coming every 20 ms until the thread is
                // interrupted.
                postInvalidate();
            }
        }
    };
    private Thread thread = new Thread(progress);

    /**
     * nowNumber is reset to 0, so each call replays the animation from empty. The thread is
     * started on the first call, and on the first call after the view is detached.
     */
    public synchronized void startView(int target,String color){
        // The reset happens under the lock, so a loop that is already running starts again from 0
        // on its next step.
        nowNumber = 0;
        bigNumber = target;
        // The color is kept as text and parsed in onDraw, so a bad string throws there, not here.
        painColor = color;
        // 线程只能启动一次，再次调用时沿用已运行的线程
        if (thread.getState() == Thread.State.NEW) {
            thread.start();
        }
    }

    // 移除时结束线程，换上新线程供再次startView
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        thread.interrupt();
        thread = new Thread(progress);
    }

    public void setRundwidth(int width){
        // There is no redraw here; the new width shows on the next frame the thread posts.
        rundwidth = width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint = new Paint();

        paint.setAntiAlias(true);// 设置画笔的锯齿效果
        measuredWidth = this.getMeasuredWidth();// 测量View的总宽度
        paint.setStyle(Paint.Style.STROKE);//设置空心
        paint.setStrokeWidth(rundwidth);//空心宽度
        paint.setColor(Color.parseColor("#DDE1E8"));//灰白
        //圆心坐标和半径(-xy/2)
        canvas.drawCircle(measuredWidth / 2, measuredWidth / 2,(measuredWidth / 2) - (rundwidth / 2),paint);

        //原点不变弧圆范围变化
        RectF oval = new RectF(rundwidth / 2, rundwidth / 2,measuredWidth - rundwidth / 2,measuredWidth - rundwidth / 2);//确定弧形的范围，用椭圆和矩形（此处用正方形）

        // Integer math multiplies first, so a value of 1 gives 3 degrees rather than 0. A target
        // of 75 reaches 270 degrees after 75 steps, about 1.5 s.
        paint.setColor(Color.parseColor(painColor));
        //旋转度数范围
        canvas.drawArc(oval,-90,360*nowNumber/max,false,paint);//绘制圆弧
    }

}
