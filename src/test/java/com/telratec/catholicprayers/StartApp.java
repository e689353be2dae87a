package com.telratec.catholicprayers;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.telratec.catholicprayers.activity.home.HomePage;
import com.telratec.catholicprayers.activity.splash.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The README's start command, not a test (surefire's default names leave it out): Robolectric
 * plays the device and its launcher. It creates MyApplication, launches SplashScreen as the
 * launcher does, lets the splash delay pass and opens the activity that the splash starts, then
 * prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h2000dp")
public class StartApp {

    @Test
    public void start() {
        // Robolectric starts no content provider; a device starts this one with the process.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        HomePage home = Robolectric.buildActivity(HomePage.class, next).setup().visible().get();
        shadowOf(getMainLooper()).idle();

        System.out.println("== " + text(home, R.id.titleText) + " ==");
        System.out.println("Feed: " + text(home, R.id.tvTitle));
        RecyclerView sections = home.findViewById(R.id.mRecyclerView);
        for (int i = 0; i < sections.getChildCount(); i++) {
            View row = sections.getChildAt(i);
            StringBuilder cards = new StringBuilder();
            ViewGroup list = row.findViewById(R.id.recyclerViewList);
            for (int j = 0; j < list.getChildCount(); j++) {
                TextView title = list.getChildAt(j).findViewById(R.id.tvTitle);
                cards.append(j > 0 ? " | " : "").append(title.isShown() ? title.getText() : "(card)");
            }
            System.out.println(((TextView) row.findViewById(R.id.itemTitle)).getText() + ": " + cards);
        }
        boolean todayShown = home.findViewById(R.id.todayRead).getVisibility() == View.VISIBLE;
        System.out.println("Today's reading button: " + (todayShown ? "shown" : "hidden"));
        System.out.println("Banner: " + (home.findViewById(R.id.adView) != null ? "shown" : "none"));
    }

    private static CharSequence text(HomePage home, int id) {
        return ((TextView) home.findViewById(id)).getText();
    }
}
