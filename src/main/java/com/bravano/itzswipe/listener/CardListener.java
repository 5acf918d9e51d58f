/*
 * Callback that reports a clicked card item by its int position.
 */
package com.bravano.itzswipe.listener;

public interface CardListener {
    void onCardItemClick(int position);
}
