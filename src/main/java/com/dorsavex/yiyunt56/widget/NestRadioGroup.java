package com.dorsavex.yiyunt56.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A RadioGroup whose RadioButtons may sit at any depth inside it (e.g. a label button and a line
 * button stacked in each column). Checking a button unchecks the previous one and reports the new
 * id. Buttons checked or unchecked by the listener itself do not report again.
 */
public class NestRadioGroup extends LinearLayout {

	private int mCheckedId = View.NO_ID;
	private boolean mProtectFromCheckedChange;
	private boolean mDispatching;
	private OnCheckedChangeListener mOnCheckedChangeListener;
	private final CompoundButton.OnCheckedChangeListener mChildListener = new CheckedStateTracker();

	public NestRadioGroup(Context context) {
		super(context);
		init();
	}

	public NestRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
			@Override
			public void onChildViewAdded(View parent, View child) {
				track(child);
			}

			@Override
			public void onChildViewRemoved(View parent, View child) {
			}
		});
	}

	/**
	 * Hooks every RadioButton in the added subtree (inflated containers arrive with their children).
	 */
	private void track(View view) {
		if (view instanceof RadioButton) {
			if (view.getId() == View.NO_ID) {
				view.setId(View.generateViewId());
			}
			((RadioButton) view).setOnCheckedChangeListener(mChildListener);
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				track(group.getChildAt(i));
			}
		}
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		mOnCheckedChangeListener = listener;
	}

	private void setCheckedStateForView(int viewId, boolean checked) {
		View checkedView = findViewById(viewId);
		if (checkedView instanceof RadioButton) {
			((RadioButton) checkedView).setChecked(checked);
		}
	}

	private class CheckedStateTracker implements CompoundButton.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (mProtectFromCheckedChange || mDispatching || !isChecked) {
				return;
			}
			int id = buttonView.getId();
			mProtectFromCheckedChange = true;
			if (mCheckedId != View.NO_ID && mCheckedId != id) {
				setCheckedStateForView(mCheckedId, false);
			}
			mProtectFromCheckedChange = false;
			mCheckedId = id;
			if (mOnCheckedChangeListener != null) {
				mDispatching = true;
				try {
					mOnCheckedChangeListener.onCheckedChanged(NestRadioGroup.this, id);
				} finally {
					mDispatching = false;
				}
			}
		}
	}

	public interface OnCheckedChangeListener {
		void onCheckedChanged(NestRadioGroup group, int checkedId);
	}
}
