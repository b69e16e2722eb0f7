/*
 * Binds the eight required views of the delegate_playbill_share layout to typed, final fields. The
 * inflate overloads inflate the layout and call bind, and bind checks each id in a fixed order,
 * throwing with the resource name of the first one it cannot find. Only after all eight are found
 * does bind call the private constructor, which needs the root to be a LinearLayout.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.widget.RoundRectLayout;

public final class DelegatePlaybillShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * Typed as RoundRectLayout, so the view with id rl_content must be that class or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundRectLayout rlContent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  /**
   * Called only from bind. ivBack, ivImage and ivQrcode share the ImageView type, and tvTag1 and
   * tvTag2 share TextView, so the argument order must match the call in bind.
   */
  private DelegatePlaybillShareBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ImageView ivBack, @NonNull ImageView ivImage, @NonNull ImageView ivQrcode,
      @NonNull RoundRectLayout rlContent, @NonNull RelativeLayout rlTitle, @NonNull TextView tvTag1,
      @NonNull TextView tvTag2) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivQrcode = ivQrcode;
    this.rlContent = rlContent;
    this.rlTitle = rlTitle;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePlaybillShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root returns detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePlaybillShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With the attach flag false, inflate returns the
    // layout root that bind must search.
    View root = inflater.inflate(R.layout.delegate_playbill_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This runs after the optional attach, so an exception here leaves the root already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DelegatePlaybillShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before the lookup so that the error path below can name whichever view
      // was missing.
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RoundRectLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new DelegatePlaybillShareBinding((LinearLayout) rootView, btnSave, ivBack, ivImage,
          ivQrcode, rlContent, rlTitle, tvTag1, tvTag2);
    }
    // For example, if only tv_tag2, the last id checked, is absent, seven lookups succeed first
    // and the message names tv_tag2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
