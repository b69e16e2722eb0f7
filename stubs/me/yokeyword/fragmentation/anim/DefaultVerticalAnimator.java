// Stand-in for Fragmentation's anim.DefaultVerticalAnimator: the fragment slides up from the bottom and back down.
package me.yokeyword.fragmentation.anim;

public class DefaultVerticalAnimator extends FragmentAnimator {
    public DefaultVerticalAnimator() {
        super(0f, 1f);
    }
}
