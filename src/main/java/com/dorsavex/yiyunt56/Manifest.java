/*
 * Holds the app's JPUSH_MESSAGE permission name as a string constant.
 */
package com.dorsavex.yiyunt56;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.dorsavex.yiyunt56.permission.JPUSH_MESSAGE";
  }
}
