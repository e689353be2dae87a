/*
 * Checks a remote JSON status file and, when its version markers differ from those stored in
 * preferences, downloads zip archives from Firebase Storage and unpacks them into the app's
 * AllPrayers folder. onStartCommand posts checkFirebaseStatus to the main thread, which starts an
 * AsyncTask to fetch the JSON. setStatus stores that JSON and then routes to checkLargeData or
 * checkMainData. The large archive is handled first, and whether its download succeeds or fails,
 * control continues to checkMainData, which either downloads the main archive or stops the
 * service. Version strings are saved only after a successful unzip, so a failed run is retried on
 * the next start.
 */
package com.telratec.catholicprayers.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.StorageReference;
import com.telratec.catholicprayers.activity.MyApplication;
import com.telratec.catholicprayers.utils.network.NetWorkUtils;
import com.telratec.catholicprayers.utils.prefrence.PreferenceManager;
import com.telratec.catholicprayers.utils.prefrence.PreferenceManagerImpl;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class BackGroundSyncService extends Service {
    /**
     * The status JSON address, chosen in the constructor from the app's language flag.
     */
    private String url = "";
    /**
     * A weak reference to this service, used only for the network checks.
     */
    private WeakReference<Context> mContext;
    private PreferenceManager preferenceManager;
    /**
     * Assigned in the download methods before getFBStorage is called, because getFBStorage reads
     * the storage reference from it.
     */
    private MyApplication myApplication;

    public BackGroundSyncService() {
        // Requires MyApplication.getInstance() to be available when the system constructs the
        // service.
        url = MyApplication.getInstance().isMalayalamApp ? "https://sync-host.example/prarthanamanjari/fileUpdate.json?print=pretty" : "https://sync-host.example/catholicprayer/fileUpdate.json?print=pretty";
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
         mContext = new WeakReference<>(BackGroundSyncService.this);
        preferenceManager = PreferenceManagerImpl.getInstance();
        // The check is posted to the main looper because AsyncTask.execute must be called from the
        // main thread; the task's callbacks then also run there.
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                checkFirebaseStatus();
            }
        });

        // With START_NOT_STICKY, the service is not restarted after its process is killed until
        // something starts it again.
        return START_NOT_STICKY;
    }

    private void checkFirebaseStatus() {
        if (NetWorkUtils.isNetworkConnected(mContext.get())) {
            new GetAPIcall().execute(url);
        }
    }

    /**
     * Fetches the status URL off the main thread and passes the response body to setStatus back on
     * the main thread.
     */
    public class GetAPIcall extends AsyncTask<String, Void, String> {
        /**
         * Stays null unless the server answers 200, so a failed request yields null and setStatus
         * then does nothing.
         */
        String serverResponse;

        @Override
        protected String doInBackground(String... urls) {
            try {
                URL url = new URL(urls[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                if (connection.getResponseCode() == 200) {
                    InputStream inputStream = connection.getInputStream();
                    serverResponse = readStream(inputStream);
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return serverResponse;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // A result is acted on only if the network is still connected when it arrives.
            if (NetWorkUtils.isNetworkConnected(mContext.get())) {
                setStatus(response);
            }
        }
    }



    /**
     * Lines are appended without separators, which keeps JSON intact but drops any line breaks
     * from the body.
     */
    private String readStream(InputStream is) {
        StringBuffer sb = new StringBuffer();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    private void setStatus(String result) {
        // The raw body is saved first because checkMainData later reads main from it, after any
        // large download has finished.
        if (result != null && result.length() > 0) {
            preferenceManager.setDownloadData(result);
            try {
                JSONObject jsonObj = new JSONObject(result);
                // getString throws if "feed" or "large" is missing, which skips everything after
                // it, including the main check, and stops the service.
                String feed = jsonObj.getString("feed");
                // An empty feed value leaves the stored feed unchanged.
                if (!TextUtils.isEmpty(feed)) {
                    preferenceManager.setFeedData(feed);
                }

                String largeFile = jsonObj.getString("large");
                // An empty large value skips the large archive and goes straight to the main
                // check; for example, {"feed":"f","large":"","main":"m2"} only considers the main
                // archive.
                if (!TextUtils.isEmpty(largeFile)) {
                    checkLargeData(largeFile);
                } else {
                    checkMainData();
                }
            } catch (final JSONException e) {
                e.printStackTrace();
                stopSelf();
            }
        }
    }

    /**
     * Downloads when no value is stored yet or when the stored value differs. For example, stored
     * v3 with server v4 triggers a download, while stored v4 with server v4 goes on to
     * checkMainData.
     */
    private void checkLargeData(String largeFile) {
        if (!TextUtils.isEmpty(preferenceManager.getLargeData())) {
            if (!preferenceManager.getLargeData().equals(largeFile)) {
                downloadLargeData(largeFile);
            } else {
                //large data is current, check whether main data needs an update
                checkMainData();
            }
        } else {
            //download for the first time
            downloadLargeData(largeFile);
        }
    }


    /**
     * Reads main from the JSON saved by setStatus and compares it with the stored value in the
     * same way as the large check. Every branch that does not start a download stops the service.
     */
    private void checkMainData() {
        try {
            JSONObject jsonObj = new JSONObject(preferenceManager.getDownloadData());
            String main = jsonObj.getString("main");
            if (!TextUtils.isEmpty(main)) {
                if (!TextUtils.isEmpty(preferenceManager.getMainData())) {
                    if (!preferenceManager.getMainData().equals(main)) {
                        downLoadMainData(main);
                    } else {
                        //No need to download any thing
                        stopSelf();
                    }
                } else {
                    //download for the first time
                    downLoadMainData(main);
                }
            } else {
                //stop the service if main is empty
                stopSelf();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            stopSelf();
        }
    }

    private void downloadLargeData(String largeFile) {
        downloadBigFiles(largeFile);
    }


    private void downLoadMainData(String main) {
        downloadFiles(main);
    }


    /**
     * Saves the archive at AllZip/LargeFile.zip and then unpacks it into AllPrayers, the same
     * folder the main archive uses, so later unzips replace files that have the same name.
     */
    public void downloadBigFiles(final String largeFile) {
        if (NetWorkUtils.isNetworkConnected(mContext.get())) {
            // myApplication must be set here before getFBStorage, which dereferences it.
            myApplication = (MyApplication) getApplicationContext();
            boolean isMalayalam = MyApplication.getInstance().isMalayalamApp;
            StorageReference storageReference = getFBStorage().child(isMalayalam ? "/PrarthanaManjari/Malayalam/LargeFile.zip" : "/PrarthanaManjari/English/LargeFile.zip");
            File zipFolder = new File(getFilesDir(), "AllZip");
            if (!zipFolder.exists()) {
                zipFolder.mkdirs();
            }
            File zipFile = new File(zipFolder, "LargeFile.zip");

            storageReference.getFile(zipFile)
                    .addOnSuccessListener(
                            new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                                @Override
                                public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {// Successfully downloaded data to local file
                                    try {
                                        File prayersFolder = new File(getFilesDir(), "AllPrayers/");
                                        if (!prayersFolder.exists()) {
                                            prayersFolder.mkdirs();
                                        }
                                        if (unzip(zipFile, prayersFolder)) {
                                            // The large version is stored only when unzip wrote at
                                            // least one file, so an empty or directory-only
                                            // archive is fetched again on the next run.
                                            preferenceManager.setBigDataDownloadStatus(true);
                                            preferenceManager.setLargeData(largeFile);

                                            //check for main file update
                                            checkMainData();
                                        } else {
                                            // A failed unzip or download still continues to the
                                            // main check, so the main archive does not depend on
                                            // the large one.
                                            preferenceManager.setBigDataDownloadStatus(false);
                                            //check for main file update
                                            checkMainData();
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        checkMainData();
                                    }
                                }
                            })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception exception) {
                            // Handle any errors
                            Log.e("onFailure", exception.getMessage());
                            //check for main file update
                            checkMainData();
                        }
                    });
        }
    }


    /**
     * Same pattern for MainFile.zip. Status 0 is broadcast before the download and status 1 after
     * a successful unzip; the service stops in every outcome.
     */
    public void downloadFiles(final String main) {
        if (NetWorkUtils.isNetworkConnected(mContext.get())) {
            myApplication = (MyApplication) getApplicationContext();
            boolean isMalayalam = MyApplication.getInstance().isMalayalamApp;
            // Status 0 goes out before the network request, so listeners receive it even if the
            // download then fails, and no status 1 follows in that case.
            sendDownloadStartBroadCast();
            StorageReference storageReference = getFBStorage().child(isMalayalam ? "/PrarthanaManjari/Malayalam/MainFile.zip" : "/PrarthanaManjari/English/MainFile.zip");
            File zipFolder = new File(getFilesDir(), "AllZip");
            if (!zipFolder.exists()) {
                zipFolder.mkdirs();
            }
            File zipFile = new File(zipFolder, "MainFile.zip");
            storageReference.getFile(zipFile)
                    .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {// Successfully downloaded data to local file
                            try {
                                File prayersFolder = new File(getFilesDir(), "AllPrayers/");
                                if (!prayersFolder.exists()) {
                                    prayersFolder.mkdirs();
                                }
                                if (unzip(zipFile, prayersFolder)) {
                                    preferenceManager.setDownloadStatus(true);
                                    // The main version is saved only after a successful unzip, so
                                    // a failed run keeps the old value and the next start tries
                                    // again.
                                    preferenceManager.setMainData(main);
                                    sendDownloadFinishBroadCast();
                                    stopSelf();
                                } else {
                                    preferenceManager.setDownloadStatus(false);
                                    stopSelf();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                stopSelf();
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception exception) {
                            // Handle any errors
                            stopSelf();
                        }
                    });
        }
    }

    private void sendDownloadStartBroadCast() {
        sendBroadcast(new Intent("app.download.status").putExtra("status", 0));
    }

    private void sendDownloadFinishBroadCast() {
        sendBroadcast(new Intent("app.download.status").putExtra("status", 1));
    }

    /**
     * Depends on myApplication, which stays null until a download method assigns it.
     */
    public StorageReference getFBStorage() {
        return myApplication.getStorageReference();
    }

    /**
     * Extracts every file entry of zipFile under targetDirectory, creating folders as needed and
     * overwriting existing files. Returns true only if at least one file entry was written, so an
     * empty or directory-only archive gives false. Throws IOException if the archive can't be read
     * or a folder can't be created.
     */
    public static boolean unzip(File zipFile, File targetDirectory) throws IOException {
        ZipInputStream zis = new ZipInputStream(
                new BufferedInputStream(new FileInputStream(zipFile)));
        boolean unzip = false;
        try {
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[8192];
            // The trailing separator matters: without it, an entry that resolves to AllPrayersX/a
            // would still pass the prefix check against AllPrayers.
            String targetPath = targetDirectory.getCanonicalPath() + File.separator;
            while ((ze = zis.getNextEntry()) != null) {
                // An entry name such as ../x resolves outside targetDirectory and is skipped by
                // the check below.
                File file = new File(targetDirectory, ze.getName());
                // skip entries that would be written outside the target directory
                if (!file.getCanonicalPath().startsWith(targetPath))
                    continue;
                // A directory entry ensures its own folder, and a file entry ensures its parent,
                // since an archive need not list parent folders before their files.
                File dir = ze.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Failed to ensure directory: " +
                            dir.getAbsolutePath());
                if (ze.isDirectory())
                    continue;
                unzip = true;
                FileOutputStream fout = new FileOutputStream(file);
                try {
                    // Copies in 8 KB chunks, and fout is closed in finally even if a read fails.
                    while ((count = zis.read(buffer)) != -1)
                        fout.write(buffer, 0, count);
                } finally {
                    fout.close();
                }
            }
        } finally {
            zis.close();
        }
        return unzip;
    }
}
