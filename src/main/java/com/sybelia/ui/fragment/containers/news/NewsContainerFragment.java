/*
 * Gives the news tab its container, rooted at NewsFragment; loading the root once and handling
 * back come from BaseMainFragment.
 */
package com.sybelia.ui.fragment.containers.news;

import com.sybelia.base.BaseMainFragment;
import com.sybelia.ui.fragment.containers.news.child.NewsFragment;

import me.yokeyword.fragmentation.SupportFragment;

public class NewsContainerFragment extends BaseMainFragment {

    public static NewsContainerFragment newInstance() {
        return new NewsContainerFragment();
    }

    @Override
    protected SupportFragment newRootFragment() {
        return new NewsFragment();
    }
}
