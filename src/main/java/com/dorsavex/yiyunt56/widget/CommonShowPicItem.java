/*
 * Shows a picture with a cancel icon and a caption, and passes taps on the picture (position 0)
 * and the cancel icon (position 1) to one OnItemClickListener. Unlike the sibling widgets, both
 * constructors inflate the layout, so the views exist however the item is created.
 */
package com.dorsavex.yiyunt56.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.util.UIUtil;

public class CommonShowPicItem extends RelativeLayout {

	private ImageView mPic;
	private ImageView mClear;
	private TextView mTv;
	private OnItemClickListener listener;

	public interface OnItemClickListener {
		void click(View v, int position);
	}

	public CommonShowPicItem(Context context) {
		super(context);
		initView(context);
	}

	public CommonShowPicItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		View v = inflate(context, R.layout.layout_common_show_pic_item, this);
		mPic = UIUtil.findViewById(v, R.id.iv_common_show_pic);
		mClear = UIUtil.findViewById(v, R.id.iv_common_show_cancel);
		mTv = UIUtil.findViewById(v, R.id.tv_pic_content);
		mPic.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					// The clicked view is passed through, which here is the picture.
					listener.click(v, 0);
				}
			}
		});
		mClear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The listener is told first, then the cancel icon hides itself whether or not a
				// listener is set; setmClear with View.VISIBLE brings it back.
				if (listener != null) {
					listener.click(v, 1);
				}
				mClear.setVisibility(View.GONE);
			}
		});
	}
	
	public void setText(String txt) {
		mTv.setText(txt);
	}

	public ImageView getImage() {
		return mPic;
	}

	public void setmPic(int resId) {
		mPic.setImageResource(resId);
	}
	
	/**
	 * Takes a View visibility constant such as View.VISIBLE or View.GONE.
	 */
	public void setmClear(int visibility) {
		mClear.setVisibility(visibility);
	}

	public void setOnItemClickListener(OnItemClickListener li) {
		listener = li;
	}


}
