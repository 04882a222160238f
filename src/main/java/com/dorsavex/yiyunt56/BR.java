/*
 * Integer ids for binding variables, used by binding classes such as FindFragment.setVariable to
 * pick the setter for a value; _all is 0.
 */
package com.dorsavex.yiyunt56;

public class BR {
    public static final int _all = 0;

    public static final int adapter = 1;

    public static final int basebean = 2;

    public static final int bean = 3;

    public static final int beans = 4;

    public static final int clickListener = 5;

    public static final int data = 6;

    public static final int home = 7;

    public static final int image = 8;

    public static final int messageAdapter = 9;

    public static final int oiladapter = 10;

    public static final int vm = 11;
}
