// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth).
package com.google.firebase.auth;

public abstract class FirebaseUser {
}
