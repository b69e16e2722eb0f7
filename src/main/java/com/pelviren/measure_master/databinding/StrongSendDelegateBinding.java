/*
 * Binds the strong_send_delegate layout's twenty-five child views to public fields, typed as edit
 * texts, text views, image views, recycler views and nested layouts. inflate builds the layout
 * from resources and passes its root to bind, which looks the views up one by one in a fixed
 * order. The constructor runs only once all of them are found, so no field of a returned binding
 * is null. Several views come in pairs, where one field has a Pick suffix and the other does not,
 * and each is found under its own id. The layout therefore has to contain both members of every
 * pair.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class StrongSendDelegateBinding implements ViewBinding {
  /**
   * Returned by getRoot and never looked up by id; bind takes it as the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentPick;

  @NonNull
  public final RecyclerView dataRc;

  @NonNull
  public final RecyclerView dataRcPick;

  @NonNull
  public final TextView getAddress;

  @NonNull
  public final EditText goodEdit;

  @NonNull
  public final ImageView installUpload;

  @NonNull
  public final ImageView installUploadPick;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView noteDelete;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final ImageView noteImg;

  /**
   * A nested container found by id like the other children; it is a different view from the root
   * even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout noteImgRl;

  @NonNull
  public final TextView noteUpload;

  @NonNull
  public final EditText numberEdit;

  @NonNull
  public final LinearLayout pickLy;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView sendImage;

  @NonNull
  public final ImageView sendImagePick;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titlePick;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers have no subclass methods on it without a cast of their own.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to build a binding. Many parameters share a type, for example
   * eleven TextViews, so argument order is what ties each field to its view.
   */
  private StrongSendDelegateBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText addressEdit, @NonNull TextView content, @NonNull TextView contentPick,
      @NonNull RecyclerView dataRc, @NonNull RecyclerView dataRcPick, @NonNull TextView getAddress,
      @NonNull EditText goodEdit, @NonNull ImageView installUpload,
      @NonNull ImageView installUploadPick, @NonNull ImageView ivBack,
      @NonNull ImageView noteDelete, @NonNull EditText noteEdit, @NonNull ImageView noteImg,
      @NonNull RelativeLayout noteImgRl, @NonNull TextView noteUpload,
      @NonNull EditText numberEdit, @NonNull LinearLayout pickLy, @NonNull RelativeLayout rlTitle,
      @NonNull ImageView sendImage, @NonNull ImageView sendImagePick, @NonNull TextView title,
      @NonNull TextView titlePick, @NonNull TextView tvSave, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.addressEdit = addressEdit;
    this.content = content;
    this.contentPick = contentPick;
    this.dataRc = dataRc;
    this.dataRcPick = dataRcPick;
    this.getAddress = getAddress;
    this.goodEdit = goodEdit;
    this.installUpload = installUpload;
    this.installUploadPick = installUploadPick;
    this.ivBack = ivBack;
    this.noteDelete = noteDelete;
    this.noteEdit = noteEdit;
    this.noteImg = noteImg;
    this.noteImgRl = noteImgRl;
    this.noteUpload = noteUpload;
    this.numberEdit = numberEdit;
    this.pickLy = pickLy;
    this.rlTitle = rlTitle;
    this.sendImage = sendImage;
    this.sendImagePick = sendImagePick;
    this.title = title;
    this.titlePick = titlePick;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrongSendDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrongSendDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only to get matching layout params. Attaching is left to the next step,
    // so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.strong_send_delegate, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrongSendDelegateBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.address_edit;
      // findViewById searches rootView and all of its descendants. The generic result is cast on
      // assignment, so a view of a different class under this id throws ClassCastException rather
      // than breaking out.
      EditText addressEdit = rootView.findViewById(id);
      if (addressEdit == null) {
        break missingId;
      }

      // R.id values are shared across the app, so the content, data_rc, install_upload and title
      // ids looked up here are the same ints used by other bindings in this package.
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_pick;
      TextView contentPick = rootView.findViewById(id);
      if (contentPick == null) {
        break missingId;
      }

      id = R.id.data_rc;
      RecyclerView dataRc = rootView.findViewById(id);
      if (dataRc == null) {
        break missingId;
      }

      id = R.id.data_rc_pick;
      RecyclerView dataRcPick = rootView.findViewById(id);
      if (dataRcPick == null) {
        break missingId;
      }

      id = R.id.get_address;
      TextView getAddress = rootView.findViewById(id);
      if (getAddress == null) {
        break missingId;
      }

      id = R.id.good_edit;
      EditText goodEdit = rootView.findViewById(id);
      if (goodEdit == null) {
        break missingId;
      }

      id = R.id.install_upload;
      ImageView installUpload = rootView.findViewById(id);
      if (installUpload == null) {
        break missingId;
      }

      // The Pick-suffixed lookups are separate from their unsuffixed partners. A layout that held
      // only install_upload would break out here.
      id = R.id.install_upload_pick;
      ImageView installUploadPick = rootView.findViewById(id);
      if (installUploadPick == null) {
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

      id = R.id.number_edit;
      EditText numberEdit = rootView.findViewById(id);
      if (numberEdit == null) {
        break missingId;
      }

      id = R.id.pick_ly;
      LinearLayout pickLy = rootView.findViewById(id);
      if (pickLy == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.send_image;
      ImageView sendImage = rootView.findViewById(id);
      if (sendImage == null) {
        break missingId;
      }

      id = R.id.send_image_pick;
      ImageView sendImagePick = rootView.findViewById(id);
      if (sendImagePick == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_pick;
      TextView titlePick = rootView.findViewById(id);
      if (titlePick == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Any view class passes this lookup, because the target type is plain View and no narrowing
      // cast can fail.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Swapping two arguments of the same type, such as title and titlePick, would still compile
      // but would wire each field to the wrong view.
      return new StrongSendDelegateBinding((RelativeLayout) rootView, addressEdit, content,
          contentPick, dataRc, dataRcPick, getAddress, goodEdit, installUpload, installUploadPick,
          ivBack, noteDelete, noteEdit, noteImg, noteImgRl, noteUpload, numberEdit, pickLy, rlTitle,
          sendImage, sendImagePick, title, titlePick, tvSave, tvTitle, view);
    }
    // Only the first missing id is reported, since later ids are never checked. For example, if
    // note_img_rl is absent, id is R.id.note_img_rl even if tv_save is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
