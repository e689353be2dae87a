package com.telratec.catholicprayers.activity.prayer;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telratec.catholicprayers.R;
import com.telratec.catholicprayers.activity.BaseActivity;
import com.telratec.catholicprayers.utils.prefrence.PreferenceManager;
import com.telratec.catholicprayers.utils.prefrence.PreferenceManagerImpl;

/**
 * Shows one prayer page. The "url" extra is the page's html and "filePath" its HtmlAssets folder,
 * the base for the page's own images and styles; "tTitle" is the title, which is also the key of
 * the favourite that the toolbar's button toggles.
 */
public class PrayerDetails extends BaseActivity {

    private PreferenceManager manager;
    private String title;
    private ImageView favButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_details);
        manager = PreferenceManagerImpl.getInstance();
        title = getIntent().getStringExtra("tTitle");

        ((TextView) findViewById(R.id.titleText)).setText(title);
        findViewById(R.id.leftBtn).setVisibility(View.INVISIBLE);
        favButton = findViewById(R.id.rightBtn);
        favButton.setImageResource(R.drawable.fav_icon);
        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                manager.setFavourite(title, !isFavourite());
                showFavouriteState();
            }
        });
        showFavouriteState();

        WebView webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        // The page's images and styles are files under filePath.
        settings.setAllowFileAccess(true);
        settings.setTextSize(getTextSize(manager.getFontSize()));
        webView.loadDataWithBaseURL("file://" + getIntent().getStringExtra("filePath") + "/",
                getIntent().getStringExtra("url"), "text/html", "UTF-8", null);

        setupAdAtBottom();
    }

    private boolean isFavourite() {
        return manager.getFavourites().contains(title);
    }

    /**
     * The button is fully opaque while the prayer is a favourite and faded otherwise.
     */
    private void showFavouriteState() {
        favButton.setAlpha(isFavourite() ? 1f : 0.4f);
    }

    /**
     * The five sizes that About stores are WebView's five text sizes.
     */
    private WebSettings.TextSize getTextSize(String fontSize) {
        switch (fontSize) {
            case "x-small":
                return WebSettings.TextSize.SMALLEST;
            case "small":
                return WebSettings.TextSize.SMALLER;
            case "large":
                return WebSettings.TextSize.LARGER;
            case "x-large":
                return WebSettings.TextSize.LARGEST;
            default:
                return WebSettings.TextSize.NORMAL;
        }
    }
}
