/*
 * Builds the category tab's root screen from the toolbar layout alone, returning the inflated
 * toolbar itself as the fragment's whole view.
 */
package com.sybelia.ui.fragment.containers.category.child;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sybelia.R;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * The category tab's root: a toolbar with the tab's name.
 */
public class CategoryFragment extends SupportFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The toolbar is inflated without attaching it, because the fragment manager adds the
        // returned view to the container itself.
        Toolbar toolbar = (Toolbar) inflater.inflate(R.layout.toolbar, container, false);
        toolbar.setTitle("Category");
        return toolbar;
    }
}
