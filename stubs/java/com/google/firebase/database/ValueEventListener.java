// Stand-in for the Firebase Realtime Database client (not served here): told of a location's value
// or of a failure to read it.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
