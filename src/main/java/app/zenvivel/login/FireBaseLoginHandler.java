/*
 * Signs the app into Firebase with a fixed email-and-password account when no Firebase user is
 * signed in, then requests the database reference for one form id.
 */
package app.zenvivel.login;

import app.dynamicform.DefaultDatabaseReference;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

public class FireBaseLoginHandler {

	//Firebase Credential
	public static void signIntoFirebase() {
		FirebaseAuth authenticator = FirebaseAuth.getInstance();
		// Skipping when a current user exists avoids a new sign-in on every call.
		if(authenticator.getCurrentUser() == null) {
			authenticator.signInWithEmailAndPassword("firebase-user@app.example",
					"<FIREBASE_PASSWORD>").addOnCompleteListener(new OnCompleteListener<AuthResult>() {
				@Override
				public void onComplete(Task<AuthResult> task) {
					task.isSuccessful();
				}
			});
		}
	}

	public static void doFireBaseLogin() {
		//For Firebase login
		signIntoFirebase();
		DefaultDatabaseReference.getDatabaseReferenceByFormID("DTH_GET_OPERATORS");
	}

}
