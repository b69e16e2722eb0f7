/*
 * Binds the delegate_e_book_make layout through plain view lookup, without data binding. bind
 * finds eight child views by id under the root and stores them, with the root, in final fields. It
 * throws as soon as any view is absent, so every inflate path yields either a fully populated
 * holder or an exception. The inflate overloads inflate the layout and then call bind.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateEBookMakeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addImgBtn;

  @NonNull
  public final RecyclerView dataRc;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView save;

  @NonNull
  public final RelativeLayout selectCollect;

  @NonNull
  public final RelativeLayout selectUpload;

  @NonNull
  public final View topView;

  private DelegateEBookMakeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addImgBtn, @NonNull RecyclerView dataRc, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitle, @NonNull TextView save,
      @NonNull RelativeLayout selectCollect, @NonNull RelativeLayout selectUpload,
      @NonNull View topView) {
    this.rootView = rootView;
    this.addImgBtn = addImgBtn;
    this.dataRc = dataRc;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.save = save;
    this.selectCollect = selectCollect;
    this.selectUpload = selectUpload;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateEBookMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateEBookMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false so the parent only supplies layout parameters. The root is
    // added afterwards only when requested; a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.delegate_e_book_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateEBookMakeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view that was not
    // found. Lookups run in field order and stop at the first absent view.
    missingId: {
      id = R.id.add_img_btn;
      LinearLayout addImgBtn = rootView.findViewById(id);
      if (addImgBtn == null) {
        break missingId;
      }

      id = R.id.data_rc;
      RecyclerView dataRc = rootView.findViewById(id);
      if (dataRc == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.select_collect;
      RelativeLayout selectCollect = rootView.findViewById(id);
      if (selectCollect == null) {
        break missingId;
      }

      id = R.id.select_upload;
      RelativeLayout selectUpload = rootView.findViewById(id);
      if (selectUpload == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new DelegateEBookMakeBinding((RelativeLayout) rootView, addImgBtn, dataRc, ivBack,
          rlTitle, save, selectCollect, selectUpload, topView);
    }
    // Example: if the save view is absent, the block breaks with id equal to R.id.save, and
    // getResourceName gives its full name in package:id/save form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
