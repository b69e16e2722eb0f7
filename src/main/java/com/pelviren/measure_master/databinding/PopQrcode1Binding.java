/*
 * Binds the pop_qrcode_1 layout, giving typed access to two image views, three LinearLayout
 * containers and two text views under a LinearLayout root. The one-argument inflate calls the
 * three-argument one, which inflates, optionally attaches, then calls bind. bind finds the seven
 * children by ID in a fixed order. It throws NullPointerException naming the first ID it cannot
 * find.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class PopQrcode1Binding implements ViewBinding {
  /**
   * Returned by getRoot. Every public field below refers to a descendant found under this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag1;

  private PopQrcode1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrcode,
      @NonNull ImageView ivSave, @NonNull LinearLayout llContent, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llWechat, @NonNull TextView tvName, @NonNull TextView tvTag1) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.ivSave = ivSave;
    this.llContent = llContent;
    this.llSave = llSave;
    this.llWechat = llWechat;
    this.tvName = tvName;
    this.tvTag1 = tvTag1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopQrcode1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached, and the caller adds it
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopQrcode1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the root is added below instead. A true
    // flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_qrcode_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopQrcode1Binding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so after a break this names the view that was absent.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported when several are absent. Here iv_qrcode
      // is checked first.
      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = rootView.findViewById(id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      // Children are passed in constructor parameter order. A root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new PopQrcode1Binding((LinearLayout) rootView, ivQrcode, ivSave, llContent, llSave,
          llWechat, tvName, tvTag1);
    }
    // Fails with NullPointerException rather than returning null, so a caller either gets all
    // seven views or none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
