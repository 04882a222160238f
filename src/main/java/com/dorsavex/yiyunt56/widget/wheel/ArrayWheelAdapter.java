/*
 * Adapts a string list, held by reference, to the wheel. An index outside 0..size-1 gives null,
 * which WheelView skips when drawing.
 */
package com.dorsavex.yiyunt56.widget.wheel;

import java.util.List;

/**
 * 文字列表滚轮
 */
public class ArrayWheelAdapter extends WheelAdapter {
    private final List<String> items;

    public ArrayWheelAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
