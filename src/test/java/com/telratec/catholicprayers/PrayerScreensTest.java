package com.telratec.catholicprayers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telratec.catholicprayers.activity.PrayerList;
import com.telratec.catholicprayers.activity.home.HomePage;
import com.telratec.catholicprayers.activity.prayer.PrayerDetails;
import com.telratec.catholicprayers.activity.prayer_list.PrayerListActivity;
import com.telratec.catholicprayers.adapter.HomeRecycleAdapter;
import com.telratec.catholicprayers.adapter.PrayerListAdapter;
import com.telratec.catholicprayers.model.Section;
import com.telratec.catholicprayers.utils.others.ReadJsonFile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** Prayer lists, prayer pages, favourites and the list adapters. */
public class PrayerScreensTest extends AppTestBase {

    private PrayerListActivity openList(String subSectionId) {
        unpackContent();
        Intent intent = new Intent().putExtra("sectionId", "1").putExtra("subSectionId", subSectionId);
        return Robolectric.buildActivity(PrayerListActivity.class, intent).setup().visible().get();
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rvPrayerList);
        return list.getChildAt(position).findViewById(R.id.parentView);
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.prayerListtitle)).getText().toString();
    }

    @Test
    public void prayerListOpensItsHtmlEntryAndPdfIsUnderMaintenanceAndAnUnknownListIsEmpty() {
        PrayerListActivity list = openList("daily");
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.rvPrayerList)).getChildCount());
        assertEquals("കുരിശടയാളം", title(row(list, 0)));

        row(list, 0).performClick();
        Intent page = nextStartedActivity();
        assertEquals(PrayerDetails.class.getName(), page.getComponent().getClassName());
        assertEquals(ReadJsonFile.ReadFile(content("HtmlAssets/Kurishadayalam.html")), page.getStringExtra("url"));
        assertEquals(content("HtmlAssets").getPath(), page.getStringExtra("filePath"));
        assertEquals("കുരിശടയാളം", page.getStringExtra("tTitle"));

        row(list, 2).performClick();
        assertNull(nextStartedActivity());
        assertEquals("This section is under maintenance", ShadowToast.getTextOfLatestToast());

        PrayerListActivity unknown = Robolectric.buildActivity(PrayerListActivity.class,
                new Intent().putExtra("subSectionId", "unknown")).setup().visible().get();
        assertEquals(0, ((RecyclerView) unknown.findViewById(R.id.rvPrayerList)).getAdapter().getItemCount());
    }

    @Test
    public void seriesDayMenuOpensPageNAndABadDayCountToasts() throws Exception {
        PrayerListActivity list = openList("daily");
        row(list, 1).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(3, menu.getMenu().size());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(2));
        Intent page = nextStartedActivity();
        assertEquals(ReadJsonFile.ReadFile(content("HtmlAssets/Novena2.html")), page.getStringExtra("url"));
        assertEquals("നൊവേന", page.getStringExtra("tTitle"));

        writeContent("PMFileList.json", "{\"daily\": [{\"fileName\": \"Novena\", \"fileType\": \"series\", \"totalDays\": \"three\"}]}");
        PrayerListActivity broken = Robolectric.buildActivity(PrayerListActivity.class,
                new Intent().putExtra("subSectionId", "daily")).setup().visible().get();
        row(broken, 0).performClick();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rosaryDialogChoicesOpenTheirFourPages() {
        PrayerListActivity list = openList("rosary");
        String[] pages = {"Happy", "Sad", "Mahima", "Light"};
        for (int choice = 0; choice < pages.length; choice++) {
            row(list, 0).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
            Intent page = nextStartedActivity();
            assertEquals(ReadJsonFile.ReadFile(content("HtmlAssets/" + pages[choice] + ".html")), page.getStringExtra("url"));
        }
    }

    @Test
    public void prayerPageShowsHtmlOnItsFolderInTheChosenSizeAndTogglesTheFavourite() {
        prefs.setFontSize("large");
        Intent intent = new Intent().putExtra("url", "<p>Amen</p>").putExtra("filePath", "/data/HtmlAssets")
                .putExtra("tTitle", "Morning prayer");
        PrayerDetails details = Robolectric.buildActivity(PrayerDetails.class, intent).setup().get();
        WebView web = details.findViewById(R.id.webView);
        ShadowWebView.LoadDataWithBaseURL load = shadowOf(web).getLastLoadDataWithBaseURL();
        assertEquals("file:///data/HtmlAssets/", load.baseUrl);
        assertEquals("<p>Amen</p>", load.data);
        assertEquals(150, web.getSettings().getTextZoom());
        assertEquals("Morning prayer", ((TextView) details.findViewById(R.id.titleText)).getText().toString());

        View favourite = details.findViewById(R.id.rightBtn);
        favourite.performClick();
        assertTrue(prefs.getFavourites().contains("Morning prayer"));
        favourite.performClick();
        assertFalse(prefs.getFavourites().contains("Morning prayer"));
    }

    @Test
    public void favouritesButtonListsTheFavouritesThatOpenAsTheListDoes() {
        unpackContent();
        prefs.setFavourite("കുരിശടയാളം", true);
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        home.findViewById(R.id.rightBtn).performClick();
        Intent intent = nextStartedActivity();
        assertTrue(intent.getBooleanExtra("isFav", false));

        PrayerList favourites = Robolectric.buildActivity(PrayerList.class, intent).setup().visible().get();
        assertEquals("Favourites", favourites.getSupportActionBar().getTitle().toString());
        assertEquals(1, ((RecyclerView) favourites.findViewById(R.id.rvPrayerList)).getChildCount());
        row(favourites, 0).performClick();
        assertEquals("കുരിശടയാളം", nextStartedActivity().getStringExtra("tTitle"));
    }

    @Test
    public void listAdaptersShowTitleAndIconAndRestoreARemovedRowInPlace() {
        FrameLayout parent = new FrameLayout(app);
        List<Section> rows = new ArrayList<>(List.of(new Section("A", R.drawable.share), new Section("B", R.drawable.fav_icon),
                new Section("C", R.drawable.ic_search)));
        HomeRecycleAdapter home = new HomeRecycleAdapter(rows);
        HomeRecycleAdapter.MyViewHolder homeRow = home.onCreateViewHolder(parent, 0);
        home.onBindViewHolder(homeRow, 1);
        assertEquals("B", homeRow.title.getText().toString());
        assertEquals(R.drawable.fav_icon, shadowOf(homeRow.lefticon.getDrawable()).getCreatedFromResId());

        PrayerListAdapter prayers = new PrayerListAdapter(rows);
        List<String> notified = new ArrayList<>();
        prayers.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int start, int count) {
                notified.add("removed " + start);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notified.add("inserted " + start);
            }
        });
        Section removed = rows.get(1);
        prayers.removeItem(1);
        assertEquals(2, prayers.getItemCount());
        prayers.restoreItem(removed, 1);
        assertEquals(List.of("removed 1", "inserted 1"), notified);
        PrayerListAdapter.MyPrayerListViewHolder prayerRow = prayers.onCreateViewHolder(parent, 0);
        prayers.onBindViewHolder(prayerRow, 1);
        assertEquals("B", prayerRow.prayerListTitle.getText().toString());
    }
}
