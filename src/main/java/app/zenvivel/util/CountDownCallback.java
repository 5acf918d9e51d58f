/*
 * Contract of three methods for implementers to supply: onTick, isLoaded returning a boolean, and
 * onFinish.
 */
package app.zenvivel.util;

public interface CountDownCallback {

    public void onTick();

    public boolean isLoaded();

    public void onFinish();
}
