/*
 * Holds the name of the app's custom JPUSH_MESSAGE permission as a constant.
 */
package com.caldato.creditmanager;

public final class Manifest {

  public static final class permission {

    public static final String JPUSH_MESSAGE = "com.caldato.haoqidai.permission.JPUSH_MESSAGE";
  }
}
