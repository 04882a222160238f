package com.dorsavex.yiyunt56.base;

/**
 * 含 Fragment 页面的 Activity 基类
 */
public class BaseFragmentActivity extends BaseActivity {
}
