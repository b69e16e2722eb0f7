/*
 * Binds the delegate_cave_connect_new layout, whose RelativeLayout root contains a
 * RecordAudioButton, an ImageView, two LinearLayouts and a RecyclerView. The inflate methods hand
 * the new view to bind, and bind fills every field or throws on the first id it cannot find.
 * rlPage is not looked up by id; it is the root view itself, so rlPage and getRoot give the same
 * object. A returned binding therefore never has a null field.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.measure.RecordAudioButton;

public final class DelegateCaveConnectNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecordAudioButton btnSpeak;

  @NonNull
  public final ImageView ivNoteEdit;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RelativeLayout rlPage;

  @NonNull
  public final RecyclerView voiceList;

  /**
   * Called only from bind, after all lookups have succeeded.
   */
  private DelegateCaveConnectNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecordAudioButton btnSpeak, @NonNull ImageView ivNoteEdit,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llEmptyView,
      @NonNull RelativeLayout rlPage, @NonNull RecyclerView voiceList) {
    this.rootView = rootView;
    this.btnSpeak = btnSpeak;
    this.ivNoteEdit = ivNoteEdit;
    this.llBottom = llBottom;
    this.llEmptyView = llEmptyView;
    this.rlPage = rlPage;
    this.voiceList = voiceList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCaveConnectNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the root is added to parent only when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static DelegateCaveConnectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_cave_connect_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; it is cast both when rlPage is taken and when the binding
   * is built.
   */
  @NonNull
  public static DelegateCaveConnectNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_speak;
      // A view under btn_speak that is not a RecordAudioButton causes a ClassCastException here
      // instead of the missing-id error.
      RecordAudioButton btnSpeak = rootView.findViewById(id);
      if (btnSpeak == null) {
        break missingId;
      }

      id = R.id.iv_note_edit;
      ImageView ivNoteEdit = rootView.findViewById(id);
      if (ivNoteEdit == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = rootView.findViewById(id);
      if (llEmptyView == null) {
        break missingId;
      }

      // rlPage is the root itself, so no lookup or null check is needed. This cast comes before
      // the voice_list lookup, so a wrong root type fails here first.
      RelativeLayout rlPage = (RelativeLayout) rootView;

      id = R.id.voice_list;
      RecyclerView voiceList = rootView.findViewById(id);
      if (voiceList == null) {
        break missingId;
      }

      return new DelegateCaveConnectNewBinding((RelativeLayout) rootView, btnSpeak, ivNoteEdit,
          llBottom, llEmptyView, rlPage, voiceList);
    }
    // Reports the id from the failed step by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
