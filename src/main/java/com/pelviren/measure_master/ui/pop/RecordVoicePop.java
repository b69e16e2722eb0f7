package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviren.measure_master.R;

/**
 * Floating tip shown while a voice note is recorded: the volume while recording, a countdown
 * near the time limit, and the too-short and release-to-cancel notices.
 */
public class RecordVoicePop extends PopupWindow {
    @BindView(R.id.tv_rc_status)
    TextView mTvRcStatus;
    @BindView(R.id.iv_rc_status)
    ImageView mIvRcStatus;
    @BindView(R.id.iv_rc_volume)
    ImageView mIvRcVolume;
    @BindView(R.id.tv_rc_time)
    TextView mTvRcTime;

    public RecordVoicePop(Context context) {
        this(context, R.layout.pop_record_voice);
    }

    protected RecordVoicePop(Context context, int layoutId) {
        super(context);
        View view = View.inflate(context, layoutId, null);
        // Binds through the _ViewBinding of the runtime class, so subclasses get their own.
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setOutsideTouchable(false);
        setTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void showRecordingTipView() {
        mIvRcVolume.setVisibility(View.VISIBLE);
        mIvRcStatus.setVisibility(View.GONE);
        mTvRcTime.setVisibility(View.GONE);
        mTvRcStatus.setVisibility(View.VISIBLE);
        mTvRcStatus.setText("手指上滑，取消发送");
    }

    /**
     * counter is the number of seconds left before recording stops by itself.
     */
    public void showTimeOutTipView(int counter) {
        mIvRcVolume.setVisibility(View.GONE);
        mIvRcStatus.setVisibility(View.GONE);
        mTvRcTime.setVisibility(View.VISIBLE);
        mTvRcTime.setText(String.valueOf(counter));
        mTvRcStatus.setVisibility(View.VISIBLE);
        mTvRcStatus.setText("手指上滑，取消发送");
    }

    public void showRecordTooShortTipView() {
        mIvRcVolume.setVisibility(View.GONE);
        mIvRcStatus.setVisibility(View.VISIBLE);
        mTvRcTime.setVisibility(View.GONE);
        mTvRcStatus.setVisibility(View.VISIBLE);
        mTvRcStatus.setText("录音时间太短");
    }

    public void showCancelTipView() {
        mIvRcVolume.setVisibility(View.GONE);
        mIvRcStatus.setVisibility(View.VISIBLE);
        mTvRcTime.setVisibility(View.GONE);
        mTvRcStatus.setVisibility(View.VISIBLE);
        mTvRcStatus.setText("松开手指，取消发送");
    }

    /**
     * db is the recorder's volume level; it becomes the level of the volume image, whose drawable
     * picks the bars to show.
     */
    public void updateCurrentVolume(int db) {
        mIvRcVolume.setImageLevel(db);
    }
}
