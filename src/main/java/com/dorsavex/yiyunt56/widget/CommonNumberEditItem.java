/*
 * A form row like CommonEditItem, but built from its own number-entry layout and without the
 * letter-and-digit filter. It holds a caption, an EditText, a right icon and a divider, all set up
 * from the same edit_* res-auto attributes. Callers limit the field to digits with setNumber, then
 * set or read its text and toggle editing.
 */
package com.dorsavex.yiyunt56.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.util.UIUtil;

public class CommonNumberEditItem extends RelativeLayout {

	private TextView mLeft;
	private EditText mRight;

	public CommonNumberEditItem(Context context) {
		super(context);
	}

	private ImageView mRightIv;

	private View mLine;

	public CommonNumberEditItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public void setNumber(int length) {
		mRight.setInputType(80);
		// Setting the filter array replaces any earlier filters. The key listener then limits
		// typing to the keys 0 to 9, so with a length of 11 at most eleven digits fit.
		mRight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
		mRight.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
	}
	
	private void initView(Context context, AttributeSet attrs) {

		View view = View.inflate(context, R.layout.layout_common_number_edit_item,
				this);

		mLeft = UIUtil.findViewById(view, R.id.tv_common_left);
		mRight = UIUtil.findViewById(view, R.id.et_common_right);
		mRightIv = UIUtil.findViewById(view, R.id.iv_right);
		mLine = UIUtil.findViewById(view, R.id.include_common_v_line);

		int text_left = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto", "edit_text_left",
				R.string.unknow);
		int text_right = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto", "edit_text_right",
				R.string.none);
		int hint_right = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto", "edit_hint_right",
				R.string.none);

		int right_show = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res-auto", "edit_right_show", View.VISIBLE);
		int line_show = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res-auto", "edit_line_show", View.VISIBLE);

		mLeft.setText(text_left);
		mRight.setText(text_right);
		mRight.setHint(hint_right);
		mRightIv.setVisibility(right_show);
		mLine.setVisibility(line_show);

	}

	public void setmRight(String text) {
		this.mRight.setText(text);
	}
	
	/**
	 * Expects a colour value rather than a resource id, and applies it to both the caption and the
	 * field.
	 */
	public void setTextColor(int color) {
		this.mLeft.setTextColor(color);
		this.mRight.setTextColor(color);
	}
	
	public void setEnable(boolean enable) {
		// Turns editing and clicking off together. Passing true turns both back on.
		mRight.setEnabled(enable);
		mRight.setClickable(enable);
	}
	
	public EditText getmRight() {
		return mRight;
	}

	/**
	 * Returns the text without surrounding whitespace, or an empty string when nothing was
	 * entered.
	 */
	public String getmRightText() {
		return mRight.getText().toString().trim();
	}
}
