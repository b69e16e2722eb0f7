/*
 * Holds typed references to the sixteen children of the delegate_cave_child_design layout, plus
 * its RelativeLayout root, so callers reach those views through fields rather than repeated
 * lookups. Both inflate methods end in bind, and a caller that already has the inflated view can
 * call bind directly. bind resolves every child by id before it builds the object, so a returned
 * binding has all fields set. A layout that lacks any one of them makes bind throw instead of
 * returning. The fields are final and are assigned once in the private constructor, which only
 * bind calls.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateCaveChildDesignBinding implements ViewBinding {
  /**
   * Root of the layout, which getRoot returns; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLinkEdit;

  @NonNull
  public final Button btnLinkSave;

  @NonNull
  public final EditText etLink;

  @NonNull
  public final ImageView ivDesign;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEditLink;

  @NonNull
  public final LinearLayout llShowLink;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlUpload;

  @NonNull
  public final TextView tvCheckLink;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvReupload;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  private DelegateCaveChildDesignBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLinkEdit, @NonNull Button btnLinkSave, @NonNull EditText etLink,
      @NonNull ImageView ivDesign, @NonNull ImageView ivEmpty, @NonNull LinearLayout llEditLink,
      @NonNull LinearLayout llShowLink, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlEmpty, @NonNull RelativeLayout rlUpload,
      @NonNull TextView tvCheckLink, @NonNull TextView tvDelete, @NonNull TextView tvLink,
      @NonNull TextView tvReupload, @NonNull TextView tvTag1, @NonNull TextView tvTag2) {
    this.rootView = rootView;
    this.btnLinkEdit = btnLinkEdit;
    this.btnLinkSave = btnLinkSave;
    this.etLink = etLink;
    this.ivDesign = ivDesign;
    this.ivEmpty = ivEmpty;
    this.llEditLink = llEditLink;
    this.llShowLink = llShowLink;
    this.rlContent = rlContent;
    this.rlEmpty = rlEmpty;
    this.rlUpload = rlUpload;
    this.tvCheckLink = tvCheckLink;
    this.tvDelete = tvDelete;
    this.tvLink = tvLink;
    this.tvReupload = tvReupload;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
  }

  /**
   * Returns the same object bind received, typed as RelativeLayout so callers can use its layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container from which to build layout params for the
   * root, and nothing is attached.
   */
  @NonNull
  public static DelegateCaveChildDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; a non-null parent still lets it build the root's
   * layout params, and attaching happens separately below.
   */
  @NonNull
  public static DelegateCaveChildDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_cave_child_design, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so this works on any view tree holding
   * these ids, whether or not it was inflated here. The root itself must be a RelativeLayout or
   * the final cast throws ClassCastException.
   */
  @NonNull
  public static DelegateCaveChildDesignBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves this labeled block with id still holding the id that failed. For example, if
    // ll_edit_link is absent, the five earlier lookups succeed, id is set to R.id.ll_edit_link,
    // and the break skips straight to building the error message from that id.
    missingId: {
      id = R.id.btn_link_edit;
      Button btnLinkEdit = rootView.findViewById(id);
      if (btnLinkEdit == null) {
        break missingId;
      }

      id = R.id.btn_link_save;
      Button btnLinkSave = rootView.findViewById(id);
      if (btnLinkSave == null) {
        break missingId;
      }

      id = R.id.et_link;
      EditText etLink = rootView.findViewById(id);
      if (etLink == null) {
        break missingId;
      }

      id = R.id.iv_design;
      ImageView ivDesign = rootView.findViewById(id);
      if (ivDesign == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_edit_link;
      LinearLayout llEditLink = rootView.findViewById(id);
      if (llEditLink == null) {
        break missingId;
      }

      id = R.id.ll_show_link;
      LinearLayout llShowLink = rootView.findViewById(id);
      if (llShowLink == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rl_upload;
      RelativeLayout rlUpload = rootView.findViewById(id);
      if (rlUpload == null) {
        break missingId;
      }

      id = R.id.tv_check_link;
      TextView tvCheckLink = rootView.findViewById(id);
      if (tvCheckLink == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_reupload;
      TextView tvReupload = rootView.findViewById(id);
      if (tvReupload == null) {
        break missingId;
      }

      id = R.id.tv_tag_1;
      TextView tvTag1 = rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag_2;
      TextView tvTag2 = rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found their view.
      return new DelegateCaveChildDesignBinding((RelativeLayout) rootView, btnLinkEdit, btnLinkSave,
          etLink, ivDesign, ivEmpty, llEditLink, llShowLink, rlContent, rlEmpty, rlUpload,
          tvCheckLink, tvDelete, tvLink, tvReupload, tvTag1, tvTag2);
    }
    // Converts the numeric id into its package:type/entry resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
