/*
 * Stand-in for FirebaseUI Auth (a sign-in service that is not rebuilt here): the sign-in intent
 * opens PhoneSignInActivity, a plain screen where a phone number is typed.
 */
package com.firebase.ui.auth;

import android.content.Intent;

import java.util.List;

public class AuthUI {
    public static final String ACTION_SIGN_IN = "com.firebase.ui.auth.SIGN_IN";
    private static final AuthUI INSTANCE = new AuthUI();

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static class SignInIntentBuilder {
        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            return this;
        }

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> providers) {
            return this;
        }

        public Intent build() {
            return new Intent(ACTION_SIGN_IN);
        }
    }

    public static class IdpConfig {
        public static class PhoneBuilder {
            public PhoneBuilder setDefaultCountryIso(String iso) {
                return this;
            }

            public PhoneBuilder setWhitelistedCountries(List<String> countries) {
                return this;
            }

            public IdpConfig build() {
                return new IdpConfig();
            }
        }
    }
}
