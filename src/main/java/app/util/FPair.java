/*
 * Two-value pair of independent types, with public mutable fields.
 */
package app.util;

import java.io.Serializable;

public class FPair<T, P> implements Serializable {
    public T first;
    public P second;

    public FPair(T t, P p) {
        this.first = t;
        this.second = p;
    }
}
