/*
 * Wraps an EditText with a clear icon, a leading icon and a see icon from one inflated layout, and
 * passes taps on the clear and see icons to one OnItemClickListener as positions 0 and 1. The
 * attribute constructor finds the views and sets the hint before wiring listeners, because the
 * listeners use those views. The clear icon is shown while the field is focused and holds text,
 * and is hidden on focus loss or when the text empties. Input limits come from setNumber or
 * initData, whichever sets the filters last.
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

public class CommonPasswordEdit extends RelativeLayout {
	private EditText mET;
	private ImageView mIv;
	private ImageView mIcon;
	private ImageView mSee;
	private OnItemClickListener listener;


	public interface OnItemClickListener {
		void click(View v, int position);
	}

	public CommonPasswordEdit(Context context) {
		super(context);
	}

	public CommonPasswordEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
		initListener();
	}
		
	/**
	 * Caps the field at length characters, and the digit key listener restricts typing to 0 to 9;
	 * setNumber(6) accepts up to six digits. A later initData swaps the filters but keeps this key
	 * listener.
	 */
	public  void setNumber(int length) {
		mET.setInputType(80);
    	mET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length) });
		mET.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
	}
	
	/**
	 * Caps the text at length chars. Rejects an insertion if any char is neither letter nor digit,
	 * or if ToolUtil.containsChinese holds for the whole inserted text. Replaces filters from
	 * setNumber.
	 */
	public void initData(int length){
		InputFilter filter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence s, int start, int end,
					Spanned dest, int dstart, int dend) {
				// A deletion gives an empty range, so the loop never runs and deleting is always
				// allowed. One bad char rejects the whole insertion: pasting "ab-1" inserts
				// nothing rather than "ab1".
				for (int i = start; i < end; i++) {
					if (!Character.isDigit(s.charAt(i)) && !Character.isLetter(s.charAt(i))) {  
						return "";
				    }
					if(ToolUtil.containsChinese(s.toString())){
				    	return "";
				    }
				}
				// Returning null keeps the inserted text unchanged.
				return null;
			}
		};
		// Filters apply in array order, so the character check sees text already cut to length.
		mET.setFilters(new InputFilter[] { new InputFilter.LengthFilter(length), filter });  


	}

	/**
	 * The widget does not clear the text itself; the listener receives the clear icon with
	 * position 0 and must act on it.
	 */
	private void initListener() {
		mIv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.click(mIv, 0);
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
		
		mET.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					mIv.setVisibility(View.VISIBLE);
				}else{
					mIv.setVisibility(View.GONE);
				}
			}
		});
	
		// With focus and text the clear icon appears; with focus and no text it keeps its current
		// visibility.
		mET.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (mET.getText().toString().length()>0) {
						mIv.setVisibility(View.VISIBLE);
					}
				}else{
					mIv.setVisibility(View.GONE);
				}
			}
		});
		
		// A pure deletion (count 0) hides the icon in onTextChanged, and afterTextChanged shows it
		// again if text remains and the field is focused. For example, deleting one char from a
		// focused "abc" hides it, then length 2 shows it.
		mET.addTextChangedListener(new TextWatcher() {

			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (count > 0 ) {
					if (mET.isFocused()) {
						mIv.setVisibility(View.VISIBLE);
					}else{
						mIv.setVisibility(View.GONE);
					}
				}
				else{
					mIv.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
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
		View v = inflate(context, R.layout.layout_common_password, this);
		mIcon = UIUtil.findViewById(v, R.id.common_iv_icon);
		mET = UIUtil.findViewById(v, R.id.limit);
		mIv = UIUtil.findViewById(v, R.id.iv_clear_et);
		mSee = UIUtil.findViewById(v, R.id.see_iv);
		// A missing app-namespace hint attribute falls back to R.string.unknow.
		int hintSrc = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto", "hint",
				R.string.unknow);
		mET.setHint(hintSrc);
	}

	public EditText getmET() {
		return mET;
	}

	public void setOnItemClickListener(OnItemClickListener l) {
		this.listener = l;
	}
	
	public void setmIcon(int resId) {
		mIcon.setImageResource(resId);
	}

	public void setSelection(int index) {
		mET.setSelection(index);
	}

	public void setText(String s) {
		mET.setText(s);
	}
	
	public Editable getText () {
		return mET.getText() ; 
	}

}
