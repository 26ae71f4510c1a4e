/*
 * Holds the integer ids of the data-binding variables, 0 and 1.
 */
package com.valbenia.android;

public class BR {
  public static final int _all = 0;

  public static final int viewmodel = 1;
}
