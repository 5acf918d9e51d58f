package app.zenvivel;

/**
 * Annotation with a single value element holding a string array.
 */
public @interface HotelListDeepLink {
    String[] value();
}
