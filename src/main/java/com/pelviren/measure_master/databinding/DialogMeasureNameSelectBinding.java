/*
 * Holds typed references to the views of the dialog_measure_name_select layout: a RelativeLayout
 * root, a ConstraintLayout clSkip, an EditText, a CircleImageView, a LinearLayout, a RecyclerView
 * and five TextViews. bind resolves ten children by id in field order. llBg is the root itself
 * rather than a looked-up child, so llBg and getRoot return the same view. The holder exists only
 * when every lookup succeeds; otherwise bind throws a NullPointerException naming the first absent
 * id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogMeasureNameSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clSkip;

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
  public final TextView tvSelected;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root and llBg as separate parameters, although bind passes the same object for both.
   */
  private DialogMeasureNameSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clSkip, @NonNull EditText etInput,
      @NonNull CircleImageView ivAvatar, @NonNull RelativeLayout llBg,
      @NonNull LinearLayout llDialog, @NonNull RecyclerView rvTitle, @NonNull TextView tvSave,
      @NonNull TextView tvSaveMore, @NonNull TextView tvSelected, @NonNull TextView tvSkip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clSkip = clSkip;
    this.etInput = etInput;
    this.ivAvatar = ivAvatar;
    this.llBg = llBg;
    this.llDialog = llDialog;
    this.rvTitle = rvTitle;
    this.tvSave = tvSave;
    this.tvSaveMore = tvSaveMore;
    this.tvSelected = tvSelected;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeasureNameSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeasureNameSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout parameters. Attaching is done by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_measure_name_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeasureNameSelectBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in id.
    int id;
    // The first lookup is cl_skip, so a layout missing that and any later view reports only
    // cl_skip.
    missingId: {
      id = R.id.cl_skip;
      ConstraintLayout clSkip = rootView.findViewById(id);
      if (clSkip == null) {
        break missingId;
      }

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

      // llBg skips the lookup and null check: it is the root cast to RelativeLayout, and the cast
      // throws ClassCastException for any other root type.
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

      id = R.id.tv_selected;
      TextView tvSelected = rootView.findViewById(id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root object fills both the rootView and llBg parameters.
      return new DialogMeasureNameSelectBinding((RelativeLayout) rootView, clSkip, etInput, ivAvatar,
          llBg, llDialog, rvTitle, tvSave, tvSaveMore, tvSelected, tvSkip, tvTitle);
    }
    // getResourceName maps the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
