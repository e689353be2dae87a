/*
 * Presenter behind the home screen. It reads the downloaded prayer data from
 * AllPrayers/PMData.json in the app's internal files directory once, at construction, and keeps it
 * in configData for the rest of its life. prayerData turns the prayer map into a key-sorted entry
 * set, and setRecyclerViewAddapter then builds sorted Section objects from that set, so the two
 * must be called in that order. Taps on sub sections come back through showPrayerList, which picks
 * a screen, browser, PDF viewer or the view's purchase flow from the sub section's prayer type.
 * Today's readings are picked from AllPrayers/PMFileList.json by matching the current date and
 * stored in preferences, and the view is told to hide its button when there is nothing to show.
 */
package com.telratec.catholicprayers.activity.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.telratec.catholicprayers.BuildConfig;
import com.telratec.catholicprayers.activity.AboutUsPop;
import com.telratec.catholicprayers.activity.PushWebview;
import com.telratec.catholicprayers.activity.home.adapters.RecyclerViewDataAdapter;
import com.telratec.catholicprayers.activity.messages.MessagesActivity;
import com.telratec.catholicprayers.activity.prayer_list.PrayerListActivity;
import com.telratec.catholicprayers.database.Message;
import com.telratec.catholicprayers.database.MessagesManagement;
import com.telratec.catholicprayers.utils.others.CommonClass;
import com.telratec.catholicprayers.utils.others.ReadJsonFile;
import com.telratec.catholicprayers.utils.prefrence.PreferenceManager;
import com.telratec.catholicprayers.utils.prefrence.PreferenceManagerImpl;
import com.telratec.catholicprayers.utils.response.pm_data.PMDataParser;
import com.telratec.catholicprayers.utils.response.pm_data.Section;
import com.telratec.catholicprayers.utils.response.pm_data.SubSection;
import com.telratec.catholicprayers.utils.response.pm_file_list.PMFileListParser;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class HomeImpl implements HomePresenter {
    /**
     * Parsed contents of PMData.json, loaded once in the constructor; every other method reads
     * from it, so a changed file is only seen by a new instance.
     */
    private PMDataParser configData;
    private Context context;
    /**
     * Sections shown in the list; rebuilt on every setRecyclerViewAddapter call and kept sorted by
     * sID.
     */
    private ArrayList<Section> allSections;
    /**
     * Raw entry set of the prayer map, sorted by key; it is null until prayerData runs, and
     * createListData iterates it.
     */
    private Set prayerSet;
    private PreferenceManager manager;
    private HomeView homeView;

    /**
     * The context is used to start activities, show toasts and dialogs and resolve the files
     * directory, so it has to be one that can do all of these, such as the home activity.
     */
    public HomeImpl(Context context, HomeView homeView) {
        this.context = context;
        this.homeView = homeView;
        manager = PreferenceManagerImpl.getInstance();
        configData = getConfigData();

    }

    /**
     * Reads the JSON text and maps it onto PMDataParser with Gson; if the text read is null, Gson
     * returns null, and later calls that dereference configData will throw.
     */
    public PMDataParser getConfigData() {
        File root = new File(context.getFilesDir(), "AllPrayers/PMData.json");
        String jsonString = ReadJsonFile.ReadFile(root);
        Gson gson = new Gson();
        PMDataParser configData = gson.fromJson(jsonString, PMDataParser.class);
        return configData;
    }

    @Override
    public void getAppData() {

    }

    @Override
    public void prayerData() {

       // Gson round trip: the typed prayer data is written to JSON and read back as a plain map,
       // so entries can be walked by key without knowing their type.
       Gson gson = new Gson();
       String json = gson.toJson(configData.getPrayerData());
       Map<String, Object> map = new HashMap<String, Object>();
       map = gson.fromJson(json, map.getClass());
       // Copying into a TreeMap orders the keys by String comparison, so "s10" comes before "s2";
       // the final section order is set later by sID, so this only fixes the order sections are
       // built in.
       map = new TreeMap<String, Object>(map);
       prayerSet = map.entrySet();
    }

    @Override
    public Bitmap getMainImage() {
        // The file name comes from the app data's cover image field and is looked up under
        // AllPrayers/ImageAssets.
        String defaultImageName = configData.getAppData().getCoverImage();
        File file = new File(context.getFilesDir(),"AllPrayers/ImageAssets/" + defaultImageName) ;

        // Dark theme uses the dark cover image when it is available
        if (manager.getThemeType()==1 ){
            File file_imgs = new File(context.getFilesDir(),"AllPrayers/ImageAssets/"+"CoverImageDark.jpg");
            if (file_imgs.exists()){
                file=file_imgs;
            }
        }
        Bitmap bitmap = CommonClass.getImageFromStorage(file);
        return bitmap;
    }

    @Override
    public String getMainText() {
        // The header text is whatever feed text the preferences hold; nothing here computes it.
        return  manager.getFeedData();
    }

    @Override
    public RecyclerViewDataAdapter setRecyclerViewAddapter() {
        // A fresh list on each call keeps repeated calls from doubling the sections; prayerData
        // must already have filled prayerSet.
        allSections = new ArrayList<Section>();
        createListData();
        // The adapter receives this presenter as well as the sections, so it can call back into
        // it.
        RecyclerViewDataAdapter adapter = new RecyclerViewDataAdapter(this, context, allSections);
        return adapter;
    }

    @Override
    public void saveMessageToDB(Message message) {
        // A new MessagesManagement is opened and closed for each saved message, so nothing stays
        // open between calls.
        MessagesManagement messagesManagement = new MessagesManagement(context);
        messagesManagement.saveMessage(message);
        messagesManagement.close();
    }


    /**
     * Turns each prayer entry into a Section with its filtered sub sections and appends it to
     * allSections. Sub section values are untyped maps after the Gson round trip, so each one is
     * serialised again and parsed as SubSection.
     */
    public void createListData() {
        Iterator iterator1 = prayerSet.iterator();
        while (iterator1.hasNext()) {
            Map.Entry me1 = (Map.Entry) iterator1.next();
            System.out.print(me1.getKey());

            Gson gson = new Gson();
            String jsonString = gson.toJson(me1.getValue());

            Section section = gson.fromJson(jsonString, Section.class);

            Map<String, Object> map = new HashMap<String, Object>();
            // Sub sections are keyed like sections; the TreeMap fixes their order by key string,
            // so keys "1", "10", "2" give sub sections in that order, and unlike sections they are
            // not re-sorted afterwards.
            map = gson.fromJson(gson.toJson(section.getSubSections()), map.getClass());
            map = new TreeMap<String, Object>(map);
            Set set = map.entrySet();
            Iterator iterator = set.iterator();
            ArrayList<SubSection> subSectionList = new ArrayList<>();
            while (iterator.hasNext()) {
                Map.Entry mentry = (Map.Entry) iterator.next();
                String subSectionString = gson.toJson(mentry.getValue());
                SubSection subSection = gson.fromJson(subSectionString, SubSection.class);
                // An os of null, or of any value other than exactly "ios", keeps the sub section;
                // the check is case-sensitive, so "iOS" or "IOS" is kept.
                if (subSection.getOs() != null) {
                    // iOS-only sub sections are skipped
                    if (!subSection.getOs().equals("ios")) {
                        subSectionList.add(subSection);
                    }
                } else {
                    subSectionList.add(subSection);
                }
            }

            section.setSubSection(subSectionList);
            allSections.add(section);

            // Sorting after each insertion leaves allSections ordered by sID ignoring case once
            // the loop ends; IDs "b", "A", "c" end up as "A", "b", "c". Every sID must be non-null
            // for the comparison.
            Collections.sort(allSections, new Comparator<Section>() {
                @Override
                public int compare(Section section, Section section1) {
                    String compare1 = section.getsID();
                    String compare2 = section1.getsID();
                    return compare1.compareToIgnoreCase(compare2);
                }
            });
        }
    }


    @Override
    public void showPrayerList(Section section, SubSection subSection) {
       // The section supplies the ID for the prayer list screen; the sub section decides which
       // action runs.
       checkSectionType(section, subSection);
    }

    private void checkSectionType(Section section, SubSection subSection) {

            // The type is lower-cased before matching, so "AboutUs" and "aboutus" both open the
            // about screen; the prayer type must be non-null.
            switch (subSection.getPrayerType().toLowerCase()) {
                // The purchase is started by the view, which owns the billing client.
                case "adremovepurchase":
                    homeView.purchaseAdRemover();
                    break;
                // "engmal" and "churchesnearby" only show a maintenance toast.
                case "engmal":
                    Toast.makeText(context, "This section is under maintenance", Toast.LENGTH_SHORT).show();
                    break;
                case "aboutus":
                    context.startActivity(new Intent(context, AboutUsPop.class));
                    break;
                case "pushnotification":
                    showMessages();
                    break;
                case "churchesnearby":
                    Toast.makeText(context, "This section is under maintenance", Toast.LENGTH_SHORT).show();
                    break;
                // A local PDF wins over a web URL; with neither set, the tap does nothing.
                case "download":
                    if (!TextUtils.isEmpty(subSection.getLocalUrl())) {
                        showPdfView(subSection.getLocalUrl());
                    } else if (!TextUtils.isEmpty(subSection.getWebUrl()))
                        showInWebView(subSection.getWebUrl());
                    break;
                // Any other type opens PrayerListActivity, which receives the section and sub
                // section IDs as the "sectionId" and "subSectionId" extras.
                default:
                    Intent i = new Intent(context, PrayerListActivity.class);
                    i.putExtra("sectionId", section.getsID());
                    i.putExtra("subSectionId", subSection.getSubID());
                    context.startActivity(i);
                    break;
            }

    }

    private void showMessages() {
        Intent i = new Intent(context, MessagesActivity.class);
        context.startActivity(i);
    }

    private void showInWebView(String url) {
        if (!url.startsWith("webcal://")) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(browserIntent);
        } else {
            Toast.makeText(context, "This section is under maintenance", Toast.LENGTH_SHORT).show();

        }
    }

    private void showPdfView(String localUrl) {

        // The PDF is shared through the FileProvider whose authority is the application ID plus
        // ".fileprovider"; that authority and the PdfAssets path must match the app's provider
        // setup, or getUriForFile throws, and this call sits outside the try.
        Uri path = FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".fileprovider", new File(context.getFilesDir(), "AllPrayers/PdfAssets/" + localUrl));
        // The read grant lets the external viewer open the content URI without access to the app's
        // files directory.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(path, "application/pdf").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Only a failure to start the viewer, such as no app handling application/pdf, is caught
        // and turned into the maintenance toast.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "This section is under maintenance", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void callAlertDialogue(final Message message) {

        // No dialog is shown for a message without a title; the body and link are each optional.
        if (message.getTitle() != null) {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            // Title, message and buttons are set on the created dialog rather than on the builder,
            // all before show is called.
            AlertDialog alertDialog = builder.create();
            alertDialog.setTitle(message.getTitle());

            if (message.getBody() != null) {
                alertDialog.setMessage(message.getBody());
            }

            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,"DISMISS", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();


                }
            });
            // "Read more" is added only when there is a link and opens it in PushWebview through
            // the "link" extra; otherwise the dialog has just DISMISS.
            if (message.getLink() != null) {

                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Read more", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent browserIntent = new Intent(context, PushWebview.class);
                        browserIntent.putExtra("link", message.getLink());
                        context.startActivity(browserIntent);
                    }
                });
            }
            alertDialog.show();

        }
    }

    @Override
    public void updateTodaysReadings() {
        // Reads every file list entry, keeps those whose date text equals today's, saves them to
        // preferences as a JSON array, and hides the button when none match.
        List<PMFileListParser> todaysPrayers = new ArrayList<>();
        List<PMFileListParser> allPrayerList = getPrayerData();
        if(!allPrayerList.isEmpty()){
            // Entries match only when their date text is exactly equal to getTodaysDate, so the
            // same day written with slashes or without leading zeros never matches.
            if(!getTodaysDate().isEmpty()){
            for (int i = 0; i < allPrayerList.size(); i++) {
                String date = allPrayerList.get(i).getDate();
                if(date!=null) {
                    if (date.equals(getTodaysDate())) {
                        todaysPrayers.add(allPrayerList.get(i));

                    }
                }
            }
            // The list is saved even when empty, in which case "[]" is written before the button
            // is hidden, so stale readings from an earlier day are replaced.
            String todaysPrayerJson=new Gson().toJson(todaysPrayers);
            manager.saveTodaysReading(todaysPrayerJson);

            if(todaysPrayers.isEmpty()){
                hideTodaysReadButton();
            }
        }
            else {
                // An empty date string or an empty file list hides the button without saving
                // anything, leaving any earlier stored readings in place.
                hideTodaysReadButton();
            }
        }else {
            hideTodaysReadButton();
        }
    }

    private void hideTodaysReadButton() {
        homeView.hideTodaysReadButton();
    }

    private List<PMFileListParser> getPrayerData() {
        List<PMFileListParser> list = new ArrayList<>();

        // PMFileList.json is read as a JSON object whose values are arrays of entries; the keys
        // themselves are discarded.
        File file = new File(context.getFilesDir(),"AllPrayers/PMFileList.json");
        String line = ReadJsonFile.ReadFile(file);

        Gson gson = new Gson();

        Map<String, Object> map = new HashMap<String, Object>();
        map = gson.fromJson(line, map.getClass());
        Set ketSet = map.keySet();
        Iterator iterator = ketSet.iterator();
        while (iterator.hasNext()) {
            String prayerKey = (String) iterator.next();
            // Each value is untyped after the first parse, so it is written back to JSON and
            // parsed as a PMFileListParser array; all arrays are appended into one flat list in
            // the map's iteration order.
            PMFileListParser[] prayerData = gson.fromJson(gson.toJson(map.get(prayerKey)), PMFileListParser[].class);
            list.addAll(Arrays.asList(prayerData));
        }
        return list;

    }

    private String getTodaysDate() {
        Date date = Calendar.getInstance().getTime();
        System.out.println("Current time => " + date);
        // The format is two-digit day, two-digit month and four-digit year separated by hyphens,
        // in the device's default time zone; stored entry dates are compared against this text.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(date);
        return formattedDate;
    }
}
