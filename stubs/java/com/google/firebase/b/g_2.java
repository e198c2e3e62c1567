// Stand-in for the Firebase client (not served here): the marker annotation that the app puts on
// the classes it reads from the database, named as the app names it.
package com.google.firebase.b;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface g_2 {
}
