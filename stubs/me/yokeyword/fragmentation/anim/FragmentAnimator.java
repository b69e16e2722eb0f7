// Stand-in for Fragmentation's anim.FragmentAnimator: how a fragment of the stack moves in and out.
package me.yokeyword.fragmentation.anim;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class FragmentAnimator {
    private final float mFromX;
    private final float mFromY;

    /** fromX, fromY: where the fragment comes from and goes back to, as fractions of its own size. */
    public FragmentAnimator(float fromX, float fromY) {
        mFromX = fromX;
        mFromY = fromY;
    }

    public Animation createEnter() {
        return slide(mFromX, 0, mFromY, 0);
    }

    public Animation createExit() {
        return slide(0, mFromX, 0, mFromY);
    }

    private static Animation slide(float x0, float x1, float y0, float y1) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, x0, Animation.RELATIVE_TO_SELF, x1,
                Animation.RELATIVE_TO_SELF, y0, Animation.RELATIVE_TO_SELF, y1);
        a.setDuration(300);
        return a;
    }
}
