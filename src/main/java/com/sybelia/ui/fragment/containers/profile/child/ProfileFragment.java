/*
 * Shows the logged-in user's id from the session and offers logout. The id is read when the view
 * is built, and again whenever the matching text event arrives over EventBus. The fragment is
 * subscribed only between onStart and onStop, so any event posted while it is stopped is not
 * received.
 */
package com.sybelia.ui.fragment.containers.profile.child;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybelia.R;
import com.sybelia.manager.session.SessionManager;
import com.sybelia.ui.activity.MainActivity;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The profile tab's root while logged in: shows the stored user id and logs out.
 */
public class ProfileFragment extends SupportFragment {

    private TextView userIdTv;
    private SessionManager sessionManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ((Toolbar) view.findViewById(R.id.toolbar)).setTitle("Profile");
        // One session object, built with the activity, serves both the logout click and every
        // showUserId call.
        sessionManager = new SessionManager(getActivity());
        userIdTv = view.findViewById(R.id.user_id_tv);
        view.findViewById(R.id.logout_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionManager.doLogoutOperation(MainActivity.class);
            }
        });
        showUserId();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering requires the public @Subscribe method below, and unregistering in onStop
        // keeps a stopped fragment off the bus.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * MainActivity posts this text when the profile tab is selected or reselected at its root.
     */
    @Subscribe
    public void onTabEvent(String event) {
        if ("ProfileFragmentSelected".equals(event)) {
            showUserId();
        }
    }

    private void showUserId() {
        // The id is read fresh from the session on each call, so an id stored after the view was
        // built shows on the next call.
        userIdTv.setText("User id: " + sessionManager.getUserDetails().get("user_id"));
    }
}
