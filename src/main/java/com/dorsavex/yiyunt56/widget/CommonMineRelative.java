/*
 * A row with three texts, left, right and bottom. Their first values come from res-auto string
 * attributes when the row is inflated from XML, and callers can replace them later with plain
 * strings through the matching setters.
 */
package com.dorsavex.yiyunt56.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.util.UIUtil;

public class CommonMineRelative extends RelativeLayout {

	private TextView mLeft;
	private TextView mRight;
	private TextView mButtom;

	public CommonMineRelative(Context context) {
		super(context);
	}

	public CommonMineRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context,attrs);
	}

	private void initView(Context context,AttributeSet attrs) {
		
		View view = View.inflate(context, R.layout.layout_mine_relative,this);
		//如果引用控件 此处是内部布局 所以也要写 所在的view
		mLeft = UIUtil.findViewById(view, R.id.tv_left);
		mRight = UIUtil.findViewById(view, R.id.tv_right);
		mButtom = UIUtil.findViewById(view, R.id.tv_buttom);

		// Each attribute is read as a string resource id. When no resource is given,
		// R.string.unknow is shown in its place, so an empty attribute still shows that
		// placeholder text.
		int text_left = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto", "mine_text_left",
				R.string.unknow);
		int text_right = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto", "mine_text_right",
				R.string.unknow);
		
		int text_buttom = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto", "mine_text_buttom",
				R.string.unknow);
		
		mLeft.setText(text_left);
		mRight.setText(text_right);
		mButtom.setText(text_buttom);
	}
	
	

	/**
	 * Overwrites whatever text the attribute supplied. Later calls replace earlier ones.
	 */
	public void setmLeft(String text) {
		this.mLeft.setText(text);
	}

	public void setmRight(String text) {
		this.mRight.setText(text);
	}
	
	public void setmButtom(String text) {
		this.mButtom.setText(text);
	}
}
