/*
 * Binds the pop_project_reply layout, whose LinearLayout root holds a RecordAudioButton found by
 * ID. bind looks up only that button. llView is not searched for: it is the root itself cast to
 * LinearLayout, so llView and getRoot() return the same object.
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

public final class PopProjectReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecordAudioButton btnSpeak;

  @NonNull
  public final LinearLayout llView;

  private PopProjectReplyBinding(@NonNull LinearLayout rootView,
      @NonNull RecordAudioButton btnSpeak, @NonNull LinearLayout llView) {
    this.rootView = rootView;
    this.btnSpeak = btnSpeak;
    this.llView = llView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProjectReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProjectReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. When it is true the root is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_project_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopProjectReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup that can fail, so the exception below can only ever name
      // btn_speak.
      id = R.id.btn_speak;
      RecordAudioButton btnSpeak = rootView.findViewById(id);
      if (btnSpeak == null) {
        break missingId;
      }

      // There is no lookup here. A root that is not a LinearLayout fails at this cast with
      // ClassCastException.
      LinearLayout llView = (LinearLayout) rootView;

      return new PopProjectReplyBinding((LinearLayout) rootView, btnSpeak, llView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
