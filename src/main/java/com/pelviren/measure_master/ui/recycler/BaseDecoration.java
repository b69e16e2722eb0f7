package com.pelviren.measure_master.ui.recycler;

import com.choices.divider.Divider;
import com.choices.divider.DividerItemDecoration;

/**
 * Divider decoration drawing every divider, both ways, with one colour (a colour value, not a
 * resource id) and one size in pixels.
 */
public class BaseDecoration extends DividerItemDecoration {
    private BaseDecoration(final int color, final int size) {
        setDividerLookup(new DividerLookup() {
            @Override
            public Divider getVerticalDivider(int position) {
                return new Divider.Builder().size(size).color(color).build();
            }

            @Override
            public Divider getHorizontalDivider(int position) {
                return new Divider.Builder().size(size).color(color).build();
            }
        });
    }

    /**
     * The only way to build one; the constructor is private.
     */
    public static BaseDecoration create(int color, int size) {
        return new BaseDecoration(color, size);
    }
}
