/*
 * Builds a labelled row with left and right texts, an extra left text, a right icon and a divider
 * line, each configured from custom attributes in the attribute constructor. Getters return
 * trimmed text, and the color setters take color resource ids, not color values.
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

public class CommonTextItem extends RelativeLayout {

	private TextView mLeft;
	private TextView mRight;
	private View mLine;
	private ImageView mRightIv;
	private TextView mRealLeft;

	public CommonTextItem(Context context) {
		super(context);
	}

	public CommonTextItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		View v = inflate(context, R.layout.layout_common_text_item, this);
		mRealLeft = UIUtil.findViewById(v, R.id.tv_common_real_left);
		mLeft = UIUtil.findViewById(v, R.id.tv_common_left);
		mRight = UIUtil.findViewById(v, R.id.tv_common_right);
		mRightIv = UIUtil.findViewById(v, R.id.iv_right);
		mLine = UIUtil.findViewById(v, R.id.include_common_v_line);

		// Text attributes fall back to a resource: R.string.unknow for the left text and
		// R.string.none for the right text and hint.
		int textLeft = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto", "text_left",
				R.string.unknow);
		
		mLeft.setText(textLeft);

		int textRight = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto", "text_right",
				R.string.none);

		int hintRight = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto", "hint_right",
				R.string.none);

		// These values go straight to setVisibility, so in XML they must be View visibility
		// constants; left_show defaults to hidden, the right icon and line to shown.
		int left_show = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res-auto", "left_show", View.GONE);
		int right_show = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res-auto", "right_show", View.VISIBLE);
		int line_show = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res-auto", "line_show", View.VISIBLE);

		mRealLeft.setVisibility(left_show);

		mRight.setText(textRight);
		mRight.setHint(hintRight);
		mRightIv.setVisibility(right_show);
		mLine.setVisibility(line_show);
	}

	public void setmRight(String text) {
		mRight.setText(text);
	}

	public String getmRightText() {
		return mRight.getText().toString().trim();
	}

	public String getmLeft() {
		return mLeft.getText().toString().trim();
	}
	
	public void setmLeft(String text) {
		mLeft.setText(text);
	}
	
	/**
	 * The drawable needs bounds because setCompoundDrawables draws with the drawable's own bounds;
	 * without setBounds it would have no size.
	 */
	public void setLeftIcon(int icon) {
		Drawable drawable = getResources().getDrawable(icon);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		mLeft.setCompoundDrawables(drawable, null, null, null);
	}
	
	
	/**
	 * color is a resource id resolved through getResources().getColor, so passing a raw ARGB value
	 * would be looked up as an id.
	 */
	public void setTextColor(int color) {
		int c = getResources().getColor(color);
		mLeft.setTextColor(c);
		mRight.setTextColor(c);
	}
	
	
	public void setRightTextColor(int color) {
		int c = getResources().getColor(color);
		mRight.setTextColor(c);
	}
	
	
	public void setLeftTextColor(int color) {
		int c = getResources().getColor(color);
		mLeft.setTextColor(c);
	}
	
	public void setRightShow(int visibility) {
		mRightIv.setVisibility(visibility);
	}

}
