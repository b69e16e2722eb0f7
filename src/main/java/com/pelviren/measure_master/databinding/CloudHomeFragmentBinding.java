/*
 * Gives typed access to fifteen views of the cloud_home_fragment layout, including a RecyclerView,
 * a SmartRefreshLayout and a search EditText. A caller either inflates the layout through inflate
 * or wraps an existing view with bind; both paths end in bind, which resolves every view by id
 * before the private constructor stores them, so an instance never holds a null view.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class CloudHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout allBtn;

  @NonNull
  public final RecyclerView dataRc;

  @NonNull
  public final RelativeLayout hotBtn;

  @NonNull
  public final ImageView hotDownImage;

  @NonNull
  public final TextView hotText;

  @NonNull
  public final RelativeLayout mineBtn;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RelativeLayout styleBtn;

  @NonNull
  public final RelativeLayout typeBtn;

  @NonNull
  public final ImageView typeImageDown;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final LinearLayout videoBtn;

  /**
   * Private so that instances come only from bind, after each view has passed its null check.
   */
  private CloudHomeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allBtn, @NonNull RecyclerView dataRc,
      @NonNull RelativeLayout hotBtn, @NonNull ImageView hotDownImage, @NonNull TextView hotText,
      @NonNull RelativeLayout mineBtn, @NonNull EditText searchEdit, @NonNull TextView searchText,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RelativeLayout styleBtn,
      @NonNull RelativeLayout typeBtn, @NonNull ImageView typeImageDown, @NonNull TextView typeText,
      @NonNull LinearLayout videoBtn) {
    this.rootView = rootView;
    this.allBtn = allBtn;
    this.dataRc = dataRc;
    this.hotBtn = hotBtn;
    this.hotDownImage = hotDownImage;
    this.hotText = hotText;
    this.mineBtn = mineBtn;
    this.searchEdit = searchEdit;
    this.searchText = searchText;
    this.smartRefreshLayout = smartRefreshLayout;
    this.styleBtn = styleBtn;
    this.typeBtn = typeBtn;
    this.typeImageDown = typeImageDown;
    this.typeText = typeText;
    this.videoBtn = videoBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens separately below, so
    // passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.cloud_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudHomeFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so when a view is missing and control breaks
      // out, id still names that view. Example: if hot_btn is absent, all_btn and data_rc succeed,
      // id holds R.id.hot_btn, and the error names that id.
      id = R.id.all_btn;
      RelativeLayout allBtn = rootView.findViewById(id);
      if (allBtn == null) {
        break missingId;
      }

      id = R.id.data_rc;
      RecyclerView dataRc = rootView.findViewById(id);
      if (dataRc == null) {
        break missingId;
      }

      id = R.id.hot_btn;
      RelativeLayout hotBtn = rootView.findViewById(id);
      if (hotBtn == null) {
        break missingId;
      }

      id = R.id.hot_down_image;
      ImageView hotDownImage = rootView.findViewById(id);
      if (hotDownImage == null) {
        break missingId;
      }

      id = R.id.hot_text;
      TextView hotText = rootView.findViewById(id);
      if (hotText == null) {
        break missingId;
      }

      id = R.id.mine_btn;
      RelativeLayout mineBtn = rootView.findViewById(id);
      if (mineBtn == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.style_btn;
      RelativeLayout styleBtn = rootView.findViewById(id);
      if (styleBtn == null) {
        break missingId;
      }

      id = R.id.type_btn;
      RelativeLayout typeBtn = rootView.findViewById(id);
      if (typeBtn == null) {
        break missingId;
      }

      id = R.id.type_image_down;
      ImageView typeImageDown = rootView.findViewById(id);
      if (typeImageDown == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.video_btn;
      LinearLayout videoBtn = rootView.findViewById(id);
      if (videoBtn == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a RelativeLayout; any other root type
      // throws ClassCastException.
      return new CloudHomeFragmentBinding((RelativeLayout) rootView, allBtn, dataRc, hotBtn,
          hotDownImage, hotText, mineBtn, searchEdit, searchText, smartRefreshLayout, styleBtn,
          typeBtn, typeImageDown, typeText, videoBtn);
    }
    // Reached only by a break; builds the message from the missing view's resource name and throws
    // NullPointerException rather than returning a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
