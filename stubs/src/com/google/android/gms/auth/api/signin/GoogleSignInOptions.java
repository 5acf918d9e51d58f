// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions (Google Sign-In): which
// profile data a sign-in asks for.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    /**
     * Here the default asks only for the ID, while the library's default also asks for the basic
     * profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, false, true);

    private final boolean email;
    private final boolean profile;
    private final boolean id;

    private GoogleSignInOptions(boolean email, boolean profile, boolean id) {
        this.email = email;
        this.profile = profile;
        this.id = id;
    }

    public static final class Builder {
        private boolean email;
        private boolean profile;
        private boolean id;

        public Builder(GoogleSignInOptions options) {
            email = options.email;
            profile = options.profile;
            id = options.id;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestProfile() {
            profile = true;
            return this;
        }

        public Builder requestId() {
            id = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(email, profile, id);
        }
    }
}
