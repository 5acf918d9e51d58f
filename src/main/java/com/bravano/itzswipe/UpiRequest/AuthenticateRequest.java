package com.bravano.itzswipe.UpiRequest;

/**
 * Body {username, password} of the UPI server's authenticate call: the same request as the GPR
 * one.
 */
public class AuthenticateRequest extends com.bravano.itzswipe.GPRRequest.AuthenticateRequest {
}
