package com.pelviren.measure_master.ui.recycler;

import com.choices.divider.Divider;
import com.choices.divider.DividerItemDecoration;

/**
 * Gives every item the same horizontal divider, of one colour and size, and no vertical one.
 */
public class DividerHorizontalLookupImpl implements DividerItemDecoration.DividerLookup {
    private final int COLOR;
    private final int SIZE;

    public DividerHorizontalLookupImpl(int color, int size) {
        this.COLOR = color;
        this.SIZE = size;
    }

    @Override
    public Divider getVerticalDivider(int position) {
        return null;
    }

    @Override
    public Divider getHorizontalDivider(int position) {
        return new Divider.Builder().size(SIZE).color(COLOR).build();
    }
}
