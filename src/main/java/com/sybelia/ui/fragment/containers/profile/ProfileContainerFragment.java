/*
 * Gives the profile tab its container and picks the root by the session state at the moment the
 * container first builds its view. Later logins are handled by LoginFragment replacing itself.
 */
package com.sybelia.ui.fragment.containers.profile;

import com.sybelia.base.BaseMainFragment;
import com.sybelia.manager.session.SessionManager;
import com.sybelia.ui.fragment.LoginFragment;
import com.sybelia.ui.fragment.containers.profile.child.ProfileFragment;

import me.yokeyword.fragmentation.SupportFragment;

public class ProfileContainerFragment extends BaseMainFragment {

    public static ProfileContainerFragment newInstance() {
        return new ProfileContainerFragment();
    }

    @Override
    protected SupportFragment newRootFragment() {
        // The profile tab's root is ProfileFragment when logged in and LoginFragment otherwise.
        if (new SessionManager(getActivity()).isLoggedIn()) {
            return new ProfileFragment();
        }
        return new LoginFragment();
    }
}
