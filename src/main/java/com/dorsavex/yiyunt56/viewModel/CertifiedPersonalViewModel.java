/*
 * Prepares the personal information screen: the constructor stores the binding, then initData
 * builds a BaseBean titled 完善信息 and passes it and this view model to the binding.
 */
package com.dorsavex.yiyunt56.viewModel;

import com.dorsavex.yiyunt56.bean.BaseBean;
import com.dorsavex.yiyunt56.databinding.ActivityCertifiedPersonalBinding;

public class CertifiedPersonalViewModel {

    public ActivityCertifiedPersonalBinding binding;
    public BaseBean baseBean;

    public CertifiedPersonalViewModel(ActivityCertifiedPersonalBinding binding) {
        this.binding = binding;
        initData();

    }

    private void initData() {
        baseBean = new BaseBean();
        baseBean.title.set("完善信息");
        binding.setBasebean(baseBean);
        binding.setVm(this);

    }


}
