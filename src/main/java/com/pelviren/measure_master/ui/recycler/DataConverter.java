/*
 * The base for converters that turn a JSON string into list entries. Callers chain
 * setJsonData(json).convert(); subclasses parse getJsonData into ENTITIES and supply filter and
 * getArraySize.
 */
package com.pelviren.measure_master.ui.recycler;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class DataConverter {
    protected final ArrayList<MultipleItemEntity> ENTITIES = new ArrayList<>();

    private String mJsonData = null;

    public abstract ArrayList<MultipleItemEntity> convert();

    public abstract List<MultipleItemEntity> filter(List<MultipleItemEntity> data, List<MultipleItemEntity> converter);

    public abstract int getArraySize();

    public DataConverter setJsonData(String json) {
        this.mJsonData = json;
        return this;
    }

    /**
     * A null or empty stored string is logged and replaced with "", so subclasses always get a
     * non-null string.
     */
    protected String getJsonData() {
        if (TextUtils.isEmpty(mJsonData)) {
            Log.i("AAAA", "DATA IS NULL");
            mJsonData = "";
        }
        return mJsonData;
    }
}
