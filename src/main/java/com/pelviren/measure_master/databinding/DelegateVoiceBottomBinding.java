/*
 * Binds the delegate_voice_bottom layout. Its LinearLayout root is itself exposed as llShare,
 * alongside the RecordAudioButton found under btn_speak. inflate builds the tree and hands it to
 * bind, and a missing button makes bind throw rather than return a partial binding.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.measure.RecordAudioButton;

public final class DelegateVoiceBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecordAudioButton btnSpeak;

    /**
     * The same object as rootView, not a separate child.
     */
    @NonNull
    public final LinearLayout llShare;

    private DelegateVoiceBottomBinding(@NonNull LinearLayout rootView,
            @NonNull RecordAudioButton btnSpeak, @NonNull LinearLayout llShare) {
        this.rootView = rootView;
        this.btnSpeak = btnSpeak;
        this.llShare = llShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DelegateVoiceBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelegateVoiceBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, and addView does the attaching, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.delegate_voice_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelegateVoiceBottomBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.btn_speak;
            RecordAudioButton btnSpeak = rootView.findViewById(id);
            if (btnSpeak == null) {
                break missingId;
            }

            // No lookup happens here: the root cast serves as llShare, so this entry cannot
            // trigger the missing-ID path. A root that is not a LinearLayout throws
            // ClassCastException instead.
            LinearLayout llShare = (LinearLayout) rootView;

            return new DelegateVoiceBottomBinding((LinearLayout) rootView, btnSpeak, llShare);
        }
        // Only the btn_speak lookup can break to this point, so the message names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
