/*
 * Base for control-panel handlers: it holds the owning ControlPanelPushPullActivity in a public
 * field, and its two hooks do nothing unless a subclass overrides them.
 */
package app.zenvivel.categories.controlpanel;

import app.dynamicform.DynamicForm;

import java.util.HashMap;

abstract public class AbstractBaseHandler {
    public ControlPanelPushPullActivity activity;

    public AbstractBaseHandler(ControlPanelPushPullActivity activity) {
        this.activity = activity;
    }
    public void setObjectValue(Object ob){

    }
    public void executeTask(HashMap<String, Object> setterValues, DynamicForm dynamicForm) {

    }
}
