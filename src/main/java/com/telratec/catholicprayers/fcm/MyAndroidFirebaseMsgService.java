/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification.
 * onMessageReceived picks the target from the data payload, with a Prayer key taking precedence
 * over a Link key. createNotification then builds the tap intent, which defaults to SplashScreen.
 * For a prayer, getPrayerData reads the downloaded PMFileList.json under AllPrayers to find the
 * matching HTML file. On Android O and later, getNotificationManager registers the channel before
 * the notification is built and posted.
 */
package com.telratec.catholicprayers.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.telratec.catholicprayers.R;
import com.telratec.catholicprayers.activity.prayer.PrayerDetails;
import com.telratec.catholicprayers.activity.splash.SplashScreen;
import com.telratec.catholicprayers.utils.others.ReadJsonFile;
import com.telratec.catholicprayers.utils.response.pm_file_list.PMFileListParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAndroidFirebaseMsgService extends FirebaseMessagingService {

    /**
     * Every notification is posted with this one id, so a new push replaces the one still showing
     * instead of adding another.
     */
    public static int NOTIFICATION = 100;

    private static final String TAG = "MyAndroidFCMService";

    /**
     * This channel id is both set on the builder and registered in getNotificationManager, so the
     * two always use the same value.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "10001";

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {

        String from = message.getFrom();
        Log.d(TAG, "From: " + from);
        Log.d(TAG, "Notification Message DATA: " + message.getData().toString());
        Log.d(TAG, "Notification Message: " + message.getNotification());
        Log.d(TAG, message.getData().toString());

        try {
            Map<String, String> params = message.getData();
            // The data map is wrapped as JSON only so that has and getString can be used. A
            // message with neither key produces no notification.
            JSONObject object = new JSONObject(params);


            if (object.has("Prayer")) {
                String prayerName = object.getString("Prayer");
                // The title and body come from the notification part of the message, not from the
                // data map.
                createNotification(0, prayerName, message.getNotification().getTitle(), message.getNotification().getBody());
            } else if (object.has("Link")) {
                String playStorelink = object.getString("Link");
                createNotification(1, playStorelink, message.getNotification().getTitle(), message.getNotification().getBody());
            }
        } catch (JSONException e) {
        }
    }

    /**
     * page 1: data is a URI opened with ACTION_VIEW. page 0: data is a file name looked up in
     * PMFileList.json, and only an "html" entry builds a PrayerDetails intent; otherwise the
     * notification opens the app.
     */
    private void createNotification(int page, String data, String title, String message) {
        Intent intent = new Intent(this, SplashScreen.class);
        if (page == 1) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
        } else if (page == 0) {
            List<PMFileListParser> pmFileListParserArrayList = getPrayerData();
            if (!pmFileListParserArrayList.isEmpty()) {
                // The loop does not stop at the first match, so if several entries share the file
                // name, the last html one decides the intent.
                for (int i = 0; i < pmFileListParserArrayList.size(); i++) {
                    if (pmFileListParserArrayList.get(i).getFileName().equals(data)) {
                        PMFileListParser requestParser = pmFileListParserArrayList.get(i);

                        if (requestParser.getFileType().equalsIgnoreCase("html")) {
                            // The whole HTML text is passed as the url extra and the folder path
                            // is passed separately, so PrayerDetails receives both the content and
                            // the directory it lives in.
                            String htmlString = ReadJsonFile.ReadFile(new File(getFilesDir(), "AllPrayers/HtmlAssets/" + requestParser.getFileName() + ".html"));
                            String path = new File(getFilesDir(), "AllPrayers/HtmlAssets/").toString();

                            intent = new Intent(this, PrayerDetails.class);
                            intent.putExtra("url", htmlString);
                            intent.putExtra("filePath", path);
                            intent.putExtra("tTitle", requestParser.getDisplayName());
                        }
                    }
                }
            }
        }

        // FLAG_ONE_SHOT lets this pending intent be sent only once, which fits setAutoCancel
        // removing the notification when it is tapped.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        // getNotificationManager must run before build so that the channel id is already on the
        // builder.
        NotificationManager notificationManager = getNotificationManager(notificationBuilder, (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
        notificationManager.notify(NOTIFICATION, notificationBuilder.build());
    }

    /**
     * On API 26 and later, creates the high-importance PRAYER channel with lights and a vibration
     * pattern, sets its id on the builder, and returns the manager it was given. On older versions
     * it only returns that manager.
     */
    public static NotificationManager getNotificationManager(NotificationCompat.Builder notificationBuilder, NotificationManager
            notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "PRAYER", importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);

            notificationManager.createNotificationChannel(notificationChannel);
        }
        return notificationManager;
    }

    /**
     * Expects a JSON object whose values are arrays of file entries. Each value is written back to
     * JSON, parsed as PMFileListParser[], and all the arrays are joined into one list; for
     * example, two keys holding 3 and 2 entries give a list of 5.
     */
    private List<PMFileListParser> getPrayerData() {
        List<PMFileListParser> finalList = new ArrayList<>();
        String jsonString = ReadJsonFile.ReadFile(new File(getFilesDir(), "AllPrayers/" + "PMFileList" + ".json"));
        Gson gson = new Gson();
        Map<?, ?> dataMap = gson.fromJson(jsonString, new HashMap<>().getClass());
        for (Object key : dataMap.keySet()) {
            String jsonPart = gson.toJson(dataMap.get(key));
            PMFileListParser[] response = gson.fromJson(jsonPart, PMFileListParser[].class);
            finalList.addAll(Arrays.asList(response));
        }
        return finalList;
    }
}
