/*
 * Callback for confirm and cancel button clicks; confirm receives a Rect.
 */
package me.next.captureview;

import android.graphics.Rect;

public interface OnButtonClickListener {

    void onConfirmClick(Rect rect);

    void onCancelClick();

}
