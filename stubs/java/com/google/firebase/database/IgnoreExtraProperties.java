// Stand-in for the Firebase Realtime Database client (not served here): the marker annotation that
// the app puts on the classes it reads from the database. Stored keys with no field are passed over.
package com.google.firebase.database;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface IgnoreExtraProperties {
}
