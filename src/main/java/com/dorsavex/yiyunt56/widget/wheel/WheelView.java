/*
 * Draws adapter items in a vertical column with the selected item centred between two lines. A
 * drag accumulates a pixel offset, and each half row crossed moves the selection one step through
 * setCurrentItem, which also updates the adapter and notifies change listeners. Lifting the finger
 * snaps the offset back to zero. In cyclic mode, indexes wrap around; otherwise the selection
 * stops at the first and last items. Scroll listeners are told when a touch starts and when it
 * ends.
 */
package com.dorsavex.yiyunt56.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：上下拖动换选中项，中间一行为选中项
 */
public class WheelView extends View {
    private static final int ITEM_COLOR = Color.parseColor("#999999");
    private static final int CURRENT_COLOR = Color.parseColor("#333333");
    private static final int LINE_COLOR = Color.parseColor("#3F8EF7");

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    /**
     * The measured height is itemHeight times this count.
     */
    private int visibleItems = 5;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * A 36dp row height converted to pixels once, at construction.
     */
    private final int itemHeight;
    private float lastY;
    /**
     * Pixel shift of the current drag, positive when the finger moves down. It is reset to 0 on
     * release.
     */
    private float offset;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(LINE_COLOR);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
    }

    /**
     * Clamps the current index to the new adapter's last item (0 when the adapter is empty) and
     * syncs the adapter. No change listener is notified.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        if (currentItem >= adapter.getItemsCount()) {
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        adapter.setCurrentItem(currentItem);
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Ignores calls while no adapter or items exist. A non-cyclic wheel ignores an index out of
     * range, while a cyclic one wraps it: with 10 items, -1 becomes 9 and 12 becomes 2. Listeners
     * fire only on a real change, but the view always redraws.
     */
    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            index = (index % count + count) % count;
        }
        int old = currentItem;
        currentItem = index;
        adapter.setCurrentItem(index);
        if (old != index) {
            for (OnWheelChangedListener l : changingListeners) {
                l.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    /**
     * Does not redraw; the new mode applies at the next draw or touch.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred width fits four digits plus horizontal padding.
        int width = resolveSize((int) textPaint.measureText("0000") + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        // One extra row is drawn above and below the visible ones, so with 5 visible, i runs from
        // -3 to 3 and rows can slide in while offset shifts.
        int half = visibleItems / 2 + 1;
        int count = adapter.getItemsCount();
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            // Without wrapping, indexes past either end reach getItem, and a null result skips
            // that row.
            if (cyclic && count > 0) {
                index = (index % count + count) % count;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            textPaint.setColor(i == 0 ? CURRENT_COLOR : ITEM_COLOR);
            // Because ascent is negative, subtracting half of descent plus ascent centres the
            // glyphs vertically on the row's midline.
            float y = centerY + i * itemHeight + offset - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, getWidth() / 2f, y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                for (OnWheelScrollListener l : scrollingListeners) {
                    l.onScrollingStarted(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // A drag of more than half a row steps to the previous item and removes one row
                // from offset. With itemHeight 100, an offset of 130 becomes 30. On a non-cyclic
                // wheel at item 0, the loop stops and offset keeps growing until release.
                while (offset > itemHeight / 2f && (cyclic || currentItem > 0)) {
                    offset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (offset < -itemHeight / 2f && (cyclic || currentItem < adapter.getItemsCount() - 1)) {
                    offset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps straight back with no fling or animation; the selection already changed
                // during the move.
                offset = 0;
                invalidate();
                for (OnWheelScrollListener l : scrollingListeners) {
                    l.onScrollingFinished(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
