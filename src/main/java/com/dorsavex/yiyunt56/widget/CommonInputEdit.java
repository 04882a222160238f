/*
 * A single-line input box with a leading icon, an EditText, and a trailing image that shows only
 * while the field has focus and holds text. The constructor inflates first and wires listeners
 * second, because the listeners use the views found during inflation. Taps on the trailing image
 * go to a caller-supplied OnItemClickListener, and this class leaves the text unchanged on that
 * tap.
 */
package com.dorsavex.yiyunt56.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.util.ToolUtil;
import com.dorsavex.yiyunt56.util.UIUtil;

public class CommonInputEdit extends RelativeLayout {

	public CommonInputEdit(Context context) {
		super(context);
	}

	private ImageView mIcon;

	private EditText mET;

	private ImageView mIv;

	public CommonInputEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
		initListener();
	}
	
	public void setNumber(int length) {
		mET.setInputType(80);
		mET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
		mET.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
	}
	
	/**
	 * 限制长度，并过滤非字母数字的输入
	 * @param length 最大长度
	 */
	public void initData(int length) {
		mET.setFilters(new InputFilter[] { new InputFilter.LengthFilter(length),
				new InputFilter() {
					@Override
					public CharSequence filter(CharSequence source, int start,
							int end, Spanned dest, int dstart, int dend) {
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
	
	/**
	 * Fills the field, then turns off editing, clicking and focus, so the user can no longer
	 * change the text.
	 */
	public void setPhone(String number) {
		mET.setText(number);
		mET.setEnabled(false);
		mET.setClickable(false);
		mET.setFocusable(false);
	}
	
	private void initListener() {
		mIv.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Does nothing until setOnItemClickListener is called. The callback receives the
				// trailing image and 0.
				if (mIv != null && listener != null) {
					listener.click(mIv, 0);
				}
			}
		});

		mET.setOnFocusChangeListener(new OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {

					mIv.setVisibility(View.VISIBLE);
				} else {

					mIv.setVisibility(View.GONE);
				}
			}
		});

		// When the field gains focus, the image shows only if the field already holds text. Losing
		// focus hides it.
		mET.setOnFocusChangeListener(new OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (mET.getText().toString().length() > 0) {
						mIv.setVisibility(View.VISIBLE);
					}

				} else {
					mIv.setVisibility(View.GONE);
				}
			}
		});

		mET.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// count is the number of characters inserted, so any deletion hides the image
				// here, and afterTextChanged may show it again. Example: deleting one character
				// from a focused "abc" hides the image here; afterTextChanged then sees length 2
				// and shows it. The net rule is that the image is visible only when the field is
				// focused and non-empty.
				if (count > 0) {
					if (mET.isFocused()) {
						mIv.setVisibility(View.VISIBLE);
					} else {
						mIv.setVisibility(View.GONE);
					}
				} else {
					mIv.setVisibility(View.GONE);
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {
				if (mET.getText().toString().length() > 0) {
					if (mET.isFocused()) {
						mIv.setVisibility(View.VISIBLE);
					}
				} else {
					mIv.setVisibility(View.GONE);

				}
			}
		});
	}

	private void initView(Context context, AttributeSet attrs) {

		View view = View.inflate(context, R.layout.layout_common_input, this);

		mIcon = UIUtil.findViewById(view, R.id.common_iv_icon);
		mET = UIUtil.findViewById(view, R.id.limit);
		mIv = UIUtil.findViewById(view, R.id.iv_clear_et);

		// The hint comes from the res-auto "hint" attribute, or R.string.unknow if that attribute
		// is missing.
		int hint_r=attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "hint",
				R.string.unknow);
		mET.setHint(hint_r);
	}
	
	private OnItemClickListener listener;

	public interface OnItemClickListener {
		public void click(View v, int resid);
	}

	public void setOnItemClickListener(OnItemClickListener l) {
		listener = l;
	}
	
	public void setmIcon(int resId) {
		mIcon.setImageResource(resId);
	}
	
	public void setSelection(int length) {
		mET.setSelection(length);
		
	}

	public void setText(String name) {
		mET.setText(name);
	}
	
	public Editable getText() {
		return mET.getText();
		
	}
	public EditText getmET() {
		return mET;
	}
}
