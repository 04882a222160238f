/*
 * Supplies the integers minValue..maxValue inclusive, mapping index i to minValue+i. For example,
 * 1..12 with "%02d" gives 12 items, with index 0 as "01". Indexes out of range give null.
 */
package com.dorsavex.yiyunt56.widget.wheel;

import java.util.Locale;

/**
 * min..max 的数字滚轮，可带格式（如 "%02d"）
 */
public class NumericWheelAdapter extends WheelAdapter {
    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = minValue + index;
        return format != null ? String.format(Locale.CHINA, format, value) : String.valueOf(value);
    }
}
