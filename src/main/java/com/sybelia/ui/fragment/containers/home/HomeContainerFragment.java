/*
 * Gives the home tab its container, rooted at HomeFragment; at its root BaseMainFragment declines
 * back for this class, so the activity finishes.
 */
package com.sybelia.ui.fragment.containers.home;

import com.sybelia.base.BaseMainFragment;
import com.sybelia.ui.fragment.containers.home.child.HomeFragment;

import me.yokeyword.fragmentation.SupportFragment;

public class HomeContainerFragment extends BaseMainFragment {

    public static HomeContainerFragment newInstance() {
        return new HomeContainerFragment();
    }

    @Override
    protected SupportFragment newRootFragment() {
        return new HomeFragment();
    }
}
