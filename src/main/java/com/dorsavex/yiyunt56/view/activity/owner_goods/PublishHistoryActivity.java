package com.dorsavex.yiyunt56.view.activity.owner_goods;

import com.dorsavex.yiyunt56.base.BaseActivity;

/**
 * 发货历史（约车时选择要发给该车源的货源，"tid" = 车源 id）。
 * Placeholder so that the car-source details compile; the screen itself is written with the
 * order details (issue 7), which replaces this file.
 */
public class PublishHistoryActivity extends BaseActivity {
}
