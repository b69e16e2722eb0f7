/*
 * Binds the delegate_cave_connect_remark layout, whose root is a LinearLayout containing a
 * RecordAudioButton, an empty-state LinearLayout and a RecyclerView. Each inflate method leads to
 * bind, which looks up the three children by id and throws on the first one missing. rlPage is
 * typed LinearLayout and is the root itself, so it refers to the same object as getRoot.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.measure.RecordAudioButton;

public final class DelegateCaveConnectRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecordAudioButton btnSpeak;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final LinearLayout rlPage;

  @NonNull
  public final RecyclerView voiceList;

  /**
   * Only bind calls this, with every argument already checked as non-null.
   */
  private DelegateCaveConnectRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull RecordAudioButton btnSpeak, @NonNull LinearLayout llEmptyView,
      @NonNull LinearLayout rlPage, @NonNull RecyclerView voiceList) {
    this.rootView = rootView;
    this.btnSpeak = btnSpeak;
    this.llEmptyView = llEmptyView;
    this.rlPage = rlPage;
    this.voiceList = voiceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCaveConnectRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent has to be non-null because the root is added with addView
   * directly.
   */
  @NonNull
  public static DelegateCaveConnectRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_cave_connect_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for both casts below to succeed; any other root type throws
   * ClassCastException.
   */
  @NonNull
  public static DelegateCaveConnectRemarkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_speak;
      RecordAudioButton btnSpeak = rootView.findViewById(id);
      if (btnSpeak == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = rootView.findViewById(id);
      if (llEmptyView == null) {
        break missingId;
      }

      // Taking rlPage from the root needs no id. The cast happens between the lookups, so a root
      // of the wrong type fails before voice_list is checked.
      LinearLayout rlPage = (LinearLayout) rootView;

      id = R.id.voice_list;
      RecyclerView voiceList = rootView.findViewById(id);
      if (voiceList == null) {
        break missingId;
      }

      return new DelegateCaveConnectRemarkBinding((LinearLayout) rootView, btnSpeak, llEmptyView,
          rlPage, voiceList);
    }
    // id is left at the lookup that returned null, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
