// Stand-in for the Fragmentation library's SupportActivity, which no registry here serves: only the
// members this app calls, on the support library's fragment manager.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    /** Fragments are added under their class name. */
    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    /** Adds every fragment, showing the one at showPosition and hiding the rest. */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }

    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        getSupportFragmentManager().beginTransaction().show(showFragment).hide(hideFragment).commit();
    }

    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    /** Back goes first to the shown fragment; when it declines, to onBackPressedSupport. */
    @Override
    public void onBackPressed() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SupportFragment && !fragment.isHidden()
                    && ((SupportFragment) fragment).onBackPressedSupport()) {
                return;
            }
        }
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
