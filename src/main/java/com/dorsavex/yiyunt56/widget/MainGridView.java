package com.dorsavex.yiyunt56.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class MainGridView extends GridView {

	
	public MainGridView(Context context) {
		super(context);
	}
 
	public MainGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
 
	public MainGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// Swallow move events so the grid itself never scrolls
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only moves are swallowed. Down and up still reach super, so item taps keep working.
		if(ev.getAction() == MotionEvent.ACTION_MOVE){
			return true ;
		}
		return super.dispatchTouchEvent(ev);
	}

	// Measure at full content height so it can sit inside a scrolling parent
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MeasureSpec keeps its mode in the top two bits of the int. Shifting by 2 keeps this huge
		// size inside the size bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
	

}
