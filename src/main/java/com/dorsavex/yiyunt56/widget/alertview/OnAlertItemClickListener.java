package com.dorsavex.yiyunt56.widget.alertview;

/**
 * AlertView 选项点击：position 为 others 中的序号，取消为 -1
 */
public interface OnAlertItemClickListener {
    void onItemClick(AlertView o, int position);
}
