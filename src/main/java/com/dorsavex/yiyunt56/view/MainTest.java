/*
 * Parses the string "11." with Integer.valueOf and logs the value through LogUtil.e.
 */
package com.dorsavex.yiyunt56.view;

import com.dorsavex.yiyunt56.util.LogUtil;

public class MainTest {
    public static void main(String[] args){
       String temp="11.";
        LogUtil.e("11. to int",":"+ Integer.valueOf(temp));


    }
}
