// Stand-in for the Firebase client (com.google.firebase, not served here): the app's Firebase
// setup. The database stand-in needs none, so initialising does nothing more.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
