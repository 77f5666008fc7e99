/*
 * Shows the home tab's root screen, which is a titled toolbar and a button that pushes a rate list
 * onto the home tab's own stack.
 */
package com.sybelia.ui.fragment.containers.home.child;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sybelia.R;
import com.sybelia.ui.fragment.rate.RateListFragment;

import me.yokeyword.fragmentation.SupportFragment;

public class HomeFragment extends SupportFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ((Toolbar) view.findViewById(R.id.toolbar)).setTitle("Home");
        // The rate list opens inside the home tab, so its back arrow returns here.
        view.findViewById(R.id.rate_list_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new instance is built on each tap, and the stack then holds more than one
                // entry, so back pops the list before leaving the tab.
                start(RateListFragment.newInstance());
            }
        });
        return view;
    }
}
