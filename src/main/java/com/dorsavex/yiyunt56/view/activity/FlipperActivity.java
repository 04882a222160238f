/*
 * Shows a set of pictures one at a time in a ViewFlipper and lets the user swipe between them. The
 * title shows the position out of the total. The pictures come as a string list under the intent
 * extra "pics", and one image view per entry is added in list order. Touches on the flipper go
 * through a GestureDetector whose fling handler moves the flipper and rewrites the title.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.util.UIUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class FlipperActivity extends BaseActivity {

    private ViewFlipper flipper;
    private List<String> list;
    private GestureDetector mDetector;
    private TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_gallery);

        initLeftTv();

        // initView must run before initData, which writes to tvTitle and adds children to flipper.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        tvTitle = UIUtil.findViewById(this, R.id.common_title_tv);
        flipper = UIUtil.findViewById(this, R.id.flipper);
    }

    private void initListener() {
        mDetector = new GestureDetector(this, new simpleGestureListener());
        flipper.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mDetector.onTouchEvent(event);
            }
        });
    }

    private void initData() {
        list = new ArrayList<>();
        list = getIntent().getStringArrayListExtra("pics");

        // No child has been added yet, so getDisplayedChild is 0 and the title starts as "1/N",
        // e.g. "1/4" for four pictures.
        tvTitle.setText(flipper.getDisplayedChild() + 1 + "/" + list.size());
        for (int i = 0; i < list.size(); i++) {
            flipper.addView(getImageView(list.get(i)));
        }
    }

    public ImageView getImageView(Object object) {
        ImageView imageView = new ImageView(this);
        // Glide is given the application context, so loads are not tied to this activity's
        // lifecycle.
        Glide.with(getApplicationContext()).load(object).into(imageView);

        return imageView;
    }

    private class simpleGestureListener extends GestureDetector.SimpleOnGestureListener {
        final int FLING_MIN_DISTANCE = 100;
        final int FLING_MIN_VELOCITY = 200;

        @Override
        public boolean onDown(MotionEvent e) {
            return super.onDown(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {

            // A move of more than 100 px to the left, at more than 200 px/s, goes to the next
            // picture. showNext wraps from the last to the first, so the title then reads "1/N".
            if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE
                    && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
                flipper.showNext();
                tvTitle.setText(flipper.getDisplayedChild() + 1 + "/" + list.size());
            }

            else if (e2.getX() - e1.getX() > FLING_MIN_DISTANCE
                    && Math.abs(velocityX) > FLING_MIN_VELOCITY) {

                // Here the title is written before showPrevious, from the old index. At index 2 of
                // 5 the title becomes "2/5" and the flipper moves to index 1. At index 0 it wraps
                // to the last picture, shown as "5/5".
                if (flipper.getDisplayedChild() == 0) {
                    tvTitle.setText(list.size() + "/" + list.size());
                } else {
                    tvTitle.setText(flipper.getDisplayedChild() + "/" + list.size());
                }
                flipper.showPrevious();
            }
            return true;
        }
    };

}
