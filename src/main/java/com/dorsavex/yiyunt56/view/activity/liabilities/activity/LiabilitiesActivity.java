/*
 * Hosts four fragment pages in a ViewPager and keeps a group of eight radio buttons, a top one and
 * a bottom one per page, in step with it. Tapping either button of a column moves the pager to
 * that page, and selecting a page checks both buttons of its column. initListener must run before
 * initData, so that the first column's initial check already goes through the group listener.
 */
package com.dorsavex.yiyunt56.view.activity.liabilities.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.adapter.FragmentAdapter;
import com.dorsavex.yiyunt56.base.BaseFragmentActivity;
import com.dorsavex.yiyunt56.view.activity.liabilities.fragment.FirstFragment;
import com.dorsavex.yiyunt56.view.activity.liabilities.fragment.FourthFragment;
import com.dorsavex.yiyunt56.view.activity.liabilities.fragment.SecondFragment;
import com.dorsavex.yiyunt56.view.activity.liabilities.fragment.ThirdFragment;
import com.dorsavex.yiyunt56.widget.NestRadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 白条
 */

public class LiabilitiesActivity extends BaseFragmentActivity {

	/**
	 * Created once in initData and holds the four pages.
	 */
	private FragmentAdapter adapter;
	@BindView(R.id.tv_top)
	TextView tvTop;
	@BindView(R.id.rb_order_top1)
	RadioButton rbOrderTop1;
	@BindView(R.id.rb_order_buttom1)
	RadioButton rbOrderButtom1;
	@BindView(R.id.rb_order_top2)
	RadioButton rbOrderTop2;
	@BindView(R.id.rb_order_buttom2)
	RadioButton rbOrderButtom2;
	@BindView(R.id.rb_order_top3)
	RadioButton rbOrderTop3;
	@BindView(R.id.rb_order_buttom3)
	RadioButton rbOrderButtom3;
	@BindView(R.id.rb_order_top4)
	RadioButton rbOrderTop4;
	@BindView(R.id.rb_order_buttom4)
	RadioButton rbOrderButtom4;
	@BindView(R.id.rg)
	NestRadioGroup rg;
	@BindView(R.id.vp_content)
	ViewPager vpContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_liablites);
		ButterKnife.bind(this);
		initLeftTv();
		initTitleBar("白条");
		initListener();
		initData();
	}

	private void initData() {

		// The group listener is attached first: checking the bottom button alone would uncheck the
		// top one, the listener keeps both buttons of the column checked.
		rbOrderTop1.setChecked(true);
		rbOrderButtom1.setChecked(true);

		// createFragments is called twice, so the constructor and setFragments each receive their
		// own four new fragment instances.
		adapter = new FragmentAdapter(getSupportFragmentManager(), (ArrayList<Fragment>) createFragments());
		adapter.setFragments((ArrayList<Fragment>) createFragments());
		vpContent.setAdapter(adapter);
		// A limit of 4 reaches every other page from any position, since the farthest is 3 away,
		// so none of the four pages is dropped while swiping.
		vpContent.setOffscreenPageLimit(4);

	}

	private void initListener() {
		vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Sets the position that is already selected, then checks the matching column.
				// Positions outside 0 to 3 match no case and leave the buttons unchanged.
				vpContent.setCurrentItem(position);

				switch (position) {
					case 0:
						rbOrderTop1.setChecked(true);
						rbOrderButtom1.setChecked(true);
						break;
					case 1:
						rbOrderTop2.setChecked(true);
						rbOrderButtom2.setChecked(true);
						break;
					case 2:
						rbOrderTop3.setChecked(true);
						rbOrderButtom3.setChecked(true);
						break;
					case 3:
						rbOrderTop4.setChecked(true);
						rbOrderButtom4.setChecked(true);
						break;
				}


			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});


		rg.setOnCheckedChangeListener(new NestRadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(NestRadioGroup group, int checkedId) {

				// Clears all eight buttons first, so that only the pair chosen below stays
				// checked.
				rbOrderTop1.setChecked(false);
				rbOrderButtom1.setChecked(false);
				rbOrderTop2.setChecked(false);
				rbOrderButtom2.setChecked(false);
				rbOrderTop3.setChecked(false);
				rbOrderButtom3.setChecked(false);
				rbOrderTop4.setChecked(false);
				rbOrderButtom4.setChecked(false);

				// The top and bottom ids of a column map to the same page. For example, tapping
				// rb_order_buttom3 gives setPage(2), which shows the third fragment and checks
				// rbOrderTop3 and rbOrderButtom3.
				switch (checkedId) {

					case R.id.rb_order_top1:
					case R.id.rb_order_buttom1:
						setPage(0);

						break;
					case R.id.rb_order_top2:
					case R.id.rb_order_buttom2:
						setPage(1);

						break;
					case R.id.rb_order_top3:
					case R.id.rb_order_buttom3:
						setPage(2);

						break;
					case R.id.rb_order_top4:
					case R.id.rb_order_buttom4:
						setPage(3);

						break;
				}
			}
		});
	}

	/**
	 * Moves the pager to index i and checks both buttons of that column. i must be 0 to 3; any
	 * other value checks no button.
	 */
	private void setPage(int i) {
		vpContent.setCurrentItem(i);

		switch (i) {
			case 0:
				rbOrderTop1.setChecked(true);
				rbOrderButtom1.setChecked(true);
				break;
			case 1:
				rbOrderTop2.setChecked(true);
				rbOrderButtom2.setChecked(true);
				break;
			case 2:
				rbOrderTop3.setChecked(true);
				rbOrderButtom3.setChecked(true);

				break;
			case 3:
				rbOrderTop4.setChecked(true);
				rbOrderButtom4.setChecked(true);

				break;
		}
	}

	/**
	 * List order fixes the page indexes: FirstFragment is page 0 and FourthFragment is page 3,
	 * matching the column cases in the switches above.
	 */
	private List<Fragment> createFragments() {
		List<Fragment> mFragmentList = new ArrayList<Fragment>();
		mFragmentList.add(new FirstFragment());
		mFragmentList.add(new SecondFragment());
		mFragmentList.add(new ThirdFragment());
		mFragmentList.add(new FourthFragment());
		return mFragmentList;
	}
}
