/*
 * Fires with the previous and new index, only when they differ.
 */
package com.dorsavex.yiyunt56.widget.wheel;

/**
 * 滚轮选中项改变监听
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
