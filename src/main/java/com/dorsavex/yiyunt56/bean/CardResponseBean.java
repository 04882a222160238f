package com.dorsavex.yiyunt56.bean;

/**
 * One bank card row: icon is a drawable resource id.
 */
public class CardResponseBean {

    private int icon;
    private String top;
    private String buttom;

    public CardResponseBean(int icon, String top, String buttom) {
        this.icon = icon;
        this.top = top;
        this.buttom = buttom;
    }

    public int getIcon() {
        return icon;
    }

    public String getTop() {
        return top;
    }

    public String getButtom() {
        return buttom;
    }
}
