/* Stand-in for Firebase Cloud Storage's FileDownloadTask; see FirebaseStorage. */
package com.google.firebase.storage;

public class FileDownloadTask {

    /** What a finished download answers with; the app reads nothing from it. */
    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
