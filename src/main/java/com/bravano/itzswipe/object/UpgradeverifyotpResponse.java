package com.bravano.itzswipe.object;

import org.simpleframework.xml.Root;

/**
 * XML answer of the wallet-upgrade verify-OTP request: the same elements as ObjSendOTPResponse (response code and
 * description, user name, request type, device and session id). Other elements are skipped.
 */
@Root(strict = false)
public class UpgradeverifyotpResponse extends ObjSendOTPResponse {
}
