/*
 * Touch events flow from onInterceptTouchEvent (which decides when a drag starts) to onTouchEvent
 * (which moves the children) to finishDrag (which decides between triggering and settling back).
 * dragMode, initialDownY, triggerReached and offset are shared across these calls for one gesture,
 * and dispatchDraw reads offset and the two state flags to pick and place the hint. After a
 * refresh or load starts every touch is ignored, so the caller must end it with
 * setRefreshing(false) or setLoadMore(false).
 */
package com.caltazo.session.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * <br>功能描述：下拉刷新、上拉加载更多布局
 * <p>
 * Wraps one content child (the first child; a layout with no child is allowed). A pull down while
 * the child cannot scroll further up calls {@link OnPullRefreshListener#onRefresh()}, a push up
 * while it cannot scroll further down calls {@link OnPushLoadMoreListener#onLoadMore()}. A gesture
 * only starts when the matching listener is set, and no new gesture starts while a refresh or a
 * load is running.
 * <p>
 * During the drag the children are shifted by half the finger distance, and a hint text is drawn
 * in the gap they leave. Releasing beyond the trigger distance (50dp) starts the refresh or the
 * load; the hint then stays visible until {@link #setRefreshing(boolean)} or
 * {@link #setLoadMore(boolean)} is called with false.
 */
public class SuperSwipeRefreshLayout extends FrameLayout {

    private static final float DRAG_RATE = 0.5f;//手指移动距离与布局移动距离的比例
    private static final int TRIGGER_DISTANCE_DP = 50;//松手即触发的距离

    private static final int DRAG_NONE = 0;
    private static final int DRAG_PULL = 1;
    private static final int DRAG_PUSH = 2;

    private final int touchSlop;
    /**
     * Pixels; maxDistance clamps offset to [-2×trigger, 2×trigger], e.g. trigger 100 px gives a
     * range of ±200 px.
     */
    private final int triggerDistance;
    private final int maxDistance;
    private final Paint textPaint;

    private OnPullRefreshListener pullRefreshListener;
    private OnPushLoadMoreListener pushLoadMoreListener;

    private boolean refreshing;
    private boolean loadingMore;

    /**
     * DRAG_NONE between gestures and until the finger passes the touch slop in a direction that
     * may start a drag.
     */
    private int dragMode = DRAG_NONE;
    /**
     * Moved by touchSlop when a drag starts, so the children start at offset 0 instead of jumping
     * by the slop.
     */
    private float initialDownY;
    private boolean triggerReached;//最近一次通知给监听的"松手可触发"状态
    private float offset;//子View当前的偏移量，>0 为下拉，<0 为上拉

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TRIGGER_DISTANCE_DP,
                getResources().getDisplayMetrics());
        maxDistance = triggerDistance * 2;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        pullRefreshListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        pushLoadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * true shows the refresh hint without calling onRefresh; false hides it.
     */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        // When both flags are true settle puts the refresh hint first.
        settle();
    }

    public boolean ismLoadingMore() {
        return loadingMore;
    }

    /**
     * true shows the load-more hint without calling onLoadMore; false hides it.
     */
    public void setLoadMore(boolean loadMore) {
        if (loadingMore == loadMore) {
            return;
        }
        loadingMore = loadMore;
        settle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while refreshing or loading leaves every touch to the child.
        if (!isEnabled() || refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN is never intercepted, so the child still gets it and taps on it work; only
                // a later MOVE can take the gesture.
                startGesture(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = DRAG_NONE;
                break;
            default:
                break;
        }
        return dragMode != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            // DOWN arrives here only when no child consumed it, e.g. an empty layout or a child
            // that is not clickable.
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag can start here too when the child did not consume the gesture, so
                // intercepting never ran.
                if (dragMode == DRAG_NONE) {
                    checkDragStart(ev);
                }
                if (dragMode != DRAG_NONE) {
                    moveTo(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only UP can start a refresh or load; CANCEL just settles back.
                finishDrag(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                finishDrag(false);
                break;
            default:
                break;
        }
        // true keeps the rest of the gesture coming here.
        return true;
    }

    private void startGesture(MotionEvent ev) {
        initialDownY = ev.getY();
        dragMode = DRAG_NONE;
        // Reset so the first move past the trigger distance reports onPullEnable(true) or
        // onPushEnable(true) again.
        triggerReached = false;
    }

    /**
     * Starts a pull when the finger went down by more than the touch slop and the child is at its
     * top, or a push when it went up and the child is at its bottom.
     */
    private void checkDragStart(MotionEvent ev) {
        float dy = ev.getY() - initialDownY;
        // Example with a 16 px slop: a move 56 px below the down point starts a pull, and
        // initialDownY is moved 16 px down, so moveTo sees 40 px and offsets by 20.
        if (dy > touchSlop && pullRefreshListener != null && !canChildScroll(-1)) {
            dragMode = DRAG_PULL;
            initialDownY += touchSlop;
        } else if (dy < -touchSlop && pushLoadMoreListener != null && !canChildScroll(1)) {
            dragMode = DRAG_PUSH;
            initialDownY -= touchSlop;
        } else {
            return;
        }
        ViewParent parent = getParent();
        if (parent != null) {
            // Stops ancestors such as an outer scroller from taking the drag over.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private void moveTo(float y) {
        // Example with trigger 100 px: 260 px below the shifted start gives 130, reached is true
        // and onPullEnable(true) fires once.
        float distance = (y - initialDownY) * DRAG_RATE;
        if (dragMode == DRAG_PULL) {
            // Moving back above the start clamps to 0, so a pull never turns into a push in the
            // same gesture.
            setOffset(Math.min(Math.max(distance, 0), maxDistance));
            boolean reached = offset >= triggerDistance;
            if (pullRefreshListener != null) {
                // The distance is reported on every move; onPullEnable only when reached changes.
                pullRefreshListener.onPullDistance((int) offset);
                if (reached != triggerReached) {
                    pullRefreshListener.onPullEnable(reached);
                }
            }
            triggerReached = reached;
        } else if (dragMode == DRAG_PUSH) {
            // Mirror of the pull: offset stays in [-max, 0] and the distance is reported as a
            // positive number.
            setOffset(Math.max(Math.min(distance, 0), -maxDistance));
            boolean reached = -offset >= triggerDistance;
            if (pushLoadMoreListener != null) {
                pushLoadMoreListener.onPushDistance((int) -offset);
                if (reached != triggerReached) {
                    pushLoadMoreListener.onPushEnable(reached);
                }
            }
            triggerReached = reached;
        }
    }

    /**
     * The state flag is set before the listener runs, so a listener that answers at once with
     * setRefreshing(false) / setLoadMore(false) closes the hint again.
     */
    private void finishDrag(boolean released) {
        // State is read and cleared before settle and the listeners run, so a call they make
        // starts from no drag.
        int mode = dragMode;
        boolean reached = triggerReached;
        dragMode = DRAG_NONE;
        triggerReached = false;
        if (released && reached && mode == DRAG_PULL) {
            refreshing = true;
            settle();
            if (pullRefreshListener != null) {
                pullRefreshListener.onRefresh();
            }
        } else if (released && reached && mode == DRAG_PUSH) {
            loadingMore = true;
            settle();
            if (pushLoadMoreListener != null) {
                pushLoadMoreListener.onLoadMore();
            }
        } else {
            // Also reached when released short of the trigger, e.g. at 80 with trigger 100: offset
            // goes back to 0.
            settle();
        }
    }

    /**
     * direction < 0 asks whether the child can still scroll up (towards its top), > 0 down.
     * No child counts as unable to scroll.
     */
    private boolean canChildScroll(int direction) {
        // Only the first child is asked, while setOffset moves every child.
        View target = getChildCount() > 0 ? getChildAt(0) : null;
        return target != null && target.canScrollVertically(direction);
    }

    /**
     * Moves the children to the resting place of the current state: the refresh hint, the
     * load-more hint, or none.
     */
    private void settle() {
        setOffset(refreshing ? triggerDistance : (loadingMore ? -triggerDistance : 0));
    }

    private void setOffset(float value) {
        offset = value;
        // Translation leaves layout and the child's scroll position unchanged, so
        // canScrollVertically answers as before the shift.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
        // Redraw so dispatchDraw places the hint at the new offset.
        invalidate();
    }

    /**
     * Draws the hint in the gap left by the shifted children: above them for a pull, below them
     * for a push.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        String text;
        float centerY;
        // Offsets under 1 px count as none and draw no hint.
        if (offset >= 1) {
            text = refreshing ? "正在刷新..." : (offset >= triggerDistance ? "松开立即刷新" : "下拉刷新");
            // Middle of the gap: offset 100 gives y 50; for a push on an 800 px view, offset -100
            // gives 750.
            centerY = offset / 2;
        } else if (offset <= -1) {
            text = loadingMore ? "正在加载..." : (-offset >= triggerDistance ? "松开加载更多" : "上拉加载更多");
            centerY = getHeight() + offset / 2;
        } else {
            return;
        }
        // ascent is negative and descent positive, so subtracting half their sum puts the text's
        // vertical middle on centerY.
        float baseline = centerY - (textPaint.ascent() + textPaint.descent()) / 2;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
    }

    /**
     * 下拉刷新监听
     */
    public interface OnPullRefreshListener {
        /**
         * Called once per release past the trigger, after refreshing is already true.
         */
        void onRefresh();

        /**
         * @param distance current pull distance in px
         */
        void onPullDistance(int distance);

        /**
         * @param enable whether releasing now would start a refresh; called when this changes
         */
        void onPullEnable(boolean enable);
    }

    /**
     * 上拉加载更多监听
     */
    public interface OnPushLoadMoreListener {
        /**
         * Called once per release past the trigger, after loadingMore is already true.
         */
        void onLoadMore();

        /**
         * @param distance current push distance in px
         */
        void onPushDistance(int distance);

        /**
         * @param enable whether releasing now would start loading; called when this changes
         */
        void onPushEnable(boolean enable);
    }
}
