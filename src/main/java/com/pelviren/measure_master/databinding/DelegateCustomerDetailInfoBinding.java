/*
 * Inflates the delegate_customer_detail_info layout, whose root is a SmartRefreshLayout, and keeps
 * typed references to it and twelve descendant views: six LinearLayouts and six TextViews. bind
 * checks each descendant by id and builds the binding only when all are present. The refreshLayout
 * field is not looked up but taken from the root itself, so rootView and refreshLayout refer to
 * the same object.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class DelegateCustomerDetailInfoBinding implements ViewBinding {
  /**
   * Same object as refreshLayout; getRoot returns it typed as SmartRefreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llIntentation;

  @NonNull
  public final LinearLayout llIntroduce;

  @NonNull
  public final LinearLayout llIntroducePhone;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llSource;

  /**
   * Public alias for the root; bind sets it from the root without any id lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvIntentation;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvIntroducePhone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSource;

  /**
   * bind passes the root twice, once as rootView and once as refreshLayout, after checking the
   * other twelve views for null.
   */
  private DelegateCustomerDetailInfoBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llIntentation,
      @NonNull LinearLayout llIntroduce, @NonNull LinearLayout llIntroducePhone,
      @NonNull LinearLayout llNote, @NonNull LinearLayout llSource,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvIntentation,
      @NonNull TextView tvIntroduce, @NonNull TextView tvIntroducePhone, @NonNull TextView tvName,
      @NonNull TextView tvNote, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.llAll = llAll;
    this.llIntentation = llIntentation;
    this.llIntroduce = llIntroduce;
    this.llIntroducePhone = llIntroducePhone;
    this.llNote = llNote;
    this.llSource = llSource;
    this.refreshLayout = refreshLayout;
    this.tvIntentation = tvIntentation;
    this.tvIntroduce = tvIntroduce;
    this.tvIntroducePhone = tvIntroducePhone;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCustomerDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCustomerDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true, addView attaches the root,
    // and parent must not be null.
    View root = inflater.inflate(R.layout.delegate_customer_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCustomerDetailInfoBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in this order, and the first null breaks out with id still holding its id. The
    // refreshLayout step in the middle does no lookup and cannot break, so it leaves id at
    // R.id.ll_source.
    missingId: {
      id = R.id.ll_all;
      LinearLayout llAll = (LinearLayout) rootView.findViewById(id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_intentation;
      LinearLayout llIntentation = (LinearLayout) rootView.findViewById(id);
      if (llIntentation == null) {
        break missingId;
      }

      id = R.id.ll_introduce;
      LinearLayout llIntroduce = (LinearLayout) rootView.findViewById(id);
      if (llIntroduce == null) {
        break missingId;
      }

      id = R.id.ll_introduce_phone;
      LinearLayout llIntroducePhone = (LinearLayout) rootView.findViewById(id);
      if (llIntroducePhone == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = (LinearLayout) rootView.findViewById(id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.ll_source;
      LinearLayout llSource = (LinearLayout) rootView.findViewById(id);
      if (llSource == null) {
        break missingId;
      }

      // Unlike the other fields, this is the root itself, cast to SmartRefreshLayout; a root of
      // another class throws ClassCastException here, before the text views are looked up.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // From here on, a missing view is reported by its own id; for example, if tv_note is absent,
      // the message ends in id/tv_note.
      id = R.id.tv_intentation;
      TextView tvIntentation = (TextView) rootView.findViewById(id);
      if (tvIntentation == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = (TextView) rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_introduce_phone;
      TextView tvIntroducePhone = (TextView) rootView.findViewById(id);
      if (tvIntroducePhone == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = (TextView) rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = (TextView) rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      // This second cast of the root repeats the one made for refreshLayout and succeeds whenever
      // that one did.
      return new DelegateCustomerDetailInfoBinding((SmartRefreshLayout) rootView, llAll,
          llIntentation, llIntroduce, llIntroducePhone, llNote, llSource, refreshLayout,
          tvIntentation, tvIntroduce, tvIntroducePhone, tvName, tvNote, tvSource);
    }
    // Only a break reaches this line, and the message names the full resource name of the failing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
