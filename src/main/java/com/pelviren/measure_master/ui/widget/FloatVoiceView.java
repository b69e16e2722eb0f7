package com.pelviren.measure_master.ui.widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelviren.measure_master.R;

/**
 * Voice-note marker drawn at its place on a measured picture.
 */
public class FloatVoiceView extends AppCompatImageView {

    public FloatVoiceView(Context context) {
        super(context);
        setImageResource(R.drawable.measure_voice);
    }
}
