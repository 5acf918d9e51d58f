/*
 * Integer ids for two data-binding variables, with _all at zero.
 */
package com.renrovel.b2c;

public class BR {
  public static final int _all = 0;

  public static final int onlyQr = 1;
}
