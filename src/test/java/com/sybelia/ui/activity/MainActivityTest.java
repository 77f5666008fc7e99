/*
 * Checks tab switching and back navigation in MainActivity. Each tab's container is found with its
 * class name as the tag, and exactly one may be visible at a time. Back from a non-home tab
 * returns to Home, and back from Home finishes the activity.
 */
package com.sybelia.ui.activity;

import android.widget.TextView;

import com.sybelia.R;
import com.sybelia.ui.fragment.containers.category.CategoryContainerFragment;
import com.sybelia.ui.fragment.containers.home.HomeContainerFragment;
import com.sybelia.ui.fragment.containers.news.NewsContainerFragment;
import com.sybelia.ui.fragment.containers.profile.ProfileContainerFragment;
import com.sybelia.ui.view.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Ordered like the bottom bar's tabs, so index i names the container of tab i.
     */
    private static final Class<?>[] CONTAINERS = {HomeContainerFragment.class, CategoryContainerFragment.class,
            NewsContainerFragment.class, ProfileContainerFragment.class};

    /** The label of the tab whose container is shown, checking that the other three are hidden. */
    private static String shown(MainActivity activity) {
        // Tab switches are committed asynchronously, so pending transactions are run before the
        // hidden states are read.
        activity.getSupportFragmentManager().executePendingTransactions();
        BottomBar bar = activity.findViewById(R.id.bottomBar);
        String label = null;
        for (int i = 0; i < CONTAINERS.length; i++) {
            if (!activity.getSupportFragmentManager().findFragmentByTag(CONTAINERS[i].getName()).isHidden()) {
                // A second visible container fails here, because label is already set.
                assertEquals(null, label);
                label = ((TextView) bar.getChildAt(i)).getText().toString();
            }
        }
        return label;
    }

    @Test
    public void tabsShowTheirContainersAndBackReturnsHomeThenFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomBar bar = activity.findViewById(R.id.bottomBar);
        assertEquals("Home", shown(activity));
        bar.getChildAt(1).performClick();
        assertEquals("Category", shown(activity));
        bar.getChildAt(2).performClick();
        assertEquals("News", shown(activity));
        // At the news tab's root, back goes to the home tab instead of finishing the activity.
        activity.onBackPressed();
        assertEquals("Home", shown(activity));
        bar.getChildAt(3).performClick();
        assertEquals("Profile", shown(activity));
        bar.getChildAt(0).performClick();
        assertEquals("Home", shown(activity));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
