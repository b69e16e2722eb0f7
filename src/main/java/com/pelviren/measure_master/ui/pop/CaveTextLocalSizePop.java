/*
 * Shows a full-screen dimmed menu of six tappable entries and forwards each tap to the matching
 * callback on a caller-supplied listener. The constructor inflates the layout, caches the views in
 * initView and registers onClick on the entries and on the backdrop. onClick picks the callback by
 * view identity, then dismisses in every case, so a backdrop tap simply closes the menu.
 * setVoiceBg and setVoiceNormal swap which of two voice labels is visible without changing what is
 * clicked.
 */
package com.pelviren.measure_master.ui.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelviren.measure_master.R;

public class CaveTextLocalSizePop extends PopupWindow implements View.OnClickListener {

    private View llLayout;
    private TextView tv_fast;
    private TextView tv_text;
    private TextView tv_oril;
    private TextView tv_round;
    private TextView tv_voice;
    private TextView tv_voicenew;
    private LinearLayout ll_voice;
    private TextView tv_chai;

    private OnClickListener onClickListener;

    private Context context;

    public CaveTextLocalSizePop(final Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.pop_cave_textsizelocal, null);
        initView(view);
        this.setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Black at alpha 0xb0 dims the screen behind the full-size popup.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setOutsideTouchable(true);

        llLayout.setOnClickListener(this);

        tv_fast.setOnClickListener(this);
        tv_text.setOnClickListener(this);
        tv_oril.setOnClickListener(this);
        tv_round.setOnClickListener(this);
        // The voice entry listens on its container, so the tap works whichever of the two voice
        // labels is showing.
        ll_voice.setOnClickListener(this);
        tv_chai.setOnClickListener(this);

    }

    private void initView(View view) {
        llLayout = view.findViewById(R.id.ll_layout);

        ll_voice = view.findViewById(R.id.ll_voice);
        tv_voicenew = view.findViewById(R.id.tv_voice_new);
        tv_fast = view.findViewById(R.id.tv_fast);
        tv_text = view.findViewById(R.id.tv_text);
        tv_oril = view.findViewById(R.id.tv_oril);
        tv_round = view.findViewById(R.id.tv_round);
        tv_voice = view.findViewById(R.id.tv_voice);
        tv_chai = view.findViewById(R.id.tv_chai);
    }


    /**
     * Must be set before the menu is shown, because onClick calls it without a check.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        // The backdrop skips dispatch and falls through to dismiss. Note that tv_round maps to
        // onAngle.
        if (v != llLayout) {
            if (v == tv_fast) {
                onClickListener.onFast();
            } else if (v == tv_text) {
                onClickListener.onText();
            } else if (v == tv_oril) {
                onClickListener.onOril();
            } else if (v == tv_round) {
                onClickListener.onAngle();
            } else if (v == ll_voice) {
                onClickListener.onVoice();
            } else if (v == tv_chai) {
                onClickListener.onChai();
            }
        }
        // Runs after any callback, so the listener sees the popup still showing.
        this.dismiss();
    }

    /**
     * Hides the normal voice label and shows tv_voicenew; setVoiceNormal undoes this. Both assume
     * the layout contains both ids.
     */
    public void setVoiceBg() {
        tv_voice.setVisibility(View.GONE);
        tv_voicenew.setVisibility(View.VISIBLE);
    }

    public void setVoiceNormal() {
        tv_voice.setVisibility(View.VISIBLE);
        tv_voicenew.setVisibility(View.GONE);
    }

    /**
     * Each callback runs inside onClick, before the popup dismisses.
     */
    public interface OnClickListener {

        public void onFast();

        public void onText();

        public void onOril();

        public void onWindow();

        public void onColor();

        public void onBg();

        public void onAngle();

        public void onVoice();

        public void onChai();
    }

}
