/*
 * Stand-in for Firebase Cloud Storage (com.google.firebase:firebase-storage), which no registry
 * here serves. The bucket is a folder on this machine, named by the system property
 * "firebase.storage.bucket" (by default firebase-storage in the temporary folder); an object's
 * path is its path below that folder.
 */
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        String bucket = System.getProperty("firebase.storage.bucket",
                new File(System.getProperty("java.io.tmpdir"), "firebase-storage").getPath());
        return new StorageReference(new File(bucket));
    }
}
