package app.zenvivel;

/**
 * Has no retention meta-annotation, so it defaults to class retention.
 */
public @interface HotelOverViewDeepLink {
    String[] value();
}
