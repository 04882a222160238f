/*
 * Links a MineFragment to this view model by passing itself to setVm and keeping the fragment in a
 * public field.
 */
package com.dorsavex.yiyunt56.viewModel;

import com.dorsavex.yiyunt56.MineFragment;

public class MineViewModel {

    public MineFragment binding;

    public MineViewModel(MineFragment binding) {
        this.binding = binding;
        binding.setVm(this);
        initView();
    }

    private void initView() {




    }


}
