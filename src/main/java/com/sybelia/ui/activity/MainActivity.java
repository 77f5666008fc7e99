/*
 * Hosts the Home, Category, News and Profile tab containers in one frame and switches among them
 * from a bottom bar. onCreate either creates the containers or, when the fragment manager already
 * holds them after recreation, looks them up, keeping mFragments indexed by the tab positions.
 * Selecting a tab shows its container and hides the previous one. Reselecting a tab unwinds that
 * container's child stack to its root, and for Profile that root depends on the SessionManager
 * login flag.
 */
package com.sybelia.ui.activity;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.sybelia.R;
import com.sybelia.base.BaseMainFragment;
import com.sybelia.manager.session.SessionManager;
import com.sybelia.ui.fragment.LoginFragment;
import com.sybelia.ui.fragment.containers.category.CategoryContainerFragment;
import com.sybelia.ui.fragment.containers.category.child.CategoryFragment;
import com.sybelia.ui.fragment.containers.home.HomeContainerFragment;
import com.sybelia.ui.fragment.containers.home.child.HomeFragment;
import com.sybelia.ui.fragment.containers.news.NewsContainerFragment;
import com.sybelia.ui.fragment.containers.news.child.NewsFragment;
import com.sybelia.ui.fragment.containers.profile.ProfileContainerFragment;
import com.sybelia.ui.fragment.containers.profile.child.ProfileFragment;
import com.sybelia.ui.view.BottomBar;
import com.sybelia.ui.view.BottomBarTab;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends SupportActivity implements BaseMainFragment.OnBackToFirstListener {

    /**
     * Tab positions; they index mFragments and must follow the order in which initView adds
     * bottom-bar items.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;

    private BottomBar mBottomBar;
    private SupportFragment[] mFragments = new SupportFragment[4];
    private SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sessionManager = new SessionManager(this);
        // Home serves as the marker for restoration: if it is found, the containers from an
        // earlier instance are looked up and reused instead of being added a second time.
        SupportFragment firstFragment = findFragment(HomeContainerFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST] = HomeContainerFragment.newInstance();
            mFragments[SECOND] = CategoryContainerFragment.newInstance();
            mFragments[THIRD] = NewsContainerFragment.newInstance();
            mFragments[FOURTH] = ProfileContainerFragment.newInstance();

            // Adds all four containers to R.id.fl_container at once and leaves only the one at
            // FIRST visible.
            loadMultipleRootFragment(R.id.fl_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD],
                    mFragments[FOURTH]);
        } else {
            mFragments[FIRST] = firstFragment;
            mFragments[SECOND] = findFragment(CategoryContainerFragment.class);
            mFragments[THIRD] = findFragment(NewsContainerFragment.class);
            mFragments[FOURTH] = findFragment(ProfileContainerFragment.class);
        }

        initView();
    }

    private void initView() {
        mBottomBar = findViewById(R.id.bottomBar);
        mBottomBar
                .addItem(new BottomBarTab(this, R.drawable.ic_action_home, "Home"))
                .addItem(new BottomBarTab(this, R.drawable.ic_action_category, "Category"))
                .addItem(new BottomBarTab(this, R.drawable.ic_action_news, "News"))
                .addItem(new BottomBarTab(this, R.drawable.ic_action_profile, "Profile"));

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Shows the new container and hides the one at prePosition; for example, switching
                // from Category to Profile calls showHideFragment(mFragments[3], mFragments[1]).
                showHideFragment(mFragments[position], mFragments[prePosition]);
                // Posts the plain string ProfileFragmentSelected on the default EventBus whenever
                // Profile becomes the selected tab; subscribers to String events receive it.
                if (position == FOURTH)
                    EventBus.getDefault().post("ProfileFragmentSelected");
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
                final SupportFragment currentFragment = mFragments[position];
                // Counts the container's own child back stack, not the activity's; a count above 1
                // is taken to mean a page sits above the root.
                int count = currentFragment.getChildFragmentManager().getBackStackEntryCount();

                // 如果不在该类别Fragment的主页,则回到主页;
                if (count > 1) {
                    if (currentFragment instanceof HomeContainerFragment) {
                        currentFragment.popToChild(HomeFragment.class, false);
                    } else if (currentFragment instanceof CategoryContainerFragment) {
                        currentFragment.popToChild(CategoryFragment.class, false);
                    } else if (currentFragment instanceof NewsContainerFragment) {
                        currentFragment.popToChild(NewsFragment.class, false);
                    } else if (currentFragment instanceof ProfileContainerFragment) {
                        // The Profile root depends on login state: ProfileFragment when isLoggedIn
                        // is true, otherwise LoginFragment. Passing false to popToChild keeps that
                        // root on the stack.
                        if (sessionManager!=null && sessionManager.isLoggedIn())
                            currentFragment.popToChild(ProfileFragment.class, false);
                        else
                            currentFragment.popToChild(LoginFragment.class, false);
                    }
                    // Returning here skips the Profile event below, so on reselect that event
                    // fires only when the tab was already at its root.
                    return;
                }

                if (position == FOURTH)
                    EventBus.getDefault().post("ProfileFragmentSelected");
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // Counts the activity-level stack; with one entry or none left, back closes the activity
        // with finishAfterTransition instead of popping.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    @Override
    public void onBackToFirstFragment() {
        // Called by a container through OnBackToFirstListener; moves the bottom bar to the Home
        // tab.
        mBottomBar.setCurrentItem(FIRST);
    }
}
