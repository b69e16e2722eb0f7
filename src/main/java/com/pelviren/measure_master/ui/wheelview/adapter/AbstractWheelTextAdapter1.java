package com.pelviren.measure_master.ui.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter whose rows show text: each row is itemResource inflated, with the text in its
 * itemTextResource view (or the row itself when that is 0). The row at currentItem gets maxsize
 * text, the others minsize. Every text view handed out is kept in getTestViews(), so a picker can
 * resize them as the wheel turns. getItemText is public so pickers can read the text of a row.
 */
public abstract class AbstractWheelTextAdapter1 implements WheelViewAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;
    private final int currentIndex;
    private final int maxsize;
    private final int minsize;
    private final ArrayList<View> arrayList = new ArrayList<>();
    private List<DataSetObserver> datasetObservers;

    protected AbstractWheelTextAdapter1(Context context, int itemResource, int itemTextResource,
                                        int currentItem, int maxsize, int minsize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentIndex = currentItem;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    public abstract CharSequence getItemText(int index);

    public ArrayList<View> getTestViews() {
        return arrayList;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = inflater.inflate(itemResourceId, parent, false);
        }
        TextView textView = itemTextResourceId == 0 ? (TextView) convertView
                : (TextView) convertView.findViewById(itemTextResourceId);
        if (textView != null) {
            if (!arrayList.contains(textView)) {
                arrayList.add(textView);
            }
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
            textView.setTextSize(index == currentIndex ? maxsize : minsize);
        }
        return convertView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return convertView != null ? convertView : inflater.inflate(itemResourceId, parent, false);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (datasetObservers == null) {
            datasetObservers = new ArrayList<>();
        }
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (datasetObservers != null) {
            datasetObservers.remove(observer);
        }
    }

    /** Tells the wheels showing this adapter that its rows changed. */
    protected void notifyDataChangedEvent() {
        if (datasetObservers != null) {
            for (DataSetObserver observer : datasetObservers) {
                observer.onChanged();
            }
        }
    }
}
