/*
 * Data-binding variable IDs: _all is 0 and onlyQr is 1.
 */
package com.bravano.itzswipe;

public class BR {
  public static final int _all = 0;
  public static final int onlyQr = 1;
}
