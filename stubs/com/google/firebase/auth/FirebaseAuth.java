/*
 * Stand-in for Firebase Authentication's FirebaseAuth (firebase-auth), which no registry serves.
 * There is no sign-in service: getCurrentUser() always answers null, no user signed in.
 */
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** The signed-in user, or null: never anyone here. */
    public FirebaseUser getCurrentUser() {
        return null;
    }
}
