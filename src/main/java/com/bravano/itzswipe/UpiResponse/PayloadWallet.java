package com.bravano.itzswipe.UpiResponse;

/**
 * Payload of the wallet-transfer answer: the same as the other UPI payloads.
 */
public class PayloadWallet extends Payload {
}
