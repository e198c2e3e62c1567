// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database, not
// served here). It reads a database through Firebase's REST interface, where a path is served as
// <url>.json.
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * The reference to the database location at this full URL.
     */
    public DatabaseReference getReferenceFromUrl(String url) {
        return new DatabaseReference(url);
    }
}
