/*
 * Prepares the local prayer content that the splash screen waits on, and opens the home page. A
 * bundled zip asset or a copy fetched from Firebase Storage is written to AllZip/MainFile.zip in
 * internal storage and unpacked into AllPrayers/ by unzip; the app's language flag picks which
 * one. The saved download status is set true only when unpacking writes at least one file.
 * SplashScreen reads that flag through getDownloadStatus to decide whether to call downloadFiles.
 * Download results reach the screen only through the SplashView callbacks finishView and
 * setDownloadFailed.
 */
package com.telratec.catholicprayers.activity.splash;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.StorageReference;
import com.telratec.catholicprayers.activity.MyApplication;
import com.telratec.catholicprayers.activity.home.HomePage;
import com.telratec.catholicprayers.service.BigDataDownloadService;
import com.telratec.catholicprayers.utils.prefrence.PreferenceManager;
import com.telratec.catholicprayers.utils.prefrence.PreferenceManagerImpl;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SplashImpl implements SplashPresenter {

    /**
     * Set only inside downloadFiles; getFBStorage reads it, so getFBStorage relies on
     * downloadFiles having run first.
     */
    private MyApplication myApplication;
    private Context context;
    private SplashView splashView;
    private PreferenceManager manager;

    public SplashImpl(Context context, SplashView splashView) {
        this.context = context;
        this.splashView = splashView;
        // Preferences come from the shared instance, so the status written here is the one
        // getDownloadStatus reads on later launches.
        this.manager = PreferenceManagerImpl.getInstance();
    }

    @Override
    public boolean getAppSound() {
        return manager.getAppSound();
    }

    @Override
    public boolean getDownloadStatus() {

        return manager.getDownloadStatus();
    }

    @Override
    public void showHome() {
        Intent intent = new Intent(context, HomePage.class);
        context.startActivity(intent);
    }

    /**
     * Runs on the caller's thread and returns nothing. The caller learns the outcome by reading
     * getDownloadStatus afterwards. That flag stays unchanged if the asset cannot be opened,
     * copying throws, or unzip writes no file.
     */
    @Override
    public void loadDefaultZip() {


        File rootPath = new File(context.getFilesDir(), "AllZip");
        if (!rootPath.exists()) {
            rootPath.mkdirs();
        }
        final File localFile = new File(rootPath, "MainFile.zip");

        try {
            // The asset name follows the same language flag that downloadFiles uses to pick the
            // remote path.
            String fileName = (MyApplication.getInstance().isMalayalamApp) ? "MalBackup.zip" : "EngBackup.zip";
            InputStream in = context.getAssets().open(fileName);


            OutputStream out = new FileOutputStream(localFile.getPath());
            // Copies in 1024-byte chunks; read returns -1 at end of stream, and each pass writes
            // only the len bytes actually read.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            out.flush();
            out.close();

            // This inner catch keeps an extraction IOException away from the outer handler, so the
            // saved status is simply left as it was.
            try {

                File mainZipPath = new File(context.getFilesDir(), "AllPrayers/");
                if (!mainZipPath.exists()) {
                    mainZipPath.mkdirs();
                }

                if (unzip(localFile, mainZipPath)) {
                    manager.setDownloadStatus(true);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }

    }

    /**
     * Downloads asynchronously, so this returns before any result. If the download succeeds and
     * unzip writes a file, the flag is saved, the big-data service starts and the view is told to
     * finish. An empty extraction, an IOException or a failed download each end in
     * setDownloadFailed.
     */
    @Override
    public void downloadFiles() {
        myApplication = (MyApplication) context.getApplicationContext();
        StorageReference mainFileRef = getFBStorage().child((MyApplication.getInstance().isMalayalamApp) ? "/PrarthanaManjari/Malayalam/MainFile.zip" : "/PrarthanaManjari/English/MainFile.zip");
        final File rootPath = new File(context.getFilesDir(), "AllZip");
        if (!rootPath.exists()) {
            rootPath.mkdirs();
        }
        // Same destination as loadDefaultZip, so a download overwrites any copied asset.
        final File localFile = new File(rootPath, "MainFile.zip");

        mainFileRef.getFile(localFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                try {

                    File mainZipPath = new File(context.getFilesDir(), "AllPrayers/");
                    if (!mainZipPath.exists()) {
                        mainZipPath.mkdirs();
                    }

                    if (unzip(localFile, mainZipPath)) {
                        manager.setDownloadStatus(true);
                        // The big-data service starts only after the main content is unpacked and
                        // the flag saved.
                        downloadBigData();
                        splashView.finishView();
                    } else {
                        manager.setDownloadStatus(false);
                        splashView.setDownloadFailed();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    splashView.setDownloadFailed();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                splashView.setDownloadFailed();
            }
        });


    }

    private void downloadBigData() {

        Intent intent = new Intent(context, BigDataDownloadService.class);
        context.startService(intent);

    }

    public StorageReference getFBStorage() {

        return myApplication.getStorageReference();
    }

    /**
     * Returns true only if at least one file entry was written. An archive holding only
     * directories, or one whose entries are all skipped, returns false. Any IOException, including
     * a failed mkdirs, propagates after the stream is closed.
     */
    public static boolean unzip(File zipFile, File targetDirectory) throws IOException {
        ZipInputStream zis = new ZipInputStream(
                new BufferedInputStream(new FileInputStream(zipFile)));
        try {
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[8192];
            boolean isDownloadSuccess = false;
            // The trailing separator makes the prefix test exact: for target /data/AllPrayers, an
            // entry resolving to /data/AllPrayersX/a does not match /data/AllPrayers/.
            String targetPath = targetDirectory.getCanonicalPath() + File.separator;
            while ((ze = zis.getNextEntry()) != null) {
                File file = new File(targetDirectory, ze.getName());
                // skip entries that would be written outside the target directory
                if (!file.getCanonicalPath().startsWith(targetPath)) {
                    continue;
                }
                // A file entry needs its parent directory and a directory entry needs itself, so
                // parents are created on demand even when the archive lists no directory entry for
                // them.
                File dir = ze.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Failed to ensure directory: " +
                            dir.getAbsolutePath());
                if (ze.isDirectory()) {
                    continue;
                }

                FileOutputStream fout = new FileOutputStream(file);
                try {
                    // zis.read returns -1 at the end of the current entry, not of the whole
                    // archive, so each pass of this loop copies exactly one entry.
                    while ((count = zis.read(buffer)) != -1) {
                        fout.write(buffer, 0, count);
                    }
                    isDownloadSuccess = true;
                } finally {
                    fout.close();
                }
            }

            return isDownloadSuccess;
        } finally {
            zis.close();
        }
    }

}
