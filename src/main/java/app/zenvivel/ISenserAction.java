package app.zenvivel;

/**
 * Contract with one no-argument method that returns nothing.
 */
public interface ISenserAction {
    void executeSensorAction();
}
