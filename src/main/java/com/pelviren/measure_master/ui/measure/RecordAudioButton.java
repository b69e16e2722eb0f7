/*
 * Turns raw touch events into record start, cancel-intent, resume and stop callbacks. It keeps
 * willCancel so that a cancel change is reported only when the finger crosses the top edge.
 * Without a callback set, the view acts as a plain button.
 */
package com.pelviren.measure_master.ui.measure;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Hold-to-talk button. Pressing starts a recording, sliding the finger up off the button turns it
 * into a cancel (and back again), and releasing stops it; each step goes to the callback, which
 * drives the recorder.
 */
public class RecordAudioButton extends AppCompatButton {
    private OnVoiceButtonCallBack callBack;
    /**
     * True while the finger is above the button; reset on each press.
     */
    private boolean willCancel;

    public RecordAudioButton(Context context) {
        super(context);
    }

    public RecordAudioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordAudioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnVoiceButtonCallBack(OnVoiceButtonCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (callBack == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                willCancel = false;
                // super.onTouchEvent is not called for these events, so the pressed look is set
                // here by hand; returning true keeps the following move and up events coming to
                // this view.
                setPressed(true);
                callBack.onStartRecord();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Above the button's top edge counts as "release to cancel".
                boolean outside = event.getY() < 0;
                // Fires only on a change: moving y from 10 to -5 calls onWillCancelRecord once,
                // further moves above stay silent, and going back to 3 calls onContinueRecord.
                if (outside != willCancel) {
                    willCancel = outside;
                    if (outside) {
                        callBack.onWillCancelRecord();
                    } else {
                        callBack.onContinueRecord();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                // onStopRecord takes no flag, so the callback tells a cancel from a send by the
                // last will-cancel or continue call it got.
                callBack.onStopRecord();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only a real release counts as a click; a system cancel does not.
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnVoiceButtonCallBack {
        void onStartRecord();

        void onStopRecord();

        void onWillCancelRecord();

        void onContinueRecord();
    }
}
