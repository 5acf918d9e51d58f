/*
 * Annotation with a single value element holding a string array.
 */
package app.zenvivel;

public @interface DeepLinkDomain {
    String[] value();
}
