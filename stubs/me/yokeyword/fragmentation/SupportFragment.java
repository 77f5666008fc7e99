// Stand-in for the Fragmentation library's SupportFragment, which no registry here serves: only the
// members this app calls. Each fragment loaded or started is one back-stack entry named by its class.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class SupportFragment extends Fragment {

    /** Returns true when the fragment has handled back itself. */
    public boolean onBackPressedSupport() {
        return false;
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        add(getChildFragmentManager(), containerId, toFragment);
    }

    /** Opens toFragment in place of this one, in the same container. */
    public void start(SupportFragment toFragment) {
        add(getFragmentManager(), getId(), toFragment);
    }

    public void startWithPop(SupportFragment toFragment) {
        pop();
        start(toFragment);
    }

    public void pop() {
        getFragmentManager().popBackStack();
    }

    /** Pops the child entries above targetFragmentClass's, and its own if includeTargetFragment. */
    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        getChildFragmentManager().popBackStack(targetFragmentClass.getName(),
                includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    private static void add(FragmentManager manager, int containerId, SupportFragment fragment) {
        String name = fragment.getClass().getName();
        manager.beginTransaction().replace(containerId, fragment, name).addToBackStack(name).commit();
    }
}
