package com.bravano.itzswipe.beneficiary.response;

/**
 * A wallet payee of the payee list (nothing of it is read).
 */
public class P2pbene {
}
