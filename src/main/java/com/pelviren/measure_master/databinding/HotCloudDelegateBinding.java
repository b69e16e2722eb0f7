/*
 * Gives typed access to the ten child views of the hot_cloud_delegate layout, using the same path
 * as the other bindings. inflate builds the tree from that layout and hands its root to bind. bind
 * looks up each id in turn and creates the binding only if all ten are found. A missing view stops
 * it with an exception naming that id. The root must be a LinearLayout.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class HotCloudDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collectBtn;

  @NonNull
  public final TextView collectNum;

  /**
   * Only the reference is held; nothing here sets an adapter or layout manager, so the caller has
   * to attach both before items appear.
   */
  @NonNull
  public final RecyclerView dataRc;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final LinearLayout hotBtn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView name;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView searchText;

  /**
   * Declared as the refresh library's SmartRefreshLayout, so the view with this id must be that
   * class or a subclass, or the typed lookup in bind fails with a cast error.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private HotCloudDelegateBinding(@NonNull LinearLayout rootView, @NonNull TextView collectBtn,
      @NonNull TextView collectNum, @NonNull RecyclerView dataRc, @NonNull ImageView firstImage,
      @NonNull LinearLayout hotBtn, @NonNull ImageView ivBack, @NonNull TextView name,
      @NonNull EditText searchEdit, @NonNull TextView searchText,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.collectBtn = collectBtn;
    this.collectNum = collectNum;
    this.dataRc = dataRc;
    this.firstImage = firstImage;
    this.hotBtn = hotBtn;
    this.ivBack = ivBack;
    this.name = name;
    this.searchEdit = searchEdit;
    this.searchText = searchText;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotCloudDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotCloudDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets the parent's LayoutParams and
    // inflate still returns the layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.hot_cloud_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotCloudDelegateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the return; only the first missing id,
    // in the order below, reaches the message.
    missingId: {
      id = R.id.collect_btn;
      TextView collectBtn = rootView.findViewById(id);
      if (collectBtn == null) {
        break missingId;
      }

      id = R.id.collect_num;
      TextView collectNum = rootView.findViewById(id);
      if (collectNum == null) {
        break missingId;
      }

      id = R.id.data_rc;
      RecyclerView dataRc = rootView.findViewById(id);
      if (dataRc == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.hot_btn;
      LinearLayout hotBtn = rootView.findViewById(id);
      if (hotBtn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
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

      // Reached only when all ten lookups succeed; the cast fails if the layout's root is not a
      // LinearLayout.
      return new HotCloudDelegateBinding((LinearLayout) rootView, collectBtn, collectNum, dataRc,
          firstImage, hotBtn, ivBack, name, searchEdit, searchText, smartRefreshLayout);
    }
    // For example, this yields "com.pelviren.measure_master:id/search_edit" when that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
