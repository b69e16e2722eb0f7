// Stand-in for Fragmentation's SupportHelper: finds fragments of the stack and runs its transactions on androidx FragmentManager.
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class SupportHelper {
    // the fragment managers with a pop asked that the main looper has not run yet
    private static final Set<FragmentManager> POPPING = Collections.newSetFromMap(new WeakHashMap<>());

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

    /**
     * Adds to in from's container over the container's top fragment, which it hides, and puts it on the back stack.
     * As the library queues its actions, a start asked while a pop is pending runs once the pop is done.
     */
    static void start(Fragment from, ISupportFragment to) {
        FragmentManager fm = from.getParentFragmentManager();
        int containerId = from.getId();
        if (!POPPING.contains(fm)) {
            startOverTop(fm, containerId, to);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fm.isDestroyed()) return;
            fm.executePendingTransactions();
            startOverTop(fm, containerId, to);
        });
    }

    private static void startOverTop(FragmentManager fm, int containerId, ISupportFragment to) {
        FragmentTransaction ft = begin(fm).add(containerId, (Fragment) to, tag(to));
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof ISupportFragment && f.getId() == containerId && !f.isRemoving()) {
                ft.hide(f);
                break;
            }
        }
        ft.addToBackStack(tag(to)).commitAllowingStateLoss();
    }

    /** Pops the top of the back stack, then starts to over the container's new top. */
    static void startWithPop(Fragment from, ISupportFragment to) {
        pop(from.getParentFragmentManager());
        start(from, to);
    }

    static void pop(FragmentManager fm) {
        allowingStateLoss(fm, fm::popBackStack);
        popping(fm);
    }

    /** Runs a pop also when fm's state is saved (another activity on top), as the library's FragmentationMagician does. */
    private static void allowingStateLoss(FragmentManager fm, Runnable pop) {
        try {
            Field saved = FragmentManager.class.getDeclaredField("mStateSaved");
            Field stopped = FragmentManager.class.getDeclaredField("mStopped");
            saved.setAccessible(true);
            stopped.setAccessible(true);
            boolean wasSaved = saved.getBoolean(fm), wasStopped = stopped.getBoolean(fm);
            saved.setBoolean(fm, false);
            stopped.setBoolean(fm, false);
            pop.run();
            saved.setBoolean(fm, wasSaved);
            stopped.setBoolean(fm, wasStopped);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Marks a pop pending on fm until the main looper has run it. */
    private static void popping(FragmentManager fm) {
        POPPING.add(fm);
        new Handler(Looper.getMainLooper()).post(() -> POPPING.remove(fm));
    }

    static void popTo(FragmentManager fm, Class<?> target, boolean includeTarget, Runnable after) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f.getClass() == target && f.getTag() != null) {
                allowingStateLoss(fm, () -> fm.popBackStack(f.getTag(), includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0));
                popping(fm);
                break;
            }
        }
        // the pop runs from the main looper, so a runnable posted now runs after it
        if (after != null) new Handler(Looper.getMainLooper()).post(after);
    }
}
