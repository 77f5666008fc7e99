/*
 * Robolectric tests of the home tab's Rate List screen against a test server. Each open taps the
 * Rate List button, checks that a dialog shows, and waits until it hides. It then reads the tab's
 * top fragment through top(), which first commits pending transactions so every check sees the
 * settled back stack.
 */
package com.sybelia.ui.fragment.rate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.sybelia.R;
import com.sybelia.TestServer;
import com.sybelia.ui.activity.MainActivity;
import com.sybelia.ui.fragment.containers.home.HomeContainerFragment;
import com.sybelia.ui.fragment.containers.home.child.HomeFragment;
import com.sybelia.ui.view.BottomBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RateListFragmentTest {

    private MainActivity activity;
    private FragmentManager homeTab;

    @Before
    public void setUp() throws Exception {
        TestServer.up();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The container is found by its class name as tag. If nothing was added under that name,
        // findFragmentByTag returns null and this line throws.
        homeTab = activity.getSupportFragmentManager().findFragmentByTag(HomeContainerFragment.class.getName())
                .getChildFragmentManager();
    }

    private Fragment top() {
        // Commits are asynchronous, so without this flush the lookup could still return the
        // fragment from before the last click or back press.
        homeTab.executePendingTransactions();
        return homeTab.findFragmentById(R.id.fl_tab_container);
    }

    /** Taps Rate List, goes back at once if asked, and waits until the dialog is gone. */
    private Fragment open(boolean back) throws Exception {
        activity.findViewById(R.id.rate_list_btn).performClick();
        assertTrue(top() instanceof RateListFragment);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        if (back) {
            activity.onBackPressed();
            top(); // pops now, ahead of a reply already queued
        }
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Reads the latest dialog, which is the one this open's click showed, so an
                // earlier dialog cannot end the wait.
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return top();
    }

    @Test
    public void showsTheServersTimelinesAndEachWayBackReturnsHome() throws Exception {
        Fragment rateList = open(false);
        RecyclerView list = rateList.getView().findViewById(R.id.rv_rate_list);
        // Two rows are expected, one per timeline entry the test server serves.
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("2026-12-02", ((TextView) row.itemView.findViewById(R.id.date_tv)).getText().toString());
        assertEquals("Second", ((TextView) row.itemView.findViewById(R.id.message_tv)).getText().toString());

        Toolbar toolbar = rateList.getView().findViewById(R.id.toolbar);
        // Index 1 is clicked as the toolbar's back control, so this depends on the toolbar's child
        // order.
        toolbar.getChildAt(1).performClick();
        assertTrue(top() instanceof HomeFragment);

        open(false);
        ((BottomBar) activity.findViewById(R.id.bottomBar)).getChildAt(0).performClick();
        assertTrue(top() instanceof HomeFragment);

        open(false);
        activity.onBackPressed();
        assertTrue(top() instanceof HomeFragment);
        // Back comes before the reply, so handling the late reply must leave HomeFragment on top.
        assertTrue(open(true) instanceof HomeFragment);
    }

    @Test
    public void serverDownToastsAndDismissesTheDialog() throws Exception {
        TestServer.down();
        assertTrue(open(true) instanceof HomeFragment);
        open(false);
        assertEquals("Fails to connect api", ShadowToast.getTextOfLatestToast());
        // Exactly one toast over both opens means the failure that arrived after back showed none.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
