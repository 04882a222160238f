/*
 * Inflates layout_safe_item into this LinearLayout, giving a number field, a see image and a
 * forget link. Taps on the link report position 0 and taps on the image report position 1, both
 * through one OnItemClickListener; with no listener set, a tap does nothing. Callers reach the
 * field through getView and use the setters to change visibility, background and digit masking.
 */
package com.dorsavex.yiyunt56.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.util.UIUtil;

/**
 * 6-digit password box from layout_safe_item: the input, a "see" image and a "forgot" link.
 * Taps on the forgot link (0) and the see image (1) are reported through OnItemClickListener.
 */
public class SafeItem extends LinearLayout {

	private EditText mET;
	private ImageView mSee;
	private TextView mForget;
	private OnItemClickListener listener;

	public interface OnItemClickListener {
		void click(View v, int position);
	}

	public SafeItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		View v = inflate(context, R.layout.layout_safe_item, this);
		mET = UIUtil.findViewById(v, R.id.et_safe);
		mSee = UIUtil.findViewById(v, R.id.iv_safe_see);
		mForget = UIUtil.findViewById(v, R.id.tv_safe_forget);
		mForget.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.click(mForget, 0);
				}
			}
		});
		mSee.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.click(mSee, 1);
				}
			}
		});
	}

	public EditText getView() {
		return mET;
	}

	/**
	 * visibility takes a View constant such as VISIBLE or GONE and is passed straight to the
	 * forget link.
	 */
	public void setmForgetSafeVisible(int visibility) {
		mForget.setVisibility(visibility);
	}

	public void setmSeeVisible(int visibility) {
		mSee.setVisibility(visibility);
	}

	/**
	 * The id goes straight to setBackgroundResource on this whole container, not on the input
	 * field.
	 */
	public void setBg(int colorRes) {
		setBackgroundResource(colorRes);
	}

	/**
	 * 1: hidden digits (pay password); otherwise visible digits.
	 */
	public void setType(int type) {
		// Type 1 adds the password variation so digits are masked; any other value gives plain
		// numeric input, so calling with 0 unmasks the digits again.
		mET.setInputType(type == 1 ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD
				: InputType.TYPE_CLASS_NUMBER);
	}

	public void setOnItemClickListener(OnItemClickListener l) {
		this.listener = l;
	}
}
