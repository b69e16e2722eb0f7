/*
 * Binds the strong_install_delegate layout under a RelativeLayout root to eleven children: a
 * RecyclerView, an EditText, image views, text views, RelativeLayouts and one untyped View.
 * inflate creates the view tree and hands the root to bind. bind looks up each child by id and
 * either returns an instance with every field set or throws, naming the first id that was not
 * found. The private constructor only assigns fields, so all checks live in bind.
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

public final class StrongInstallDelegateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checkBtn;

  @NonNull
  public final RecyclerView dataRc;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView noteDelete;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final ImageView noteImg;

  @NonNull
  public final RelativeLayout noteImgRl;

  @NonNull
  public final TextView noteUpload;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View view;

  private StrongInstallDelegateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView checkBtn, @NonNull RecyclerView dataRc, @NonNull ImageView ivBack,
      @NonNull ImageView noteDelete, @NonNull EditText noteEdit, @NonNull ImageView noteImg,
      @NonNull RelativeLayout noteImgRl, @NonNull TextView noteUpload,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvSave, @NonNull View view) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.dataRc = dataRc;
    this.ivBack = ivBack;
    this.noteDelete = noteDelete;
    this.noteEdit = noteEdit;
    this.noteImg = noteImg;
    this.noteImgRl = noteImgRl;
    this.noteUpload = noteUpload;
    this.rlTitle = rlTitle;
    this.tvSave = tvSave;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrongInstallDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrongInstallDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that its own root is what comes back, and it is added
    // to parent afterwards only on request. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.strong_install_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrongInstallDelegateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById covers the root and all its descendants, so nested views such as note_edit
      // are found as long as they sit somewhere in the tree.
      id = R.id.check_btn;
      TextView checkBtn = rootView.findViewById(id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.data_rc;
      // The implicit cast in this assignment throws ClassCastException if the view with this id is
      // not a RecyclerView; only a null result takes the break path.
      RecyclerView dataRc = rootView.findViewById(id);
      if (dataRc == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.note_delete;
      ImageView noteDelete = rootView.findViewById(id);
      if (noteDelete == null) {
        break missingId;
      }

      id = R.id.note_edit;
      EditText noteEdit = rootView.findViewById(id);
      if (noteEdit == null) {
        break missingId;
      }

      id = R.id.note_img;
      ImageView noteImg = rootView.findViewById(id);
      if (noteImg == null) {
        break missingId;
      }

      id = R.id.note_img_rl;
      RelativeLayout noteImgRl = rootView.findViewById(id);
      if (noteImgRl == null) {
        break missingId;
      }

      id = R.id.note_upload;
      TextView noteUpload = rootView.findViewById(id);
      if (noteUpload == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Kept as plain View, so this check fails only when no view has the id, whatever its type.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // At this point all eleven references are non-null; the root cast still needs a
      // RelativeLayout at the top of the layout.
      return new StrongInstallDelegateBinding((RelativeLayout) rootView, checkBtn, dataRc, ivBack,
          noteDelete, noteEdit, noteImg, noteImgRl, noteUpload, rlTitle, tvSave, view);
    }
    // The int id left by the break is turned into its resource name; e.g. if check_btn exists but
    // data_rc does not, data_rc is named, and views checked later are not looked up at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
