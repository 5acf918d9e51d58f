/*
 * Abstract hook whose subclasses supply the text returned by launchToast.
 */
package app.zenvivel.util;

public abstract class DynamicLogic {
	public abstract String launchToast();
}
