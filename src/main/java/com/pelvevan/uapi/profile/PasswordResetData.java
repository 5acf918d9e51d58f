/*
 * Old and new password pair for a password change.
 */
package com.pelvevan.uapi.profile;

public class PasswordResetData {
	String oldPassword;	
	String newPassword;	
}
