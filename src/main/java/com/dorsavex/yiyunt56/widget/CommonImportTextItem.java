/*
 * A read-only form row made of a caption, an extra left label, a value text, a right icon and a
 * divider, set up from res-auto attributes when inflated from XML. Afterwards callers set the
 * caption and value as strings, recolour them through colour resource ids, add a drawable to the
 * caption, or hide the value and the icon.
 */
package com.dorsavex.yiyunt56.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.util.UIUtil;

public class CommonImportTextItem extends RelativeLayout {

	private TextView mLeft;
	private TextView mRealLeft;
	private TextView mRight;
	private ImageView mRightIv;

	private View mLine;

	public CommonImportTextItem(Context context) {
		super(context);
	}

	public CommonImportTextItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {

		View view = View.inflate(context, R.layout.layout_common_import_text_item, this);

		mRealLeft = UIUtil.findViewById(view, R.id.tv_common_real_left);
		mLeft = UIUtil.findViewById(view, R.id.tv_common_left);
		mRight = UIUtil.findViewById(view, R.id.tv_common_right);
		mRightIv = UIUtil.findViewById(view, R.id.iv_right);
		mLine = UIUtil.findViewById(view, R.id.include_common_v_line);

		// Resource ids fall back to R.string.unknow for the caption and to R.string.none for the
		// value and hint when an attribute is missing.
		int text_left = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "text_left",
				R.string.unknow);
		mLeft.setText(text_left);
		int text_right = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "text_right",
				R.string.none);
		int hint_right = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "hint_right",
				R.string.none);

		// The extra left label defaults to GONE, while the icon and divider default to VISIBLE. No
		// method here sets the label's text.
		int left_show = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "left_show", View.GONE);
		int right_show = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "right_show", View.VISIBLE);
		int line_show = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "line_show", View.VISIBLE);

		mRealLeft.setVisibility(left_show);
		mRight.setText(text_right);
		mRight.setHint(hint_right);
		mRightIv.setVisibility(right_show);
		mLine.setVisibility(line_show);

	}

	public void setmRight(String text) {
		this.mRight.setText(text);
	}
	
	/**
	 * Takes a colour resource id rather than a colour value, and resolves it before applying it to
	 * both texts.
	 */
	public void setTextColor(int rid) {
		int color=getResources().getColor(rid);
		this.mLeft.setTextColor(color);
		this.mRight.setTextColor(color);
	}

	public void setRightTextColor(int rid) {
		int color=getResources().getColor(rid);
		this.mRight.setTextColor(color);
	}
	
	public void setLeftTextColor(int rid) {
		int color=getResources().getColor(rid);
		this.mLeft.setTextColor(color);
	}
	
	public void setLeftIcon(int r_icon) {
		Drawable icon=getResources().getDrawable(r_icon);
		// setCompoundDrawables draws nothing without bounds, so the drawable is first sized to its
		// minimum width and height.
		icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
		this.mLeft.setCompoundDrawables(icon, null, null, null);
	}
	
	public void rightTvGone() {
		this.mRight.setVisibility(View.GONE);
	}
	public void rightIvGone() {
		// Uses INVISIBLE, so the icon keeps its space in the layout, whereas rightTvGone removes
		// the value text with GONE.
		this.mRightIv.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Applies one visibility value, for example View.GONE, to both the value text and the icon.
	 */
	public void rightTvIVGone(int visibility) {
		this.mRight.setVisibility(visibility);
		this.mRightIv.setVisibility(visibility);
	}
	
	public void setmLeft(String text) {
		this.mLeft.setText(text);
	}
	
	public String getmRightText() {
		return mRight.getText().toString().trim();
	}

	public String getmLeft() {
		return mLeft.getText().toString().trim();
	}
}
