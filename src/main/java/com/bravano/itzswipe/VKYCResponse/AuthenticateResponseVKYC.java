package com.bravano.itzswipe.VKYCResponse;

import com.bravano.itzswipe.UpiResponse.AuthenticateResponse;

/**
 * Answer of the KYC server's authenticate call: the bearer token, as the UPI one.
 */
public class AuthenticateResponseVKYC extends AuthenticateResponse {
}
