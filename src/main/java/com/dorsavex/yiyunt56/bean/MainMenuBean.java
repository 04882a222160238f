package com.dorsavex.yiyunt56.bean;

/**
 * One home menu entry: its name and its icon resource id.
 */
public class MainMenuBean {

    private String name;
    private int iconRes;

    public MainMenuBean(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }
}
