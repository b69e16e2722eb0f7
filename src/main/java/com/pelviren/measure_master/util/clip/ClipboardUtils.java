/*
 * Static helpers over the system clipboard that reach it through Latte's application context, so
 * callers need no Context of their own.
 */
package com.pelviren.measure_master.util.clip;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.pelviren.measure_master.app.Latte;

public class ClipboardUtils {

    public static void copyText(CharSequence text) {
        final ClipboardManager cm = (ClipboardManager) Latte.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held with plain text labelled "text".
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * The text on the clipboard; null when it holds none.
     */
    public static CharSequence getText() {
        final ClipboardManager cm = (ClipboardManager) Latte.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        final ClipData clip = cm.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            // Only the first item is read; coerceToText also turns a Uri or intent item into text.
            return clip.getItemAt(0).coerceToText(Latte.getApplicationContext()).toString();
        }
        return null;
    }
}
