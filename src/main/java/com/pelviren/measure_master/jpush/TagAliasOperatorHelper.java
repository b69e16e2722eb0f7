/*
 * Uses one shared helper that tracks alias requests by sequence number, so each result callback
 * can find the request it answers. handleAction records the request first and then calls the
 * matching JPushInterface alias method. All four result methods go through onResult, which logs
 * the outcome and either drops the entry or schedules a resend. Tag, tag-check and mobile-number
 * results use the same path, but they find a recorded request only if their sequence matches a
 * pending alias request, so a timeout on them is logged as a failure.
 */
package com.pelviren.measure_master.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Sends alias requests to JPush and takes their results (through MyJpushReceiver). Each request
 * is kept under its sequence number until its result arrives; a request that timed out (error
 * 6002) is sent again a minute later.
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "JIGUANG-TagAliasHelper";

    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_GET = 5;

    private static final int ERROR_TIMEOUT = 6002;
    /**
     * The delay is 60 * 1000 = 60000 milliseconds, the time postDelayed waits before sending a
     * timed-out request again.
     */
    private static final long RETRY_DELAY = 60 * 1000;

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    private final SparseArray<TagAliasBean> mPending = new SparseArray<>();
    /**
     * The Handler is bound to the main looper, so a delayed resend runs handleAction on the main
     * thread, whichever thread delivered the result.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // A null bean or a non-alias request is refused before anything is recorded, so it never
        // gets a pending entry.
        if (tagAliasBean == null || !tagAliasBean.isAliasAction) {
            Log.w(TAG, "only alias actions are sent");
            return;
        }
        // The request is recorded before the JPush call so the result, which arrives later through
        // onResult, finds it under the same sequence.
        mPending.put(sequence, tagAliasBean);
        switch (tagAliasBean.action) {
            case ACTION_SET:
                JPushInterface.setAlias(context.getApplicationContext(), sequence, tagAliasBean.alias);
                break;
            case ACTION_DELETE:
                JPushInterface.deleteAlias(context.getApplicationContext(), sequence);
                break;
            case ACTION_GET:
                JPushInterface.getAlias(context.getApplicationContext(), sequence);
                break;
            default:
                // An unknown action sends nothing, so its entry is removed again; otherwise it
                // would wait for a result that is never requested.
                mPending.remove(sequence);
                Log.w(TAG, "unsupported alias action " + tagAliasBean.action);
                break;
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        onResult(context, jPushMessage, "alias " + jPushMessage.getAlias());
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        onResult(context, jPushMessage, "tags " + jPushMessage.getTags());
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        onResult(context, jPushMessage, "tag check " + jPushMessage.getCheckTag());
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        onResult(context, jPushMessage, "mobile number " + jPushMessage.getMobileNumber());
    }

    private void onResult(final Context context, JPushMessage message, String what) {
        final int sequence = message.getSequence();
        final TagAliasBean bean = mPending.get(sequence);
        if (message.getErrorCode() == 0) {
            Log.i(TAG, what + " done, sequence " + sequence);
            mPending.remove(sequence);
        } else if (message.getErrorCode() == ERROR_TIMEOUT && bean != null) {
            Log.w(TAG, what + " timed out, sent again in a minute");
            mHandler.postDelayed(() -> handleAction(context, sequence, bean), RETRY_DELAY);
        } else {
            // Any other error code, including a timeout with no recorded request, ends the
            // request: its entry is removed and it is not tried again.
            Log.e(TAG, what + " failed, error " + message.getErrorCode());
            mPending.remove(sequence);
        }
    }
}
