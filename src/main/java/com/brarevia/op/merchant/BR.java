/*
 * Ten public int constants, numbered in order from 0 to 9, each giving one named field its own
 * fixed integer key.
 */
package com.brarevia.op.merchant;

public class BR {
  public static final int _all = 0;

  public static final int category = 1;

  public static final int food = 2;

  public static final int index = 3;

  public static final int isInSort = 4;

  public static final int order = 5;

  public static final int presenter = 6;

  public static final int status = 7;

  public static final int tabItem = 8;

  public static final int tipNum = 9;
}
