/*
 * Stand-in for FirebaseUI Auth's sign-in result (see AuthUI in this folder).
 */
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {
    static final String EXTRA_PHONE = "phone_number";

    /** The result of a sign-in, or null when the user backed out of it. */
    public static IdpResponse fromResultIntent(Intent data) {
        return data == null || !data.hasExtra(EXTRA_PHONE) ? null : new IdpResponse();
    }
}
