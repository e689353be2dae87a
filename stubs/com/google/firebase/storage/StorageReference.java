/*
 * Stand-in for a Firebase Cloud Storage reference; see FirebaseStorage. getFile copies the object
 * off the main thread, and the task's listeners run on the main thread; a missing object fails.
 */
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final File object;

    StorageReference(File object) {
        this.object = object;
    }

    public StorageReference child(String path) {
        return new StorageReference(new File(object, path));
    }

    public Task<FileDownloadTask.TaskSnapshot> getFile(final File destination) {
        final TaskCompletionSource<FileDownloadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                Files.copy(object.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
                source.setResult(new FileDownloadTask.TaskSnapshot());
            } catch (IOException e) {
                source.setException(e);
            }
        }).start();
        return source.getTask();
    }
}
