package com.pelvevan.uapi.common;

/**
 * JSON body of the OTP verification call (OtpVerifyHandler). Nothing in the app builds one yet,
 * so it carries no fields of its own.
 */
public class StringRequest {
}
