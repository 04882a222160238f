package com.dorsavex.yiyunt56.viewModel;

import com.dorsavex.yiyunt56.FragmentMineBinding;

public class MineViewModel {

    public FragmentMineBinding binding;

    public MineViewModel(FragmentMineBinding binding) {
        this.binding = binding;
        binding.setVm(this);
        initView();
    }

    private void initView() {




    }


}
