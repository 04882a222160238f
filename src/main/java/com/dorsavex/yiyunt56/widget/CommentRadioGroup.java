/*
 * A labelled two-choice selector: it fills a caption and the left and right radio button texts
 * from res-auto XML attributes, then keeps the user's pick as an int. A checked-change listener
 * rewrites that int, and callers read it through getChecked instead of subscribing.
 */
package com.dorsavex.yiyunt56.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.util.UIUtil;

public class CommentRadioGroup extends RelativeLayout {

	private TextView mLeft;
	private RadioGroup mRg;
	private RadioButton mRbRight;
	private RadioButton mRbLeft;
	/**
	 * Choice flag: 1 means the left button and 0 the right. It starts at 1, so getChecked reports
	 * 1 until the user picks a button.
	 */
	private int tag=1;

	public CommentRadioGroup(Context context) {
		super(context);
	}

	public CommentRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {

		View view = View.inflate(context, R.layout.layout_common_radiogroup,
				this);

		mLeft = UIUtil.findViewById(view, R.id.tv_common_rg);
		mRg = UIUtil.findViewById(view, R.id.rg_common_rg);
		mRbLeft = UIUtil.findViewById(view, R.id.rb_left);
		mRbRight = UIUtil.findViewById(view, R.id.rb_right);

		int rg_text = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto", "rg_text",
				R.string.unknow);

		int rb_left = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto", "rb_left",
				R.string.unknow);

		int rb_right = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto", "rb_right",
				R.string.unknow);

		mLeft.setText(rg_text);
		mRbLeft.setText(rb_left);
		mRbRight.setText(rb_right);
		mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Reads the group's current id rather than checkedId. When the check is cleared
				// the id matches neither case, so tag keeps its last value.
				switch (group.getCheckedRadioButtonId()) {
				case R.id.rb_left:
					tag = 1;
					break;
				case R.id.rb_right:
					tag = 0;
					break;

				default:
					break;
				}
			}
		});
	}

	public int getChecked() {
		return tag;
	}
}
