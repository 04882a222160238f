/*
 * WheelView pushes its selection through the package-private setter, so getValues() returns that
 * item's text. The default index is 0.
 */
package com.dorsavex.yiyunt56.widget.wheel;

/**
 * 滚轮数据；WheelView 把当前选中项告诉 adapter，getValues() 返回选中的值
 */
public abstract class WheelAdapter {
    private int currentItem;

    public abstract int getItemsCount();

    public abstract String getItem(int index);

    void setCurrentItem(int index) {
        currentItem = index;
    }

    public String getValues() {
        return getItem(currentItem);
    }
}
