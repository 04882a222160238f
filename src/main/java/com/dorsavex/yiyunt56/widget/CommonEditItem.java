/*
 * A form row that pairs a caption with an editable field, plus a right icon and a divider whose
 * visibility XML attributes set. initView fills everything once from res-auto attributes. Callers
 * then restrict input with setNumber or initData, set or read the text, recolour it, or toggle
 * editing. Both restricting methods replace the whole filter array, so whichever runs last decides
 * the length limit and the filtering.
 */
package com.dorsavex.yiyunt56.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.util.ToolUtil;
import com.dorsavex.yiyunt56.util.UIUtil;

public class CommonEditItem extends RelativeLayout {

	private TextView mLeft;
	private EditText mRight;

	public CommonEditItem(Context context) {
		super(context);
	}

	private ImageView mRightIv;

	private View mLine;

	public CommonEditItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public void setNumber(int length) {
		// The input type is set from a raw constant. The length filter and a key listener that
		// accepts only the keys 0 to 9 then cap and restrict what can be typed.
		mRight.setInputType(80);
		mRight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
		mRight.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
	}

	/**
	 * 限制长度，并过滤非字母数字的输入
	 * @param length 最大长度
	 */
	public void initData(int length) {
		mRight.setFilters(new InputFilter[] { new InputFilter.LengthFilter(length),
				new InputFilter() {
					@Override
					public CharSequence filter(CharSequence source, int start,
							int end, Spanned dest, int dstart, int dend) {
						// Checks the inserted chunk one character at a time. Any character that is
						// neither a digit nor a letter rejects the whole chunk by returning an
						// empty string, so pasting "ab-1" inserts nothing. For a letter or digit,
						// ToolUtil.containsChinese is asked about the whole source text, and a
						// true answer also rejects it. Returning null keeps the input unchanged.
						for (int i = start; i < end; i++) {
							if (!Character.isDigit(source.charAt(i))
									&& !Character.isLetter(source.charAt(i))) {
								return "";
							}else {
								if (ToolUtil.containsChinese(source.toString())) {
									return "";
								}
							}
						}
						return null;
					}
				}});
	
	}

	private void initView(Context context, AttributeSet attrs) {

		View view = View.inflate(context, R.layout.layout_common_edit_item,
				this);

		mLeft = UIUtil.findViewById(view, R.id.tv_common_left);
		mRight = UIUtil.findViewById(view, R.id.et_common_right);
		mRightIv = UIUtil.findViewById(view, R.id.iv_right);
		mLine = UIUtil.findViewById(view, R.id.include_common_v_line);

		// An attribute without a resource reference falls back to R.string.unknow for the caption
		// and R.string.none for the text and hint. The two visibility attributes default to
		// VISIBLE.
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
	
	public void setTextColor(int color) {
		this.mLeft.setTextColor(color);
		this.mRight.setTextColor(color);
	}
	
	public void setEnable(boolean enable) {
		mRight.setEnabled(enable);
		mRight.setClickable(enable);
	}
	
	public EditText getmRight() {
		return mRight;
	}

	/**
	 * Trims the text, so "  12 " comes back as "12".
	 */
	public String getmRightText() {
		return mRight.getText().toString().trim();
	}
}
