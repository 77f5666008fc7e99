package com.sybelia.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sybelia.R;
import com.sybelia.ui.fragment.containers.home.HomeContainerFragment;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * A tab's container: it holds the tab's own stack of child fragments, whose first entry is the
 * root child.
 */
public abstract class BaseMainFragment extends SupportFragment {

    protected OnBackToFirstListener mBackToFirstListener;

    /**
     * The tab's root child, loaded when the container is first created.
     */
    protected abstract SupportFragment newRootFragment();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnBackToFirstListener) {
            mBackToFirstListener = (OnBackToFirstListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_container, container, false);
        // After recreation the child fragment manager restores the stack, so the root is loaded once.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_tab_container, newRootFragment());
        }
        return view;
    }

    /**
     * Back pops the tab's own stack. At the root the home tab declines, so the activity finishes,
     * and any other tab goes back to the home tab.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            getChildFragmentManager().popBackStack();
        } else if (this instanceof HomeContainerFragment) {
            return false;
        } else {
            mBackToFirstListener.onBackToFirstFragment();
        }
        return true;
    }

    public interface OnBackToFirstListener {
        void onBackToFirstFragment();
    }
}
