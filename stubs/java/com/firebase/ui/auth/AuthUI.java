/*
 * Stand-in for FirebaseUI Auth (a sign-in service that is not rebuilt here): the sign-in intent
 * opens PhoneSignInActivity, a plain screen where a phone number is typed.
 */
package com.firebase.ui.auth;

import android.content.Intent;

import java.util.List;

public class AuthUI {
    public static final String ACTION_SIGN_IN = "com.firebase.ui.auth.SIGN_IN";
    public static final String EXTRA_DEFAULT_COUNTRY = "default_country";
    private static final AuthUI INSTANCE = new AuthUI();

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static class SignInIntentBuilder {
        private List<IdpConfig> providers;

        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            return this;
        }

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> providers) {
            this.providers = providers;
            return this;
        }

        public Intent build() {
            Intent intent = new Intent(ACTION_SIGN_IN);
            if (providers != null && !providers.isEmpty()) {
                intent.putExtra(EXTRA_DEFAULT_COUNTRY, providers.get(0).defaultCountryIso);
            }
            return intent;
        }
    }

    public static class IdpConfig {
        final String defaultCountryIso;

        IdpConfig(String defaultCountryIso) {
            this.defaultCountryIso = defaultCountryIso;
        }

        public static class PhoneBuilder {
            private String defaultCountryIso;

            public PhoneBuilder setDefaultCountryIso(String iso) {
                defaultCountryIso = iso;
                return this;
            }

            public PhoneBuilder setWhitelistedCountries(List<String> countries) {
                return this;
            }

            public IdpConfig build() {
                return new IdpConfig(defaultCountryIso);
            }
        }
    }
}
