/*
 * Fetches a storage archive into files/AllZip/LargeFile.zip, then unzips it with
 * BackGroundSyncService.unzip and keeps unzip's result as the big-data download status.
 * onStartCommand only starts the storage task and returns; the task's listeners do the rest on
 * completion and stop the service in both outcomes.
 */
package com.telratec.catholicprayers.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.telratec.catholicprayers.activity.MyApplication;
import com.telratec.catholicprayers.utils.prefrence.PreferenceManager;
import com.telratec.catholicprayers.utils.prefrence.PreferenceManagerImpl;

import java.io.File;
import java.io.IOException;

/**
 * Started after the first remote download: fetches LargeFile.zip of the app's language, unzips it
 * into files/AllPrayers, records the result and stops.
 */
public class BigDataDownloadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final PreferenceManager preferenceManager = PreferenceManagerImpl.getInstance();
        MyApplication myApplication = MyApplication.getInstance();
        File zipFolder = new File(getFilesDir(), "AllZip");
        // getFile needs the folder to exist; a folder already there is left as it is.
        zipFolder.mkdirs();
        final File zipFile = new File(zipFolder, "LargeFile.zip");
        // The storage path is chosen by isMalayalamApp.
        myApplication.getStorageReference()
                .child(myApplication.isMalayalamApp ? "/PrarthanaManjari/Malayalam/LargeFile.zip" : "/PrarthanaManjari/English/LargeFile.zip")
                .getFile(zipFile)
                .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        try {
                            // The status is set only when unzip returns; on an IOException it
                            // keeps its earlier value.
                            preferenceManager.setBigDataDownloadStatus(
                                    BackGroundSyncService.unzip(zipFile, new File(getFilesDir(), "AllPrayers/")));
                        } catch (IOException e) {
                            Log.e("BigDataDownload", "Unzip failed", e);
                        }
                        // Stopped after either outcome, so the service does not linger once the
                        // task ends.
                        stopSelf();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        Log.e("BigDataDownload", "Download failed", exception);
                        stopSelf();
                    }
                });
        // If the process is killed mid-download the service is not restarted, and the download is
        // not retried until it is started again.
        return START_NOT_STICKY;
    }
}
