package com.dorsavex.yiyunt56.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;

/**
 * One tab of the main screen's bottom bar. The label comes from android:text in activity_main.
 */
public class MainTabItem extends TextView {

	public MainTabItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Marks the tab as the current one (accent colour) or not (grey).
	 */
	public void setStatus(boolean checked) {
		setSelected(checked);
		setTextColor(getResources().getColor(checked ? R.color.colorPrimary : R.color.tab_normal));
	}
}
