/*
 * Integer ids of binding variables: _all is 0, onlyQr is 1.
 */
package app.via.library;

public class BR {
    public static final int _all = 0;
    public static final int onlyQr = 1;
}
