/*
 * Holds typed references to the views of the dialog_measure_name_ai layout: a RelativeLayout root,
 * an EditText, a CircleImageView, a LinearLayout, a RecyclerView and three TextViews. bind
 * resolves seven children by id in field order. It treats llBg as the root itself rather than a
 * child, so llBg and getRoot refer to one object. Construction happens only when every lookup
 * succeeds; otherwise bind throws naming the first absent id.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogMeasureNameAiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RelativeLayout llBg;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveMore;

  @NonNull
  public final TextView tvTitle;

  private DialogMeasureNameAiBinding(@NonNull RelativeLayout rootView, @NonNull EditText etInput,
      @NonNull CircleImageView ivAvatar, @NonNull RelativeLayout llBg,
      @NonNull LinearLayout llDialog, @NonNull RecyclerView rvTitle, @NonNull TextView tvSave,
      @NonNull TextView tvSaveMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivAvatar = ivAvatar;
    this.llBg = llBg;
    this.llDialog = llDialog;
    this.rvTitle = rvTitle;
    this.tvSave = tvSave;
    this.tvSaveMore = tvSaveMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeasureNameAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeasureNameAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only contributes layout parameters. The explicit addView
    // follows and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_measure_name_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeasureNameAiBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in id.
    int id;
    // Lookups stop at the first null; with both rv_title and tv_save absent, only rv_title is
    // reported.
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // No lookup or null check is done for llBg: the root view is reused, and this cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout llBg = (RelativeLayout) rootView;

      id = R.id.ll_dialog;
      LinearLayout llDialog = rootView.findViewById(id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RecyclerView rvTitle = rootView.findViewById(id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_saveMore;
      TextView tvSaveMore = rootView.findViewById(id);
      if (tvSaveMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and llBg are passed as the same object, so the constructor stores the root twice.
      return new DialogMeasureNameAiBinding((RelativeLayout) rootView, etInput, ivAvatar, llBg,
          llDialog, rvTitle, tvSave, tvSaveMore, tvTitle);
    }
    // getResourceName converts the numeric id to its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
