/*
 * The base for converters that turn a JSON string into list entries, with convertError building a
 * separate list alongside convert. setJsonData returns this so that calls can be chained, and
 * getJsonData gives subclasses the stored text.
 */
package com.pelviren.measure_master.ui.recycler;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class DataErrorConverter {
    protected final ArrayList<MultipleItemEntity> ENTITIES = new ArrayList<>();

    private String mJsonData = null;

    public abstract ArrayList<MultipleItemEntity> convert();
    public abstract ArrayList<MultipleItemEntity> convertError();


    public abstract List<MultipleItemEntity> filter(List<MultipleItemEntity> data,List<MultipleItemEntity> converter);

    public abstract int getArraySize();

    public DataErrorConverter setJsonData(String json) {
        this.mJsonData = json;
        return this;
    }

    /**
     * Null or empty input becomes "" and is logged, so callers never parse null.
     */
    protected String getJsonData() {
        if (TextUtils.isEmpty(mJsonData)) {
            Log.i("AAAA", "DATA IS NULL");
            mJsonData = "";
        }
        return mJsonData;
    }
}
