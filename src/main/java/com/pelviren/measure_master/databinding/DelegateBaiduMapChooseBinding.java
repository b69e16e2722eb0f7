/*
 * Holds typed references to the views of the delegate_baidu_map_choose layout, so callers reach
 * the search box, map, result list and buttons without looking them up again. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves each required child by id in a
 * fixed order and stops at the first one it cannot find. Every field is final and set once by the
 * private constructor, so each inflated tree needs its own binding, and getRoot returns the same
 * LinearLayout that bind received.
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

import com.baidu.mapapi.map.MapView;
import com.pelviren.measure_master.R;

public final class DelegateBaiduMapChooseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts its argument to LinearLayout, so a
   * layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchTag;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  /**
   * This class does nothing with the map beyond the lookup in bind.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, where each argument has already been checked
   * for null.
   */
  private DelegateBaiduMapChooseBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearchTag, @NonNull ImageView ivSelect,
      @NonNull View line, @NonNull LinearLayout llContent, @NonNull MapView mapView,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvList, @NonNull TextView tvContent, @NonNull TextView tvDistance,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearchTag = ivSearchTag;
    this.ivSelect = ivSelect;
    this.line = line;
    this.llContent = llContent;
    this.mapView = mapView;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.tvContent = tvContent;
    this.tvDistance = tvDistance;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateBaiduMapChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateBaiduMapChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching LayoutParams are generated, and attach is always
    // false; attaching, if requested, happens separately below, and the returned view is the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.delegate_baidu_map_choose, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateBaiduMapChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves the block through break, with id still holding the resource that was
    // not found; the code after the block turns that id into the error message.
    missingId: {
      id = R.id.et_search;
      // findViewById searches rootView and its descendants; the assignment casts to EditText, so a
      // view of another type under this id throws ClassCastException instead of breaking out.
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search_tag;
      ImageView ivSearchTag = rootView.findViewById(id);
      if (ivSearchTag == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new DelegateBaiduMapChooseBinding((LinearLayout) rootView, etSearch, ivBack,
          ivSearchTag, ivSelect, line, llContent, mapView, rlSearch, rlTitle, rvList, tvContent,
          tvDistance, tvSure, tvTitle);
    }
    // Example: if rv_list is absent, every earlier lookup passed and id still holds R.id.rv_list,
    // so getResourceName yields a name ending in id/rv_list. Only the first missing view is ever
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
