/*
 * Prepares the company certification screen: it builds a BaseBean titled 企业认证, gives it and this
 * view model to the binding, then calls init once from the constructor.
 */
package com.dorsavex.yiyunt56.viewModel;

import com.dorsavex.yiyunt56.bean.BaseBean;
import com.dorsavex.yiyunt56.databinding.ActivityCertifiedCompanyBinding;

public class CertifiedCompanyViewModel {

    public ActivityCertifiedCompanyBinding binding;


    public CertifiedCompanyViewModel(ActivityCertifiedCompanyBinding binding) {
        this.binding = binding;
        BaseBean baseBean = new BaseBean();
        baseBean.title.set("企业认证");
        binding.setBasebean(baseBean);
        binding.setVm(this);
        init();

    }


    private void init() {


    }
}
