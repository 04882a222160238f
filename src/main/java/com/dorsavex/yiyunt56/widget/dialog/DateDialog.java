/*
 * Shows a dialog of wheel pickers for year, month, day, hour and minute, and hands the chosen
 * values to a PriorityListener. The constructors only store the starting values, size and mode.
 * onCreate builds the wheels, falls back to the current clock when no starting date is given, and
 * then calls updateMonths, which cascades into setMonth, setDay and setHour. Each of those
 * rebuilds its wheel's adapter: while every earlier wheel sits on its first item, the range starts
 * at the stored current value, and otherwise it starts at 1 or 0. Change listeners on the year,
 * month and day wheels rerun the cascade from that wheel down, and the confirm button checks the
 * chosen date before calling the listener and closing.
 */
package com.dorsavex.yiyunt56.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.widget.wheel.NumericWheelAdapter;
import com.dorsavex.yiyunt56.widget.wheel.OnWheelChangedListener;
import com.dorsavex.yiyunt56.widget.wheel.OnWheelScrollListener;
import com.dorsavex.yiyunt56.widget.wheel.WheelView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 滑轮选择日期对话框 ,默认是今年,可以选择日期 包括月和日
 */
public class DateDialog extends Dialog implements View.OnClickListener {

	/**
	 * Holo light dialog style without an action bar, passed to the super call of every
	 * constructor.
	 */
	@SuppressLint("InlinedApi")
	private static int theme = android.R.style.Theme_Holo_Light_Dialog_NoActionBar;

	/**
	 * 界面更新接口
	 */
	public interface PriorityListener {

		/**
		 * Receives the five selected values as text, in the order year, month, day, hour, minute,
		 * together with the CallBack given to the constructor, passed on unchanged.
		 */
		void refreshPriorityUI(String year, String month, String day, String hour, String minute,
				CallBack back);
	}

	public interface CallBack {

		void execute();
	}

	private LinearLayout dateLayout;
	private TextView titleTv, hTv, mTv;
	private boolean scrolling = false;
	private Context context = null;
	public Button softInfo = null;
	public Button softInfoButton = null;

	private NumericWheelAdapter yearAdapter = null;
	private NumericWheelAdapter monthAdapter = null;
	private NumericWheelAdapter dayAdapter = null;

	private Button btnSure = null;
	private Button btnCancel = null;
	private WheelView monthview = null;
	private WheelView yearview = null;
	private WheelView dayview = null;

	/**
	 * Filled in onCreate from the arrays below; setDay checks month numbers against them, so it
	 * cannot run before onCreate.
	 */
	private List<String> listBig;
	private List<String> listLittle;
	/**
	 * Months with 31 days; months with 30 days follow, and February matches neither list.
	 */
	String[] monthsBig = { "1", "3", "5", "7", "8", "10", "12" };
	String[] monthsLittle = { "4", "6", "9", "11" };
	/**
	 * Selects which wheels show and the confirm text: 1 shows all wheels, 2 hides minute, 3 hides
	 * hour and minute, and any other value shows all wheels with the button labelled 下一步.
	 */
	private int flag = 0;
	private NumericWheelAdapter hourAdpter = null;
	private NumericWheelAdapter minAdpter = null;
	private PriorityListener lis;
	private CallBack back;
	/**
	 * curYear is the first entry of the year wheel and the start below which no date is offered;
	 * chooseYear is the year selected at start, used as an offset from curYear.
	 */
	private String chooseYear, curYear, curMonth, curDay, curHour, curMinute;
	private int height, width;
	private WheelView hourview, minuteview;
	private String title;

	public DateDialog(Context context, PriorityListener listener) {
		super(context, theme);
		this.context = context;
		this.lis = listener;
		// the wheels take the screen's size, as the callers of the full constructors pass it
		this.width = context.getResources().getDisplayMetrics().widthPixels;
		this.height = context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * Takes the title as text; curYear is set to chooseYear, so the year wheel opens on its first
	 * entry.
	 */
	public DateDialog(Context context, PriorityListener lis, CallBack back,
			String chooseYear, String curMonth, String curDay, String curHour,
			String curMinute, int width, int height, String title, int flag) {
		super(context, theme);
		this.context = context;
		this.lis = lis;
		this.back = back;
		this.chooseYear = chooseYear;
		this.curYear = chooseYear;
		this.curMonth = curMonth;
		this.curDay = curDay;
		this.curHour = curHour;
		this.curMinute = curMinute;
		this.width = width;
		this.title = title;
		this.height = height;
		this.flag = flag;
	}

	/**
	 * Same as the previous constructor, but the title is a string resource id resolved here
	 * through the context.
	 */
	public DateDialog(Context context, PriorityListener lis, CallBack back,
			String chooseYear, String curMonth, String curDay, String curHour,
			String curMinute, int width, int height, int title, int flag) {
		super(context, theme);
		this.context = context;
		this.lis = lis;
		this.back = back;
		this.chooseYear = chooseYear;
		this.curYear = chooseYear;
		this.curMonth = curMonth;
		this.curDay = curDay;
		this.curHour = curHour;
		this.curMinute = curMinute;
		this.width = width;
		this.title = context.getString(title);
		this.height = height;
		this.flag = flag;
	}

	/**
	 * Lets curYear differ from chooseYear, so the year wheel can open on its second entry when
	 * chooseYear is curYear plus one.
	 */
	public DateDialog(Context context, PriorityListener lis, CallBack back,
			String chooseYear, String curYear, String curMonth, String curDay,
			String curHour, String curMinute, int width, int height,
			String title, int flag) {
		super(context, theme);
		this.context = context;
		this.lis = lis;
		this.back = back;
		this.chooseYear = chooseYear;
		this.curYear = curYear;
		this.curMonth = curMonth;
		this.curDay = curDay;
		this.curHour = curHour;
		this.curMinute = curMinute;
		this.width = width;
		this.title = title;
		this.height = height;
		this.flag = flag;
	}

	public DateDialog(Context context, String pickerUtilText) {
		super(context, theme);
		this.context = context;
		this.width = context.getResources().getDisplayMetrics().widthPixels;
		this.height = context.getResources().getDisplayMetrics().heightPixels;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_date_select_wheel);

		btnSure = this.findViewById(R.id.confirm_btn);
		btnSure.setOnClickListener(this);

		btnCancel = this.findViewById(R.id.cancel_btn);
		btnCancel.setOnClickListener(this);
		dateLayout = this.findViewById(R.id.date_select_layout);

		// The wheel area is width pixels wide and a third of height plus 10 pixels tall; for
		// example, height 1920 gives 650.
		LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
				width, height / 3 + 10);
		dateLayout.setLayoutParams(linearParams);
		titleTv = this.findViewById(R.id.dialog_title_tv);
		hTv=this.findViewById(R.id.tv_h);
		mTv=this.findViewById(R.id.tv_m);
		titleTv.setText(title);

		yearview = this.findViewById(R.id.year);
		monthview = this.findViewById(R.id.month);
		dayview = this.findViewById(R.id.day);
		hourview = this.findViewById(R.id.hour);
		minuteview = this.findViewById(R.id.minute);
		if (flag == 1) {
			btnSure.setText("确定");
		} else if (flag == 2) {
			btnSure.setText("确定");
			minuteview.setVisibility(View.GONE);
			mTv.setVisibility(View.GONE);
		} else if(flag==3){
			btnSure.setText("确定");
			hourview.setVisibility(View.GONE);
			hTv.setVisibility(View.GONE);
			minuteview.setVisibility(View.GONE);
			mTv.setVisibility(View.GONE);
		}else{
			btnSure.setText("下一步");
		}

		listBig = Arrays.asList(monthsBig);
		listLittle = Arrays.asList(monthsLittle);

		// 滚动时添加事件处理
		OnWheelScrollListener wheelListenerMonth = new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
				scrolling = true;
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				scrolling = false;
			}
		};

		// 添加"年"监听
		OnWheelChangedListener listenerYear = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Year changed: rebuild the month, day and hour ranges with fla 1, keeping each
				// selected label where it still exists.
				updateMonths(yearview, monthview, dayview, 1);
			}
		};

		// 添加"月"监听
		OnWheelChangedListener listenerMonth = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Month changed: the month range stays, and only days and hours are rebuilt.
				updateDays(yearview, monthview, dayview, 1);
			}
		};

		// 添加"日"监听
		OnWheelChangedListener listenerDay = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Day changed: only the hour range depends on it.
				updateHours(dayview, 1);
			}
		};
		// 添加"时"监听
		OnWheelChangedListener listenerHour = new OnWheelChangedListener() {
			// No wheel's range depends on the hour, since minutes are always 0 to 59.
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {

			}
		};

		// 添加"分"监听
		OnWheelChangedListener listenerMinute = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {

			}
		};

		yearview.addChangingListener(listenerYear);
		monthview.addChangingListener(listenerMonth);
		dayview.addChangingListener(listenerDay);
		hourview.addChangingListener(listenerHour);
		minuteview.addChangingListener(listenerMinute);

		yearview.addScrollingListener(wheelListenerMonth);
		monthview.addScrollingListener(wheelListenerMonth);
		dayview.addScrollingListener(wheelListenerMonth);
		hourview.addScrollingListener(wheelListenerMonth);
		minuteview.addScrollingListener(wheelListenerMonth);

		// 判断当前日期，只能选择今天以后的时间
		Calendar cal = Calendar.getInstance();
		// If curYear, curMonth or chooseYear is null (two-argument constructors) or empty, all
		// fields fall back to the current date and time.
		if (!(TextUtils.isEmpty(curYear) || TextUtils.isEmpty(curMonth) || TextUtils.isEmpty(chooseYear))) {

		} else {
			// Calendar.MONTH counts from zero, hence the added one on the month below.
			chooseYear = cal.get(Calendar.YEAR) + "";
			curYear = cal.get(Calendar.YEAR) + "";
			curMonth = (cal.get(Calendar.MONTH) + 1) + "";
			curDay = cal.get(Calendar.DAY_OF_MONTH) + "";
			curHour = cal.get(Calendar.HOUR_OF_DAY) + "";
			curMinute = cal.get(Calendar.MINUTE) + "";
		}

		// The year wheel holds exactly two entries, curYear and the next year; the selected index
		// is chooseYear minus curYear, so 0 for the same year and 1 for the next.
		yearAdapter = new NumericWheelAdapter(Integer.parseInt(curYear),
				Integer.parseInt(curYear) + 1);
		yearview.setAdapter(yearAdapter);
		yearview.setCurrentItem(Integer.parseInt(chooseYear)
				- Integer.parseInt(curYear));

		yearview.setCyclic(false);
		yearview.setVisibleItems(5); // 年设5个

		// Minutes are not limited by the date; since item i is minute i, the current minute is
		// also its index.
		minAdpter = new NumericWheelAdapter(0, 59, "%02d");
		minuteview.setAdapter(minAdpter);
		minuteview.setCurrentItem(Integer.parseInt(curMinute));
		minuteview.setCyclic(false);
		minuteview.setVisibleItems(5);

		// Builds month, day and hour in that order with fla 0, which places each wheel on its
		// first item; setDay reads the month wheel, so it must follow setMonth.
		updateMonths(yearview, monthview, dayview, 0);

	}

	/**
	 * 更新小时
	 * 
	 * @param dayview
	 * @param fla
	 *            0 初始化 1 滚动
	 */
	private void updateHours(WheelView dayview, int fla) {
		int curHourInt = Integer.parseInt(curHour);
		// If the year, month or day wheel is past its first item, the date lies after the starting
		// day and all 24 hours are offered; otherwise hours start at curHour, e.g. 14 gives 14 to
		// 23.
		if (!(yearview.getCurrentItem() <= 0 && monthview.getCurrentItem() <= 0
				&& dayview.getCurrentItem() <= 0 && dayview.getCurrentItem() <= 0)) {
			setHour(0, fla);
		} else {
			setHour(curHourInt, fla);
		}

	}

	/***
	 * 月份
	 * 
	 * @param yearview
	 * @param monthview
	 * @param dayview
	 * @param fla
	 *            0 初始化 1 滚动
	 */
	private void updateMonths(WheelView yearview, WheelView monthview,
			WheelView dayview, int fla) {
		// The selected year is curYear plus the wheel index.
		int year = yearview.getCurrentItem() + Integer.valueOf(curYear);
		int curMonthInt = Integer.parseInt(curMonth);
		int curDayInt = Integer.valueOf(curDay);
		int curHourInt = Integer.parseInt(curHour);
		// In the first year, months begin at curMonth; in the first month, days begin at curDay;
		// on the first day, hours begin at curHour. Any later choice resets the lower wheels to
		// start at 1 or 0. E.g. curMonth 10 and curDay 15 give months 10 to 12 and days 15 to 31.
		if (yearview.getCurrentItem() <= 0) {
			setMonth(curMonthInt, fla);
			if (monthview.getCurrentItem() <= 0) {
				setDay(curDayInt, year, fla);
				if (dayview.getCurrentItem() <= 0) {
					setHour(curHourInt, fla);
				} else {
					setHour(0, fla);
				}
			} else {
				setDay(1, year, fla);
				setHour(0, fla);
			}

		} else {
			setMonth(1, fla);
			setDay(1, year, fla);
			setHour(0, fla);
		}
	}

	/**
	 * 更新天数
	 * 
	 * @param yearview
	 * @param monthview
	 * @param dayview
	 * @param fla
	 *            0 初始化 1 滚动
	 */
	private void updateDays(WheelView yearview, WheelView monthview,
			WheelView dayview, int fla) {
		int year = yearview.getCurrentItem() + Integer.valueOf(curYear);

		int curDayInt = Integer.valueOf(curDay);
		int curHourInt = Integer.parseInt(curHour);
		// Leaving the starting year or month lets days start at 1; otherwise days start at curDay,
		// and the hour range depends on whether the first day is selected.
		if (!(yearview.getCurrentItem() <= 0 && monthview.getCurrentItem() <= 0)) {
			setDay(1, year, fla);
			setHour(0, fla);
		} else {
			setDay(curDayInt, year, fla);
			if (dayview.getCurrentItem() <= 0) {
				setHour(curHourInt, fla);
			} else {
				setHour(0, fla);
			}
		}

	}

	private void setMonth(int month, int fla) {
		String label = "01";// 用于替代以前的月
		scrolling = false;
		// The label to restore is the old adapter's current selection or, on the first build, the
		// start month itself.
		if (monthAdapter == null) { // 如果是第一次初始化月数据
			label = String.valueOf(month);
		} else {
			label = monthAdapter.getItem(monthview.getCurrentItem());

		}
		// Months run from month to 12, so curMonth 10 gives three items: 10, 11 and 12.
		monthAdapter = new NumericWheelAdapter(month, 12, "%02d");
		monthview.setAdapter(monthAdapter);
		if (fla == 0) {
			monthview.setCurrentItem(0);
			monthview.setCyclic(false);
			monthview.setVisibleItems(5);
		} else {
			// Selects the last item whose text occurs inside the old label, or index 0 if none
			// matches. E.g. an old 11 in a new range of 1 to 12 selects index 10, while an old 5
			// in a range of 10 to 12 falls to index 0.
			int m = 0;
			int dayCurrent = 0;
			for (m = 0; m < monthAdapter.getItemsCount(); m++) {
				if (label.contains(monthAdapter.getItem(m))) {
					dayCurrent = m;
				}
			}
			monthview.setCurrentItem(dayCurrent);
		}

	}

	/** 更新天数 */
	private void setDay(int day, int year, int fla) {

		// 根据不同月份更新天数
		int days_big = 31;
		int days_little = 30;
		int days_2 = 28;
		String label = "01";// 用于替代以前的日
		scrolling = false;
		if (dayAdapter == null) { // 如果是第一次初始化日数据
			label = String.valueOf(day);
		} else {
			label = dayAdapter.getItem(dayview.getCurrentItem());
		}
		// The month comes from the month wheel's current item, so setMonth must have run first.
		int month = Integer
				.valueOf(monthAdapter.getItem(monthview.getCurrentItem()));
		int now_value;
		// 31 days for listed long months and 30 for listed short ones; otherwise February, with 29
		// days when the year is divisible by 4 but not by 100, or is divisible by 400, else 28.
		if (listBig.contains(String.valueOf(month))) {
			now_value = days_big;
		} else if (listLittle.contains(String.valueOf(month))) {
			now_value = days_little;
		} else {
			if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
				now_value = days_2 + 1;
			} else {
				now_value = days_2;
			}
		}
		// Days run from day to the month's length, e.g. day 15 in a 30-day month gives 16 items.
		dayAdapter = new NumericWheelAdapter(day, now_value, "%02d");
		dayview.setAdapter(dayAdapter);
		if (fla == 0) {
			dayview.setCurrentItem(0);
			dayview.setCyclic(false);
			dayview.setVisibleItems(5);
		} else if (fla == 1) {
			// Restores the previous day with the same last-match search as setMonth.
			int m = 0;
			int dayCurrent = 0;
			for (m = 0; m < dayAdapter.getItemsCount(); m++) {
				if (label.contains(dayAdapter.getItem(m))) {
					dayCurrent = m;
				}
			}
			dayview.setCurrentItem(dayCurrent);
		}

	}

	/**
	 * Rebuilds the hour wheel from min to 23 (min 14 gives 10 items) and, for fla other than 0,
	 * restores the old selection with the same last-match search as setMonth.
	 */
	public void setHour(int min, int fla){
		String label="01";
		if (hourAdpter == null) { // 如果是第一次初始化时数据

			label = String.valueOf(min);

		} else {

			label = hourAdpter.getItem(hourview.getCurrentItem());

		}

		hourAdpter = new NumericWheelAdapter(min,23, "%02d");
		hourview.setAdapter(hourAdpter);
		if (fla == 0) {
			hourview.setCurrentItem(0);
			hourview.setCyclic(false);
			hourview.setVisibleItems(5);
		} else {
			int m = 0;
			int hourCurrent = 0;
			for (m = 0; m < hourAdpter.getItemsCount(); m++) {
				if (label.contains(hourAdpter.getItem(m))) {
					hourCurrent = m;
				}
			}
			hourview.setCurrentItem(hourCurrent);
		}
	
	
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_btn:
			scrolling = false;
			this.dismiss();
			break;
		case R.id.confirm_btn:
			// Rejects a date before the starting day: year not after curYear, month not after
			// curMonth, and day earlier than curDay. After the toast, the dialog stays open.
			if (Integer.valueOf(yearAdapter.getValues()) <= Integer
					.valueOf(curYear)
					&& Integer.valueOf(monthAdapter.getValues()) <= Integer
							.valueOf(curMonth)
					&& Integer.valueOf(dayAdapter.getValues()) < Integer
							.valueOf(curDay)) {
				ToastUtil.showToast(v.getContext(), "不能选择当前时间");
				return;
			}

			// Hands the values and the stored CallBack to the listener before the dialog closes.
			lis.refreshPriorityUI(yearAdapter.getValues(),
					monthAdapter.getValues(), dayAdapter.getValues(),
					hourAdpter.getValues(), minAdpter.getValues(), back);
			scrolling = false;
			this.dismiss();
			break;
		}

	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
