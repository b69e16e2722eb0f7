// Stand-in for MagicIndicator's IPagerIndicator: the mark drawn under the tab titles that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title lies, in the indicator's coordinates. */
    void onPositionDataProvide(List<Rect> titlePositions);
}
