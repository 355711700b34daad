// Stand-in for Firebase's FirebaseInstanceId: real push tokens come from Google's servers, which no
// host here reaches. This one makes an id and a token once per process and keeps them.
package com.google.firebase.iid;

import java.util.UUID;

/**
 * getId() and getToken() return the same values for the life of the process.
 */
public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String id;
    private final String token;

    private FirebaseInstanceId() {
        id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
        token = id + ":" + UUID.randomUUID().toString().replace("-", "");
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
