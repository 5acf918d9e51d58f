/*
 * Single callback through which background tasks pass a result, such as a wallet balance string or
 * a utility list, to the UI.
 */
package com.bravano.itzswipe.Api;

public interface RequestBalanceContract {
    void updateUi(Object obj);
}
