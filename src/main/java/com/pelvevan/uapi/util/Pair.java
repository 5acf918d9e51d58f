package com.pelvevan.uapi.util;

import app.util.FPair;

/**
 * A name and its value, as the control-panel forms, query lists and order PNR lists carry them.
 * It is the app's FPair with a String first: Gson reads and writes the two as "first" and
 * "second". Two pairs are equal when name and value are.
 */
public class Pair extends FPair<String, Object> {

    public Pair(String name, Object value) {
        super(name, value);
    }

    public String getName() {
        return first;
    }

    public Object getValue() {
        return second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Pair)) return false;
        Pair other = (Pair) o;
        return (first == null ? other.first == null : first.equals(other.first))
                && (second == null ? other.second == null : second.equals(other.second));
    }

    @Override
    public int hashCode() {
        return 31 * (first == null ? 0 : first.hashCode()) + (second == null ? 0 : second.hashCode());
    }
}
