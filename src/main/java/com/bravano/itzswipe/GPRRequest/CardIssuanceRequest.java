package com.bravano.itzswipe.GPRRequest;

/**
 * Body of the virtual-card issuance call (declared in Api; the app sends none).
 */
public class CardIssuanceRequest {
}
