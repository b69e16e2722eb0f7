/*
 * Binds the delegate_cave_child_measure layout, whose RelativeLayout root holds a
 * RecordAudioButton, a remark EditText, an ImageView, two TextViews and a RecyclerView. Each
 * inflate method leads to bind, which looks up the children by id and throws on the first one that
 * is absent. Otherwise it returns an object whose final fields all point at live views. rlPage is
 * never looked up; it is the root itself, so rlPage and getRoot return the same object.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.measure.RecordAudioButton;

public final class DelegateCaveChildMeasureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecordAudioButton btnSpeak;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivThumbnial;

  @NonNull
  public final RelativeLayout rlPage;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNoticeText;

  @NonNull
  public final RecyclerView voiceList;

  /**
   * Only bind calls this, once every required child has been found.
   */
  private DelegateCaveChildMeasureBinding(@NonNull RelativeLayout rootView,
      @NonNull RecordAudioButton btnSpeak, @NonNull EditText etRemark,
      @NonNull ImageView ivThumbnial, @NonNull RelativeLayout rlPage, @NonNull TextView tvEdit,
      @NonNull TextView tvNoticeText, @NonNull RecyclerView voiceList) {
    this.rootView = rootView;
    this.btnSpeak = btnSpeak;
    this.etRemark = etRemark;
    this.ivThumbnial = ivThumbnial;
    this.rlPage = rlPage;
    this.tvEdit = tvEdit;
    this.tvNoticeText = tvNoticeText;
    this.voiceList = voiceList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCaveChildMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, then added by hand when attachToParent is true. In
   * that case parent must be non-null, or addView fails.
   */
  @NonNull
  public static DelegateCaveChildMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_cave_child_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides the ids checked below, the root must itself be a RelativeLayout, because it is cast
   * twice: once for rlPage and once for the root field.
   */
  @NonNull
  public static DelegateCaveChildMeasureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_speak;
      // The view under btn_speak must be a RecordAudioButton; assigning findViewById's result
      // casts it, so any other widget type under this id throws ClassCastException.
      RecordAudioButton btnSpeak = rootView.findViewById(id);
      if (btnSpeak == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_thumbnial;
      ImageView ivThumbnial = rootView.findViewById(id);
      if (ivThumbnial == null) {
        break missingId;
      }

      // No lookup is needed because rlPage is the root itself. This cast runs before the last
      // three lookups, so a root that is not a RelativeLayout fails here with ClassCastException
      // rather than with a missing-id error.
      RelativeLayout rlPage = (RelativeLayout) rootView;

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_notice_text;
      TextView tvNoticeText = rootView.findViewById(id);
      if (tvNoticeText == null) {
        break missingId;
      }

      id = R.id.voice_list;
      RecyclerView voiceList = rootView.findViewById(id);
      if (voiceList == null) {
        break missingId;
      }

      return new DelegateCaveChildMeasureBinding((RelativeLayout) rootView, btnSpeak, etRemark,
          ivThumbnial, rlPage, tvEdit, tvNoticeText, voiceList);
    }
    // id still holds the id of the failed lookup; its resource name makes the message point at
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
