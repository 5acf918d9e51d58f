// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth): sign-in needs Firebase's
// servers, so no user is ever signed in and a sign-in fails as "not available".
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return Tasks.forException(new IllegalStateException("Firebase sign-in is not available"));
    }
}
