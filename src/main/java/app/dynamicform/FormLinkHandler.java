/*
 * Contract for acting on a form link, given the hosting activity.
 */
package app.dynamicform;

import app.zenvivel.categories.controlpanel.ControlPanelPushPullActivity;

public interface FormLinkHandler {
    public void getLinkReturnData(ControlPanelPushPullActivity activity);
}
