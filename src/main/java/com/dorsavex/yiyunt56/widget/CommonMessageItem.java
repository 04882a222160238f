/*
 * A message row with an icon and two stacked texts. It reads no XML attributes, so the texts start
 * as the layout defines them. Callers fill the texts through the two setters and put images into
 * the icon returned by getmIcon.
 */
package com.dorsavex.yiyunt56.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.util.UIUtil;

public class CommonMessageItem extends RelativeLayout {

	private TextView mTop;
	private TextView mBottom;

	private ImageView mIcon;

	public CommonMessageItem(Context context) {
		super(context);
	}

	public CommonMessageItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		View view = View.inflate(context, R.layout.layout_common_message_item, this);
		mIcon = UIUtil.findViewById(view, R.id.iv_common_message_icon);
		mTop = UIUtil.findViewById(view, R.id.tv_common_message_top);
		mBottom = UIUtil.findViewById(view, R.id.tv_common_message_buttom);

	}

	/**
	 * Returns the ImageView held by this row, so images the caller sets on it show in the row.
	 */
	public ImageView getmIcon() {
		return mIcon;
	}

	public void setmTop(String top) {
		mTop.setText(top);
	}
	
	public void setmBottom(String bottom) {
		mBottom.setText(bottom);
	}
}
