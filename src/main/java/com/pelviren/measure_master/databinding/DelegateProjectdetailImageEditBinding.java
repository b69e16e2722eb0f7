/*
 * Holds typed references to the views of the delegate_projectdetail_image_edit layout, rooted in a
 * LinearLayout. The inflate overloads create the tree and delegate to bind, which looks up seven
 * required ids in order and passes them to the private constructor. The first absent id stops bind
 * with a NullPointerException carrying that id's resource name. Every field is final and filled
 * once.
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

public final class DelegateProjectdetailImageEditBinding implements ViewBinding {
  /**
   * Root view, stored as LinearLayout because bind casts to that type before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSendgoodContent;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View view;

  private DelegateProjectdetailImageEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSendgoodContent, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull RecyclerView recycleView, @NonNull RelativeLayout rlTitle, @NonNull TextView tvSave,
      @NonNull View view) {
    this.rootView = rootView;
    this.etSendgoodContent = etSendgoodContent;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.recycleView = recycleView;
    this.rlTitle = rlTitle;
    this.tvSave = tvSave;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateProjectdetailImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload: the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateProjectdetailImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root. When
    // attachToParent is true, the root is added to parent afterwards, and bind runs on the layout
    // root in both cases.
    View root = inflater.inflate(R.layout.delegate_projectdetail_image_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateProjectdetailImageEditBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so when a check fails id still names the view that
      // was not found.
      id = R.id.et_sendgood_content;
      EditText etSendgoodContent = rootView.findViewById(id);
      if (etSendgoodContent == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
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

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Runs only if none of the seven checks broke out; the cast of rootView throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new DelegateProjectdetailImageEditBinding((LinearLayout) rootView, etSendgoodContent,
          ivAdd, ivBack, recycleView, rlTitle, tvSave, view);
    }
    // For example, if every view but tv_save is found, id holds tv_save, and the exception text
    // ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
