/*
 * Pairs a label with a Spinner. The attribute constructor sets the label from a custom attribute;
 * setAdapters then fills the spinner from a string-array resource and reports each selection as
 * the chosen string to the OnItemClickListener.
 */
package com.dorsavex.yiyunt56.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.util.UIUtil;

import java.util.Arrays;

public class CommonSpinner extends RelativeLayout {
	private TextView tvSpinner;
	private Spinner spinner;
	
	
	private OnItemClickListener listener;
	public interface OnItemClickListener {
		void click(View v, String value);
	}

	public CommonSpinner(Context context) {
		super(context);
	}

	public CommonSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
		
	}
	
	private void initView(Context context, AttributeSet attrs) {
		View v = inflate(context, R.layout.layout_common_spinner, this);
		tvSpinner = UIUtil.findViewById(v, R.id.tv_spinner);
		spinner = UIUtil.findViewById(v, R.id.spinner);

		// A missing spinner_left attribute shows R.string.unknow.
		int itemLeft = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto", "spinner_left",
				R.string.unknow);
		tvSpinner.setText(itemLeft);
		
		
	}
	
	
	/**
	 * The adapter and the selection callback share mItems, so a selected position indexes the same
	 * array the spinner shows. Both rows and the drop-down use layout_simple_text.
	 */
	public void setAdapters(final Context cxt, int id) {
		final String[] mItems = cxt.getResources().getStringArray(id);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(cxt, R.layout.layout_simple_text, Arrays.asList(mItems));
		adapter.setDropDownViewResource(R.layout.layout_simple_text);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent,
					View view, int position, long rowId) {
				// The listener field is read at selection time, so setOnItemClickListener may be
				// called before or after setAdapters. Spinner usually reports the initial
				// selection once after an adapter is set, so the first item can arrive without a
				// tap.
				if (listener != null) {
					listener.click(view, mItems[position]);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	
	public void setOnItemClickListener (OnItemClickListener listener) {
		this.listener = listener;
	}

	public TextView getTvSpinner() {
		return tvSpinner;
	}

	public Spinner getSpinner() {
		return spinner;
	}
	
	
}
