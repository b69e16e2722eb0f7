/*
 * Gives typed, final references to the views of the dialog_measure_name_set layout, so callers
 * never search the tree themselves. Both inflate overloads build the tree from that layout and
 * pass its root to bind, and bind can also wrap a tree inflated elsewhere. bind finds the views in
 * a fixed order, stops at the first one that is missing and throws naming it. Only when every view
 * is found does it call the private constructor. The root must be a RelativeLayout and serves both
 * as getRoot() and as llBg.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogMeasureNameSetBinding implements ViewBinding {
  /**
   * Root of the tree that bind received; getRoot() returns it, and llBg holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clInputBg;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final Guideline glView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Not looked up by id: bind stores the root itself here, so llBg and getRoot() are the same
   * view.
   */
  @NonNull
  public final RelativeLayout llBg;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final RecyclerView rvTitleName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeName;

  private DialogMeasureNameSetBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clInputBg, @NonNull EditText etInput, @NonNull Guideline glView,
      @NonNull CircleImageView ivAvatar, @NonNull RelativeLayout llBg,
      @NonNull LinearLayout llDialog, @NonNull RecyclerView rvTitle,
      @NonNull RecyclerView rvTitleName, @NonNull TextView tvSave, @NonNull TextView tvSaveMore,
      @NonNull TextView tvTitle, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.clInputBg = clInputBg;
    this.etInput = etInput;
    this.glView = glView;
    this.ivAvatar = ivAvatar;
    this.llBg = llBg;
    this.llDialog = llDialog;
    this.rvTitle = rvTitle;
    this.rvTitleName = rvTitleName;
    this.tvSave = tvSave;
    this.tvSaveMore = tvSaveMore;
    this.tvTitle = tvTitle;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeasureNameSetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeasureNameSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so parent is used only to build the root's layout
    // params; attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.dialog_measure_name_set, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeasureNameSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.cl_input_bg;
      ConstraintLayout clInputBg = rootView.findViewById(id);
      if (clInputBg == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.gl_view;
      Guideline glView = rootView.findViewById(id);
      if (glView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a RelativeLayout fails
      // here with ClassCastException rather than a missing-view error.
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

      id = R.id.rv_title_name;
      RecyclerView rvTitleName = rootView.findViewById(id);
      if (rvTitleName == null) {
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

      id = R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new DialogMeasureNameSetBinding((RelativeLayout) rootView, clInputBg, etInput, glView,
          ivAvatar, llBg, llDialog, rvTitle, rvTitleName, tvSave, tvSaveMore, tvTitle, tvTypeName);
    }
    // getResourceName turns the failing id into package:type/entry text. Because the lookups run
    // in order, only the first missing view is named: with both et_input and tv_save absent, the
    // message names et_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
