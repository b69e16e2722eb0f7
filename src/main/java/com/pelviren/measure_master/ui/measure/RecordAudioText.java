/*
 * Acts as a press-and-hold record button. The touch sequence on this text view becomes start,
 * stop, will-cancel and continue calls on one OnVoiceButtonCallBack, and the frame background
 * marks the pressed state. A down starts recording, up or cancel stops it, and each move reports
 * whether the finger has left the allowed area.
 */
package com.pelviren.measure_master.ui.measure;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelviren.measure_master.R;

public class RecordAudioText extends AppCompatTextView {

	private OnVoiceButtonCallBack mOnVoiceButtonCallBack;

	public RecordAudioText(Context context) {
		super(context);
	}

	public RecordAudioText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RecordAudioText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true for down, up, cancel and move keeps this view receiving the rest of the
		// gesture; other actions fall back to the default handling.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			Log.v("onTouchEvent", "开始取消录音");
			if (mOnVoiceButtonCallBack != null) {
				mOnVoiceButtonCallBack.onStartRecord();
			}
			setBackgroundResource(R.drawable.blue_r5_frame);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			Log.v("onTouchEvent", "停止录音");
			if (mOnVoiceButtonCallBack != null) {
				mOnVoiceButtonCallBack.onStopRecord();
			}
			setBackgroundResource(R.drawable.white_r5_frame);
			break;
		case MotionEvent.ACTION_MOVE:
			// Checked on every move, so the callback can get repeated will-cancel or continue
			// calls, switching as the finger goes back and forth.
			if (isCancelled(this, event)) {
				Log.v("onTouchEvent", "准备取消录音");
				if (mOnVoiceButtonCallBack != null) {
					mOnVoiceButtonCallBack.onWillCancelRecord();
				}
			} else {
				Log.v("onTouchEvent", "继续录音");
				if (mOnVoiceButtonCallBack != null) {
					mOnVoiceButtonCallBack.onContinueRecord();
				}

			}
			break;
		default:
			return super.onTouchEvent(event);
		}
		return true;
	}

	public interface OnVoiceButtonCallBack {
		void onStartRecord();

		void onStopRecord();

		void onWillCancelRecord();

		void onContinueRecord();
	}

	public void setOnVoiceButtonCallBack(OnVoiceButtonCallBack onVoiceButtonCallBack) {
		this.mOnVoiceButtonCallBack = onVoiceButtonCallBack;
	}

	// 手指移出控件左右两侧或上方超过40像素时视为取消
	private boolean isCancelled(View view, MotionEvent event) {
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		// Compares screen coordinates. E.g. for a 300-wide view at screen (100, 500), rawX 99 or
		// 401 cancels, and rawY cancels only below 460; any point below the view does not cancel.
		if (event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth()
				|| event.getRawY() < location[1] - 40) {
			return true;
		}
		return false;
	}
}
