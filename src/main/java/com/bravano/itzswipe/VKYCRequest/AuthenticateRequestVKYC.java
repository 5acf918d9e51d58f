package com.bravano.itzswipe.VKYCRequest;

/**
 * Body {username, password} of the KYC server's authenticate call: the same request as the GPR
 * one.
 */
public class AuthenticateRequestVKYC extends com.bravano.itzswipe.GPRRequest.AuthenticateRequest {
}
