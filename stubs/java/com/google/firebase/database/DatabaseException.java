// Stand-in for the Firebase Realtime Database client (not served here): thrown when a stored value
// can't be mapped onto a class.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    DatabaseException(String message) {
        super(message);
    }
}
