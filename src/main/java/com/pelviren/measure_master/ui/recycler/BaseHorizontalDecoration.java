/*
 * A RecyclerView divider decoration whose dividers come from a horizontal lookup built from a
 * color resource id and a size. Instances are made only through create.
 */
package com.pelviren.measure_master.ui.recycler;

import com.choices.divider.DividerItemDecoration;

public class BaseHorizontalDecoration extends DividerItemDecoration {
    private BaseHorizontalDecoration(int colorresID, final int size) {
        setDividerLookup(new DividerHorizontalLookupImpl(colorresID, size));
    }

    public static BaseHorizontalDecoration create(int colorresID, int size) {
        return new BaseHorizontalDecoration(colorresID, size);
    }
}
