/*
 * Binds the dialog_cloud_share_new layout: a LinearLayout root holding five ImageViews, four shape
 * layouts from the com.hjq.shape library and four TextViews. inflate builds the tree from the
 * layout resource and forwards the root to bind. bind fetches each of the thirteen children by id
 * in the order of the fields below, and either builds the binding with all of them or throws for
 * the first one that is absent. After construction the fields are final, so code that fills the
 * dialog reads them directly and does not search the tree again.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.pelviren.measure_master.R;

public final class DialogCloudShareNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgQR;

  /**
   * llDownload, llTimeline and llWechat are ShapeLinearLayout and llTop is ShapeConstraintLayout;
   * bind looks them up with these exact types.
   */
  @NonNull
  public final ShapeLinearLayout llDownload;

  @NonNull
  public final ShapeLinearLayout llTimeline;

  @NonNull
  public final ShapeConstraintLayout llTop;

  @NonNull
  public final ShapeLinearLayout llWechat;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so instances come only from bind, which checks every argument for null first.
   */
  private DialogCloudShareNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imgHead, @NonNull ImageView imgQR,
      @NonNull ShapeLinearLayout llDownload, @NonNull ShapeLinearLayout llTimeline,
      @NonNull ShapeConstraintLayout llTop, @NonNull ShapeLinearLayout llWechat,
      @NonNull TextView tvAdd, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imgHead = imgHead;
    this.imgQR = imgQR;
    this.llDownload = llDownload;
    this.llTimeline = llTimeline;
    this.llTop = llTop;
    this.llWechat = llWechat;
    this.tvAdd = tvAdd;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloudShareNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloudShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation instead of being passed to the inflater; when it
    // is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_cloud_share_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloudShareNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the error.
    int id;
    // The labelled block turns thirteen null checks into one exit: the first absent view breaks
    // out with id set to it. For instance, if llTimeline is absent, the seven earlier lookups have
    // succeeded, id is R.id.llTimeline, and llTop onward are skipped.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imgHead;
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imgQR;
      ImageView imgQR = rootView.findViewById(id);
      if (imgQR == null) {
        break missingId;
      }

      id = R.id.llDownload;
      // findViewById is generic, so this assignment casts to ShapeLinearLayout; a view with this
      // id but another class throws a ClassCastException instead of breaking out.
      ShapeLinearLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.llTimeline;
      ShapeLinearLayout llTimeline = rootView.findViewById(id);
      if (llTimeline == null) {
        break missingId;
      }

      id = R.id.llTop;
      // Unlike the three ShapeLinearLayout fields, llTop must be a ShapeConstraintLayout, so the
      // view with this id must have that class.
      ShapeConstraintLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llWechat;
      ShapeLinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new DialogCloudShareNewBinding((LinearLayout) rootView, imageView, imageView2,
          imageView3, imgHead, imgQR, llDownload, llTimeline, llTop, llWechat, tvAdd, tvContent,
          tvName, tvPhone);
    }
    // Only a missing view reaches this line; it resolves the stored id to its resource name so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
