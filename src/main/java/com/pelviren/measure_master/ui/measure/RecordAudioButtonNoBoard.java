package com.pelviren.measure_master.ui.measure;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The hold-to-talk button of the mark screens without a drawing board; it works as
 * RecordAudioButton does.
 */
public class RecordAudioButtonNoBoard extends RecordAudioButton {

    public RecordAudioButtonNoBoard(Context context) {
        super(context);
    }

    public RecordAudioButtonNoBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordAudioButtonNoBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
