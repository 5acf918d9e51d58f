package com.bravano.itzswipe.GPRResponse;

/**
 * The card holder of a card issuance answer (nothing of it is read).
 */
public class GPRUser {
}
