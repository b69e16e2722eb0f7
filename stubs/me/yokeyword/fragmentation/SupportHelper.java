// Stand-in for Fragmentation's SupportHelper: finds fragments of the stack and runs its transactions on androidx FragmentManager.
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class SupportHelper {

    /** The last added fragment of the manager that belongs to the stack, or null. */
    public static ISupportFragment getTopFragment(FragmentManager fm) {
        return top(fm, false);
    }

    static ISupportFragment top(FragmentManager fm, boolean shownOnly) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isRemoving() && !(shownOnly && f.isHidden())) {
                return (ISupportFragment) f;
            }
        }
        return null;
    }

    /** Hands back to the active fragments, deepest first; true when one of them took the back press. */
    static boolean dispatchBack(FragmentManager fm) {
        ISupportFragment top = top(fm, true);
        if (top == null) return false;
        Fragment f = (Fragment) top;
        if (f.isAdded() && dispatchBack(f.getChildFragmentManager())) return true;
        return top.onBackPressedSupport();
    }

    static String tag(ISupportFragment to) {
        return to.getClass().getName();
    }

    private static FragmentTransaction begin(FragmentManager fm) {
        return fm.beginTransaction().setReorderingAllowed(true);
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to) {
        begin(fm).add(containerId, (Fragment) to, tag(to)).addToBackStack(tag(to)).commitAllowingStateLoss();
    }

    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... tos) {
        FragmentTransaction ft = begin(fm);
        for (int i = 0; i < tos.length; i++) {
            Fragment f = (Fragment) tos[i];
            ft.add(containerId, f, tag(tos[i]) + i);
            if (i != showPosition) ft.hide(f);
        }
        ft.commitAllowingStateLoss();
    }

    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        FragmentTransaction ft = begin(fm).show((Fragment) show);
        if (hide != null && hide != show) ft.hide((Fragment) hide);
        ft.commitAllowingStateLoss();
    }

    /** Adds to on top of from in from's container, hides from, and puts it on the back stack. */
    static void start(Fragment from, ISupportFragment to) {
        FragmentManager fm = from.getParentFragmentManager();
        begin(fm).add(from.getId(), (Fragment) to, tag(to)).hide(from)
                .addToBackStack(tag(to)).commitAllowingStateLoss();
    }

    /** Pops from off its stack and starts to in its place, on top of the fragment that lay under from. */
    static void startWithPop(Fragment from, ISupportFragment to) {
        FragmentManager fm = from.getParentFragmentManager();
        int n = fm.getBackStackEntryCount();
        Fragment under = null;
        List<Fragment> list = fm.getFragments();
        for (int i = list.indexOf(from) - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof ISupportFragment && f.getId() == from.getId() && !f.isRemoving()) {
                under = f;
                break;
            }
        }
        FragmentTransaction ft = begin(fm);
        if (n > 0 && from.getTag() != null && from.getTag().equals(fm.getBackStackEntryAt(n - 1).getName())) {
            pop(fm);
        } else {
            ft.remove(from);
        }
        ft.add(from.getId(), (Fragment) to, tag(to));
        if (under != null) ft.hide(under);
        ft.addToBackStack(tag(to)).commitAllowingStateLoss();
    }

    static void pop(FragmentManager fm) {
        if (!fm.isStateSaved()) fm.popBackStack();
    }

    static void popTo(FragmentManager fm, Class<?> target, boolean includeTarget, Runnable after) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f.getClass() == target && f.getTag() != null) {
                if (!fm.isStateSaved()) {
                    fm.popBackStack(f.getTag(), includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
                }
                break;
            }
        }
        // the pop runs from the main looper, so a runnable posted now runs after it
        if (after != null) new Handler(Looper.getMainLooper()).post(after);
    }
}
