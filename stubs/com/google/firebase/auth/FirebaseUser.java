/*
 * Stand-in for Firebase Authentication's FirebaseUser (firebase-auth), which no registry serves:
 * the profile a signed-in user would have. Nothing creates one, since nobody signs in.
 */
package com.google.firebase.auth;

import android.net.Uri;

public abstract class FirebaseUser {
    public abstract String getDisplayName();

    public abstract String getEmail();

    public abstract Uri getPhotoUrl();
}
