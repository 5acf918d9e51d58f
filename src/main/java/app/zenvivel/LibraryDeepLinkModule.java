package app.zenvivel;

/**
 * Public class with no fields, methods or declared constructors.
 */
public class LibraryDeepLinkModule {
}
