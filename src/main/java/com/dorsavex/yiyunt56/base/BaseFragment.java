/*
 * Gives fragments a lazily built loading dialog tied to the host activity. The first showDialog
 * creates it from getActivity(), later calls reuse the same instance, and hideDialog dismisses it
 * only while it is showing.
 */
package com.dorsavex.yiyunt56.base;

import android.app.Dialog;
import android.support.v4.app.Fragment;

import com.dorsavex.yiyunt56.widget.dialog.ILoadingDialog;

/**
 * Fragment 基类：加载框
 */
public class BaseFragment extends Fragment {
    protected Dialog mDialog;

    public void showDialog() {
        if (mDialog == null) {
            // getActivity() must be non-null here, so showDialog is only usable while the fragment
            // is attached.
            mDialog = new ILoadingDialog.Builder(getActivity()).create();
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
