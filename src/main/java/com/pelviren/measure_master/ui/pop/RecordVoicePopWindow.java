package com.pelviren.measure_master.ui.pop;

import android.content.Context;

import com.pelviren.measure_master.R;

/**
 * The same recording tip on the community_pop_record_voice layout.
 */
public class RecordVoicePopWindow extends RecordVoicePop {

    public RecordVoicePopWindow(Context context) {
        super(context, R.layout.community_pop_record_voice);
    }
}
