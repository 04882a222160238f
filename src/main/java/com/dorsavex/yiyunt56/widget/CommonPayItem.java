/*
 * Builds a selectable payment row from one inflated layout: an icon, a top and bottom text line
 * and a radio button on the right. Both texts come from custom attributes, and the checked state
 * is set from code through setCheck.
 */
package com.dorsavex.yiyunt56.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.util.UIUtil;

public class CommonPayItem extends RelativeLayout {

	private TextView mTop;
	private TextView mButtom;
	private ImageView mIcon;
	private RadioButton mBt;

	public CommonPayItem(Context context) {
		super(context);
	}

	public CommonPayItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		View v = inflate(context, R.layout.layout_common_pay, this);
		mIcon = UIUtil.findViewById(v, R.id.iv_pay_icon);
		mTop = UIUtil.findViewById(v, R.id.tv_top);
		mButtom = UIUtil.findViewById(v, R.id.tv_buttom);
		mBt = UIUtil.findViewById(v, R.id.rb_right);
		// With clicking off, a tap on the radio button does not toggle it, so callers drive its
		// state through setCheck.
		mBt.setClickable(false);
		// A missing attribute shows R.string.unknow in place of the text.
		int idTop = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto", "pay_text_top",
				R.string.unknow);
		int idButtom = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto", "pay_text_buttom",
				R.string.unknow);
		mTop.setText(idTop);
		mButtom.setText(idButtom);
	}

	public ImageView getmIcon() {
		return mIcon;
	}

	public void setmIcon(int resId) {
		mIcon.setImageResource(resId);
	}
	
	public void setCheck(boolean checked) {
		mBt.setChecked(checked);
	}


}
