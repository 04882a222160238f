/*
 * Wraps an EditText and a clear icon, inflated together, and reports clear-icon taps to an
 * OnItemClickListener as position 0. The attribute constructor finds the views and sets the hint
 * from a custom attribute before the listeners are attached. The icon tracks focus and text: it
 * shows while the field is focused and non-empty, and hides when focus leaves or the text empties.
 * initData adds the length cap and the letter-or-digit check.
 */
package com.dorsavex.yiyunt56.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.util.ToolUtil;
import com.dorsavex.yiyunt56.util.UIUtil;

public class LimitClearEditText extends RelativeLayout {
	private EditText mET;
	private ImageView mIv;
	private OnItemClickListener listener;


	public interface OnItemClickListener {
		void click(View v, int position);
	}

	public LimitClearEditText(Context context) {
		super(context);
	}

	public LimitClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
		initListener();
		

	}

	/**
	 * Caps the text at length chars. Rejects an insertion if any char is neither letter nor digit,
	 * or if ToolUtil.containsChinese holds for the whole inserted text.
	 */
	public void initData(int length){
		InputFilter filter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence s, int start, int end,
					Spanned dest, int dstart, int dend) {
				// An empty range (a deletion) skips the loop and is accepted. Any char failing the
				// check makes the method return "", which drops the whole insertion, so typing "a
				// b" as one paste adds nothing.
				for (int i = start; i < end; i++) {
					if (!Character.isDigit(s.charAt(i)) && !Character.isLetter(s.charAt(i))) {  
						return "";
				    }
					if(ToolUtil.containsChinese(s.toString())){
				    	return "";
				    }
				}
				// null accepts the insertion as given.
				return null;
			}
		};
		// Each filter gets the previous filter's output, so the character check runs on text
		// already trimmed to length.
		mET.setFilters(new InputFilter[] { new InputFilter.LengthFilter(length), filter });  


	}
	

	private void initListener() {
		// Tapping the icon only notifies the listener with position 0; emptying the field is up to
		// the listener.
		mIv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.click(mIv, 0);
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
		
		// Gaining focus shows the icon only when text exists, and losing focus hides it.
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
		
		// onTextChanged hides the icon when count is 0, even if text remains after a deletion;
		// afterTextChanged then shows it again when the field is focused and non-empty. For
		// example, deleting one char from a focused "12" hides then shows it, while deleting the
		// last char leaves it hidden.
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
		View v = inflate(context, R.layout.layout_limit_edittext, this);
		mET = UIUtil.findViewById(v, R.id.limit);
		mIv = UIUtil.findViewById(v, R.id.iv_clear_et);

		// Falls back to R.string.unknow when no hint attribute is set in the app namespace.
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
