/*
 * Holds direct references to the five views of the cloud_edit_shop_dialog layout, found by id
 * under a RelativeLayout root.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class CloudEditShopDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView knowBtn;

  @NonNull
  public final TextView knowCommit;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvContent;

  private CloudEditShopDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView knowBtn,
      @NonNull TextView knowCommit, @NonNull LinearLayout ly, @NonNull RelativeLayout title,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.knowBtn = knowBtn;
    this.knowCommit = knowCommit;
    this.ly = ly;
    this.title = title;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudEditShopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudEditShopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so parent must be non-null
    // whenever attachToParent is true; the parent still supplies layout params during inflation.
    View root = inflater.inflate(R.layout.cloud_edit_shop_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudEditShopDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Views are looked up in a fixed order; the first one missing stops the search, and its id
      // is the one reported.
      id = R.id.know_btn;
      TextView knowBtn = rootView.findViewById(id);
      if (knowBtn == null) {
        break missingId;
      }

      id = R.id.know_commit;
      TextView knowCommit = rootView.findViewById(id);
      if (knowCommit == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayout ly = rootView.findViewById(id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new CloudEditShopDialogBinding((RelativeLayout) rootView, knowBtn, knowCommit, ly,
          title, tvContent);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
