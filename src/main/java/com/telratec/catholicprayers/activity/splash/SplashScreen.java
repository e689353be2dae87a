/*
 * Entry activity that routes a launch, then makes sure prayer content is unpacked before showing
 * the home page. An intent without a routing extra, or whose Prayer extra matches no html entry in
 * AllPrayers/PMFileList.json, falls into loadSplashScreen. That method builds a SplashImpl
 * presenter with this activity as its SplashView. checkDownloadStatus first tries the bundled zip
 * through the presenter, and if the saved status is still false it starts a network download that
 * answers through finishView or setDownloadFailed. Otherwise it waits a delay, starts background
 * sync when online, and opens HomePage.
 */
package com.telratec.catholicprayers.activity.splash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.telratec.catholicprayers.R;
import com.telratec.catholicprayers.activity.MyApplication;
import com.telratec.catholicprayers.activity.home.HomePage;
import com.telratec.catholicprayers.activity.prayer.PrayerDetails;
import com.telratec.catholicprayers.service.BackGroundSyncService;
import com.telratec.catholicprayers.utils.network.NetWorkUtils;
import com.telratec.catholicprayers.utils.others.ReadJsonFile;
import com.telratec.catholicprayers.utils.response.pm_file_list.PMFileListParser;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Entry activity. A "Link" extra opens the URL in a viewer. A "Prayer" extra opens that prayer
 * directly when it names an html entry. Otherwise the splash screen is shown.
 */
public class SplashScreen extends AppCompatActivity implements SplashView {
    private SplashPresenter presenter;
    private ImageView crossImg;
    private WeakReference<Context> mContext;
    private TextView tvDownloadStatus;
    private ImageView splachLight;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getStringExtra("Link") != null) {
            String url = getIntent().getStringExtra("Link");
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
            finish();
        } else if (getIntent().getStringExtra("Prayer") != null) {
            String responseId = getIntent().getStringExtra("Prayer");
            List<PMFileListParser> list = getPrayerData();
            if (!list.isEmpty()) {
                // The loop keeps scanning after a match. finish only marks the activity as
                // finishing, which the isFinishing check below then sees.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getFileName().equals(responseId)) {
                        PMFileListParser data = list.get(i);
                        if (data.getFileType().equalsIgnoreCase("html")) {
                            // The page text is passed inline as the url extra, while filePath
                            // carries the HtmlAssets folder itself.
                            String html = ReadJsonFile.ReadFile(new File(getFilesDir(), "AllPrayers/HtmlAssets/" + data.getFileName() + ".html"));
                            String filePath = new File(getFilesDir(), "AllPrayers/HtmlAssets/").toString();
                            Intent intent = new Intent(SplashScreen.this, PrayerDetails.class);
                            intent.putExtra("url", html);
                            intent.putExtra("filePath", filePath);
                            intent.putExtra("tTitle", data.getDisplayName());
                            startActivity(intent);
                            finish();
                        }
                    }
                }
                if (!isFinishing()) {
                    // No html entry has that name, so the app starts as usual.
                    loadSplashScreen();
                }
            } else {
                loadSplashScreen();
            }
        } else {
            loadSplashScreen();
        }

    }

    /**
     * Expects the JSON root to be an object whose values are arrays of file entries. Each value is
     * turned back into JSON and parsed as PMFileListParser[], and all groups are merged into one
     * flat list in the map's iteration order. For example, keys holding 3 and 2 entries give a
     * list of 5.
     */
    private List<PMFileListParser> getPrayerData() {
        List<PMFileListParser> pmLists = new ArrayList<>();

        String urlRead = ReadJsonFile.ReadFile(new File(getFilesDir(), "AllPrayers/PMFileList.json"));
        Gson gson = new Gson();
        HashMap<String, Object> hashMap = gson.fromJson(urlRead, new HashMap<String, Object>().getClass());
        Set<String> keySet = hashMap.keySet();
        for (String key : keySet) {
            PMFileListParser[] mapped = gson.fromJson(gson.toJson(hashMap.get(key)), PMFileListParser[].class);
            pmLists.addAll(Arrays.asList(mapped));
        }
        return pmLists;
    }

    /**
     * Only this path sets the layout and the presenter, so every SplashView callback relies on
     * loadSplashScreen having run.
     */
    private void loadSplashScreen() {
        setContentView(R.layout.splash_screen);
        mContext = new WeakReference<>(SplashScreen.this);
        presenter = new SplashImpl(mContext.get(), this);
        crossImg = findViewById(R.id.imageView);
        splachLight = findViewById(R.id.splashBackLight);

        tvDownloadStatus = findViewById(R.id.tvDownloadStatus);
        tvDownloadStatus.setVisibility(View.GONE);


        // English builds get their own background, cross image and notice text; the Malayalam look
        // comes from the layout unchanged.
        if (!MyApplication.getInstance().isMalayalamApp) {
            RelativeLayout selfView = findViewById(R.id.selfView);
            selfView.setBackgroundColor(Color.parseColor("#442626"));
            crossImg.setImageResource(R.drawable.eng_white_cross_red_shadow);
            tvDownloadStatus.setText("This is a one time process.\nHere after the prayers will get added up without updating the application every time.\n\nFile size : 1.0Mb");
        }

        // With sound on, the wait becomes 3000 ms to cover the 2000 ms fade and the bell; without
        // sound it is 1000 ms.
        if (presenter.getAppSound()) {
            showSoundAnimation();
        } else {
            checkDownloadStatus(1000);
        }
    }

    void showSoundAnimation() {

        AlphaAnimation alpha = new AlphaAnimation(0.0F , 1.0F) ;

        alpha.setDuration(2000) ;
        alpha.setStartOffset(0) ;



        splachLight.startAnimation(alpha);




        // The completion listener releases the player once the bell ends, so no field has to keep
        // it.
        final MediaPlayer mp = MediaPlayer.create(SplashScreen.this, R.raw.entry_bell);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        mp.start();

        checkDownloadStatus(3000);
    }


    private void showHomePage() {
        // A push's extras (From=GCM, title, body, link) are handed on for HomePage's dialog.
        startActivity(new Intent(mContext.get(), HomePage.class).putExtras(getIntent()));
        finish();
    }

    @Override
    public void finishView() {
        showHomePage();
    }

    /**
     * Example first run: the status is false, so loadDefaultZip unpacks the bundled zip and saves
     * true. The second check re-reads the flag because loadDefaultZip returns nothing, sees true
     * and schedules home after the delay. Only if the extraction left the flag false does the
     * screen show the notice and call downloadFiles.
     */
    @Override
    public void checkDownloadStatus(int delay) {
        if (!presenter.getDownloadStatus()) {
            presenter.loadDefaultZip();
        }
        if (presenter.getDownloadStatus()) {
            // A Handler created here posts to this thread's looper, so the delayed sync and
            // navigation run on the UI thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkBackGroundSync();
                    showHomePage();
                }
            }, delay);

        } else {
            // Hides the light and shows the one-time notice while the presenter downloads.
            splachLight.setVisibility(View.GONE);
            tvDownloadStatus.setVisibility(View.VISIBLE);
            presenter.downloadFiles();
        }
    }

    /**
     * Sync is skipped when offline, and no retry is made here.
     */
    private void checkBackGroundSync() {
        boolean isNetworkAvailable = NetWorkUtils.isNetworkConnected(mContext.get());
        if (isNetworkAvailable) {
            Intent intent = new Intent(SplashScreen.this, BackGroundSyncService.class);
            startService(intent);
        }
    }

    @Override
    public void setDownloadFailed() {
        // In this code the status view is already visible at this point, because
        // checkDownloadStatus shows it before calling downloadFiles.
        tvDownloadStatus.setText("Download Failed...");
    }
}
