// Stand-in for Cloud Firestore's collection (see FirebaseFirestore): logs the document as JSON.
package com.google.firebase.firestore;

import android.util.Log;

import com.google.gson.Gson;

public class CollectionReference {

    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    /**
     * Firestore returns a Task; this returns nothing.
     */
    public void add(Object data) {
        Log.i("Firestore", path + " += " + new Gson().toJson(data));
    }
}
