/*
 * Gives the category tab its container, whose stack starts with CategoryFragment; loading the root
 * and handling back come from BaseMainFragment.
 */
package com.sybelia.ui.fragment.containers.category;

import com.sybelia.base.BaseMainFragment;
import com.sybelia.ui.fragment.containers.category.child.CategoryFragment;

import me.yokeyword.fragmentation.SupportFragment;

public class CategoryContainerFragment extends BaseMainFragment {

    public static CategoryContainerFragment newInstance() {
        return new CategoryContainerFragment();
    }

    @Override
    protected SupportFragment newRootFragment() {
        return new CategoryFragment();
    }
}
