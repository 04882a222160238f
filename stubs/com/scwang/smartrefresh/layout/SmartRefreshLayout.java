// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): a FrameLayout around its content; pulling down at the top refreshes, pulling up at the bottom loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final float pullDistance;
    private OnRefreshLoadmoreListener listener;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
    }

    @Override
    public void finishLoadmore() {
        loading = false;
    }

    private boolean canPull(float dy, float slop) {
        if (listener == null || refreshing || loading) {
            return false;
        }
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (dy > slop) {
            return content == null || !content.canScrollVertically(-1);
        }
        if (dy < -slop) {
            return content == null || !content.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && canPull(event.getY() - downY, touchSlop);
    }

    /**
     * Nothing moves or is drawn while dragging, unlike SmartRefreshLayout, which shows a header or
     * footer that follows the finger. Here only the distance on release counts: at least 60 dp
     * down with the content at its top refreshes, and at least 60 dp up with the content at its
     * bottom loads more.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            if (canPull(dy, pullDistance)) {
                if (dy > 0) {
                    refreshing = true;
                    listener.onRefresh(this);
                } else {
                    loading = true;
                    listener.onLoadmore(this);
                }
            }
        }
        return true;
    }
}
