/*
 * Holds typed references to the views of the dialog_map_project layout: a RelativeLayout root, an
 * ImageView, a LinearLayout and five TextViews, among them ivChaoqi3. The inflate overloads pass
 * the inflated root to bind, which finds each child by id in field order. The holder is built only
 * when all seven are present; otherwise bind throws naming the first absent id. After construction
 * the public final fields and getRoot always return the same view objects.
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
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DialogMapProjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivChaoqi3;

  @NonNull
  public final ImageView ivMapThumb;

  @NonNull
  public final LinearLayout llMapProjectDetail;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvConnet;

  @NonNull
  public final TextView tvPhonetitle;

  @NonNull
  public final TextView tvProjectName;

  private DialogMapProjectBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivChaoqi3,
      @NonNull ImageView ivMapThumb, @NonNull LinearLayout llMapProjectDetail,
      @NonNull TextView tvArea, @NonNull TextView tvConnet, @NonNull TextView tvPhonetitle,
      @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.ivChaoqi3 = ivChaoqi3;
    this.ivMapThumb = ivMapThumb;
    this.llMapProjectDetail = llMapProjectDetail;
    this.tvArea = tvArea;
    this.tvConnet = tvConnet;
    this.tvPhonetitle = tvPhonetitle;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so that the parent, when given, only supplies layout parameters.
    // Adding to the parent is done separately and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_map_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapProjectBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in id.
    int id;
    // Because lookups stop at the first null, a layout lacking both tv_area and tv_phonetitle
    // reports only tv_area.
    missingId: {
      id = R.id.iv_chaoqi_3;
      TextView ivChaoqi3 = rootView.findViewById(id);
      if (ivChaoqi3 == null) {
        break missingId;
      }

      id = R.id.iv_map_thumb;
      ImageView ivMapThumb = rootView.findViewById(id);
      if (ivMapThumb == null) {
        break missingId;
      }

      id = R.id.ll_map_project_detail;
      LinearLayout llMapProjectDetail = rootView.findViewById(id);
      if (llMapProjectDetail == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_connet;
      TextView tvConnet = rootView.findViewById(id);
      if (tvConnet == null) {
        break missingId;
      }

      id = R.id.tv_phonetitle;
      TextView tvPhonetitle = rootView.findViewById(id);
      if (tvPhonetitle == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      // The root is cast, not looked up, and must be a RelativeLayout or this throws
      // ClassCastException.
      return new DialogMapProjectBinding((RelativeLayout) rootView, ivChaoqi3, ivMapThumb,
          llMapProjectDetail, tvArea, tvConnet, tvPhonetitle, tvProjectName);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
