package com.bravano.itzswipe.UpiResponse;

/**
 * Data of the collect-request answer: the same fields as the other UPI answers' data.
 */
public class RequestMoneyData extends Data {
}
