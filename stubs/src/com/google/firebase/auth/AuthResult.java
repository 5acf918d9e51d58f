// Stand-in for com.google.firebase.auth.AuthResult (Firebase Auth).
package com.google.firebase.auth;

public interface AuthResult {
}
