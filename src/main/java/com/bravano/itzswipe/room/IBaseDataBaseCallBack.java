/*
 * Receives the operator list that DataBaseAccess fetches, on the main thread.
 */
package com.bravano.itzswipe.room;

import java.util.List;

public interface IBaseDataBaseCallBack {

    public void updateLayout(List<OperatorEntity> list);
}
