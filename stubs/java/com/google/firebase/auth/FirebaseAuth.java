/*
 * Stand-in for Firebase Authentication (a sign-in service that is not rebuilt here). It keeps the
 * user that the stand-in sign-in screen (com.firebase.ui.auth.PhoneSignInActivity) signed in, for
 * as long as the process lives.
 */
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    /** Called by the stand-in sign-in screen once a phone number is confirmed. */
    public static void signInWithPhoneNumber(String phoneNumber) {
        currentUser = new FirebaseUser("phone-" + phoneNumber.replaceAll("[^0-9]", ""), phoneNumber);
    }
}
