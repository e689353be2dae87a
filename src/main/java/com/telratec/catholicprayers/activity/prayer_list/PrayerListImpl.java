/*
 * Turns PMFileList.json, under the app's files directory, into list adapters and opens a prayer
 * when a row is tapped. Each adapter method builds a PrayerListRecyclerAdapter that holds this
 * object, and the adapter calls showPrayerDetails back with the tapped entry and its view.
 * Depending on the entry's file type, showPrayerDetails either loads an HTML file from
 * AllPrayers/HtmlAssets at once or first asks the user to pick a day or a set of mysteries. Every
 * path that opens a prayer sends the same three extras ("url" with the HTML text, "filePath" and
 * "tTitle") to PrayerDetails.
 */
package com.telratec.catholicprayers.activity.prayer_list;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telratec.catholicprayers.activity.MyApplication;
import com.telratec.catholicprayers.activity.prayer.PrayerDetails;
import com.telratec.catholicprayers.activity.prayer_list.adapter.PrayerListRecyclerAdapter;
import com.telratec.catholicprayers.utils.others.ReadJsonFile;
import com.telratec.catholicprayers.utils.prefrence.PreferenceManagerImpl;
import com.telratec.catholicprayers.utils.response.pm_file_list.PMFileListParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PrayerListImpl implements PrayerListPresenter {

    /**
     * This is the activity that PrayerListActivity passes in, so it serves both for getFilesDir
     * and for building dialogs and starting activities.
     */
    private final Context context;
    private final PrayerListView prayerListView;
    private final PreferenceManagerImpl manager;

    public PrayerListImpl(Context context, PrayerListView prayerListView) {
        this.context = context;
        this.prayerListView = prayerListView;
        // The shared PreferenceManagerImpl instance, which supplies today's reading and the set of
        // favourite names.
        manager = PreferenceManagerImpl.getInstance();
    }

    /**
     * Returns the entries stored under the key equal to subSectionId in PMFileList.json, or an
     * empty list when no key matches. If several keys matched, the last one visited would win.
     */
    public List<PMFileListParser> getPrayerData(String subSectionId) {
        String finalPMFLString = ReadJsonFile.ReadFile(new File(context.getFilesDir(), "AllPrayers/PMFileList.json"));
        Gson gson = new Gson();
        // Deserializing into a raw HashMap class leaves each value as Gson's generic lists of maps
        // rather than PMFileListParser objects.
        HashMap<String, List<PMFileListParser>> finalPMFLHashMap = gson.fromJson(finalPMFLString, new HashMap<String, List<PMFileListParser>>().getClass());
        PMFileListParser[] finalPMFLList = new PMFileListParser[0];
        for (String item : finalPMFLHashMap.keySet()) {
            if (item.equals(subSectionId)) {
                // The matching value is therefore written back to JSON and read again as
                // PMFileListParser[] to get typed entries.
                finalPMFLList = gson.fromJson(gson.toJson(finalPMFLHashMap.get(item)), PMFileListParser[].class);
            }
        }
        // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add or
        // remove entries.
        return Arrays.asList(finalPMFLList);
    }


    @Override
    public PrayerListRecyclerAdapter getPrayerListAdapter(String sectionId, String subSectionId) {
        // Each call builds a new adapter and reads the JSON file again.
        return new PrayerListRecyclerAdapter(this, getPrayerData(subSectionId));
    }

    /*
         * This view is to show the action to be performed when a Prayer is selected from the list of prayers.
         * */
    @Override
    public void showPrayerDetails(final PMFileListParser item, View v) {
        // File types are compared ignoring case, so "HTML" also lands here. A type that matches
        // none of the four branches does nothing on tap.
        if (item.getFileType().equalsIgnoreCase("html")) {

            // url holds the HTML text read from the file, not a link; for example, fileName
            // "Creed" reads AllPrayers/HtmlAssets/Creed.html.
            String url = ReadJsonFile.ReadFile(new File(context.getFilesDir(), "AllPrayers/HtmlAssets/" + item.getFileName() + ".html"));
            // PrayerDetails receives the folder that holds the HTML files alongside the text
            // itself.
            String filePath = new File(context.getFilesDir(), "AllPrayers/HtmlAssets/").toString();

            Intent prayerDetailsIntent = new Intent(context, PrayerDetails.class);
            prayerDetailsIntent.putExtra("url", url);
            prayerDetailsIntent.putExtra("filePath", filePath);
            prayerDetailsIntent.putExtra("tTitle", item.getDisplayName());
            context.startActivity(prayerDetailsIntent);

        } else if (item.getFileType().equalsIgnoreCase("pdf")) {
            // PDF entries only show a toast, and nothing is opened.
            Toast.makeText(context, "This section is under maintenance", Toast.LENGTH_SHORT).show();
        } else if (item.getFileType().equalsIgnoreCase("fiftythree")) {

            // "fiftythree" entries open a chooser of four sets instead of a single file.
            verticalAlert();

        } else if (item.getFileType().equalsIgnoreCase("series") || item.getFileType().equalsIgnoreCase("vanakkam")) {

            // The tapped view is passed on as the anchor of the day popup.
            seriesAlert(item, v);

        }
    }

    //For daily reading
    @Override
    public PrayerListRecyclerAdapter getTodaysPrayerListAdapter() {
        // This list comes straight from the preference manager, not from PMFileList.json.
        return new PrayerListRecyclerAdapter(this, manager.getTodaysReading());
    }

    /**
     * The entries of every list in PMFileList.json whose display name is a favourite.
     */
    @Override
    public PrayerListRecyclerAdapter getFavouriteListAdapter() {
        Set<String> favourites = manager.getFavourites();
        String json = ReadJsonFile.ReadFile(new File(context.getFilesDir(), "AllPrayers/PMFileList.json"));
        // A TypeToken keeps the generic type, so each value is parsed straight into
        // PMFileListParser[] without the round trip used in getPrayerData.
        Map<String, PMFileListParser[]> lists = new Gson().fromJson(json, new TypeToken<Map<String, PMFileListParser[]>>() {}.getType());
        List<PMFileListParser> favouriteList = new ArrayList<>();
        // Favourites are matched on display name across every list. An entry whose name appears in
        // several lists is added once per list, and different entries that share a favourite name
        // are all shown.
        for (PMFileListParser[] list : lists.values()) {
            for (PMFileListParser item : list) {
                if (favourites.contains(item.getDisplayName())) {
                    favouriteList.add(item);
                }
            }
        }
        return new PrayerListRecyclerAdapter(this, favouriteList);
    }

    /*
     * This method make the user to select the date of the source file
     * Size of popup-menu is the count of the total number of file
     * */
    public void seriesAlert(final PMFileListParser item, View v) {

        // A null total-days value shows a generic error toast and no popup.
        if (item.getTotalDays() != null) {
            try {
                // For example, totalDays "3" gives items "Date 1" to "Date 3" with ids 1 to 3. A
                // value of "0" or a negative count gives an empty popup, and a non-numeric value
                // falls into the catch below.
                int noOfDays = Integer.parseInt(item.getTotalDays());
                PopupMenu popup = new PopupMenu(context, v);
                for (int i = 1; i <= noOfDays; i++) {
                    // The item id doubles as the day number that is appended to the file name.
                    popup.getMenu().add(Menu.NONE, i, i, "Date " + Integer.toString(i));
                }

                popup.show();
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {

                        // Picking "Date 2" of an entry with fileName "Novena" reads
                        // AllPrayers/HtmlAssets/Novena2.html; no separator is placed between the
                        // name and the number.
                        String url = ReadJsonFile.ReadFile(new File(context.getFilesDir(), "AllPrayers/HtmlAssets/" + item.getFileName() + Integer.toString(menuItem.getItemId()) + ".html"));
                        Intent prayerDetailsIntent = new Intent(context, PrayerDetails.class);
                        prayerDetailsIntent.putExtra("url", url);
                        String filePath = new File(context.getFilesDir(), "AllPrayers/HtmlAssets/").toString();
                        prayerDetailsIntent.putExtra("filePath", filePath);
                        prayerDetailsIntent.putExtra("tTitle", item.getDisplayName());
                        context.startActivity(prayerDetailsIntent);

                        return true;
                    }
                });
            } catch (NumberFormatException nfe) {
                System.out.println("Could not parse " + nfe);
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    /*
     * This menu pops up for the "fiftythree" file type to pick the set of mysteries
     * */
    public void verticalAlert() {
        // The two branches differ only in their labels, dialog title, file-name keys and the
        // "tTitle" they send. Both map the chosen index 0 to 3 onto an HTML file name in the same
        // folder.
        if (MyApplication.getInstance().isMalayalamApp) {
            String[] list = {"\u0d38\u0d28\u0d4d\u0d24\u0d4b\u0d37\u0d02 (\u0d24\u0d3f\u0d19\u0d4d\u0d15\u0d33\u0d4d\u200d ,\u0d36\u0d28\u0d3f)", "\u0d26\u0d41\u0d03\u0d16\u0d02 (\u0d1a\u0d4a\u0d35\u0d4d\u0d35 ,\u0d35\u0d46\u0d33\u0d4d\u0d33\u0d3f)", "\u0d2e\u0d39\u0d3f\u0d2e (\u0d2c\u0d41\u0d27\u0d28\u0d4d\u200d ,\u0d1e\u0d3e\u0d2f\u0d30\u0d4d\u200d)", "\u0d2a\u0d4d\u0d30\u0d15\u0d3e\u0d36\u0d02 (\u0d35\u0d4d\u0d2f\u0d3e\u0d34\u0d3e\u0d34\u0d4d\u0d1a\u0d15\u0d33\u0d3f\u0d32\u0d4d\u200d)"};
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("\u0d24\u0d3f\u0d30\u0d1e\u0d4d\u0d1e\u0d46\u0d1f\u0d41\u0d15\u0d4d\u0d15\u0d41\u0d15!")
                    .setItems(list, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // This initial value is kept if which falls outside 0 to 3.
                            String vertiStr = "Happy";
                            switch (which) {
                                case 0:
                                    vertiStr = "Happy";
                                    break;
                                case 1:
                                    vertiStr = "Sad";
                                    break;
                                case 2:
                                    vertiStr = "Mahima";
                                    break;
                                case 3:
                                    vertiStr = "Light";
                                    break;
                            }
                            // For example, choosing index 2 here reads
                            // AllPrayers/HtmlAssets/Mahima.html.
                            String url = ReadJsonFile.ReadFile(new File(context.getFilesDir(), "AllPrayers/HtmlAssets/" + vertiStr + ".html"));
                            Intent prayerDetailsIntent = new Intent(context, PrayerDetails.class);
                            prayerDetailsIntent.putExtra("url", url);
                            String orvFilePath = new File(context.getFilesDir(), "AllPrayers/HtmlAssets/").toString();
                            prayerDetailsIntent.putExtra("filePath", orvFilePath);
                            // The title here is fixed rather than taken from an entry's display
                            // name.
                            prayerDetailsIntent.putExtra("tTitle", "\u0d05\u0d7b\u0d2a\u0d24\u0d4d\u0d24\u0d3f\u0d2e\u0d42\u0d28\u0d4d\u0d28\u0d41\u0d2e\u0d23\u0d3f \u0d1c\u0d2a\u0d02");
                            context.startActivity(prayerDetailsIntent);
                        }
                    });
            builder.show();
        } else {
            // For example, picking "Glorious (Wednesday, Sunday)" (index 2) loads Glorious.html
            // with the title "Rosary".
            String[] list = {"Joyful (Monday, Saturday)", "Sorrowful (Tuesday, Friday)", "Glorious (Wednesday, Sunday)", "Luminous (Thursday)"};
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Select!")
                    .setItems(list, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            String vertiStr = "Joyful";
                            switch (which) {
                                case 0:
                                    vertiStr = "Joyful";
                                    break;
                                case 1:
                                    vertiStr = "Sorrowful";
                                    break;
                                case 2:
                                    vertiStr = "Glorious";
                                    break;
                                case 3:
                                    vertiStr = "Luminous";
                                    break;
                            }
                            String url = ReadJsonFile.ReadFile(new File(context.getFilesDir(), "AllPrayers/HtmlAssets/" + vertiStr + ".html"));
                            Intent prayerDetailsIntent = new Intent(context, PrayerDetails.class);
                            prayerDetailsIntent.putExtra("url", url);
                            String orvFilePath = new File(context.getFilesDir(), "AllPrayers/HtmlAssets/").toString();
                            prayerDetailsIntent.putExtra("filePath", orvFilePath);
                            prayerDetailsIntent.putExtra("tTitle", "Rosary");
                            context.startActivity(prayerDetailsIntent);
                        }
                    });
            builder.show();
        }
    }
}
