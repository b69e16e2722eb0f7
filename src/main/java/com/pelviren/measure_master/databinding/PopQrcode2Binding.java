/*
 * Binds the pop_qrcode_2 layout with the same seven child fields, types and lookup order as
 * PopQrcode1Binding, under a LinearLayout root. inflate creates the tree and passes it to bind.
 * bind resolves each child by ID and returns a binding only if every one is present. Otherwise it
 * throws, naming the first ID that came back null.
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

public final class PopQrcode2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that was passed to bind.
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

  private PopQrcode2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrcode,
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
  public static PopQrcode2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopQrcode2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. addView below attaches it only on request, which
    // fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.pop_qrcode_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopQrcode2Binding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID so the error message after a break names the exact missing
    // view.
    int id;
    missingId: {
      // The first null result ends the search. For example, if iv_save and tv_name were both
      // absent, only iv_save would be reported.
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

      // Only reached when all seven lookups succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new PopQrcode2Binding((LinearLayout) rootView, ivQrcode, ivSave, llContent, llSave,
          llWechat, tvName, tvTag1);
    }
    // getResourceName gives the full package:id/entry name for the failing ID, used as the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
