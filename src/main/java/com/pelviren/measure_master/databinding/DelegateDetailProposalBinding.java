/*
 * Holds typed references to the views of the delegate_detail_proposal layout, whose top element is
 * a LinearLayout and which includes a PDF viewer. Either inflate overload builds the tree and
 * passes it to bind, which finds eight child ids in order, casts each, and builds the binding; the
 * first absent id aborts with an exception naming it.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.pelviren.measure_master.R;

public final class DelegateDetailProposalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final PDFView pdfView;

  /**
   * A child RelativeLayout found by id, separate from the LinearLayout returned by getRoot().
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view;

  private DelegateDetailProposalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivImage, @NonNull ImageView ivMore, @NonNull PDFView pdfView,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlTitle, @NonNull TextView tvName,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivMore = ivMore;
    this.pdfView = pdfView;
    this.rlRoot = rlRoot;
    this.rlTitle = rlTitle;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDetailProposalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDetailProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding, false is forced so bind receives the inflated root itself; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.delegate_detail_proposal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDetailProposalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      // PDFView comes from the PDF viewer library imported above; the layout must use that class
      // for this id or the cast throws ClassCastException.
      id = R.id.pdfView;
      PDFView pdfView = (PDFView) rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = (RelativeLayout) rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so bind requires a LinearLayout at the top of
      // the tree.
      return new DelegateDetailProposalBinding((LinearLayout) rootView, ivBack, ivImage, ivMore,
          pdfView, rlRoot, rlTitle, tvName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the last attempted lookup, so the message names the first missing view in the
    // order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
