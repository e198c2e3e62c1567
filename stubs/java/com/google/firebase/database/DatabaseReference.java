// Stand-in for the Firebase Realtime Database client (not served here): a location, read through
// the REST interface. A listener is told of the value once; later changes are not followed.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DatabaseReference {

    private final String url;

    DatabaseReference(String url) {
        this.url = url;
    }

    /**
     * Fetches <url>.json on a background thread and calls the listener on the main thread: with the
     * value (a missing path, JSON null or HTTP 404, has no children), or with the error when the
     * server can't be read.
     */
    public void addValueEventListener(final ValueEventListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final DataSnapshot snapshot = new DataSnapshot(read());
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDataChange(snapshot);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCancelled(new DatabaseError(e));
                        }
                    });
                }
            }
        }).start();
    }

    private Object read() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url + ".json").openConnection();
        try {
            int status = connection.getResponseCode();
            if (status == HttpURLConnection.HTTP_NOT_FOUND) {
                return null;
            }
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            return new JSONTokener(body.toString("UTF-8")).nextValue();
        } finally {
            connection.disconnect();
        }
    }
}
