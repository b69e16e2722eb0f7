/*
 * Binds the guigui_home_layout layout, whose root is a RelativeLayout, and exposes fourteen child
 * views, including a RecyclerView and a SmartRefreshLayout from the scwang refresh library.
 * inflate creates the tree and passes its root to bind. bind looks up each child by id in a fixed
 * order and builds the binding only when all fourteen are present; otherwise it throws, naming the
 * first absent id. All fields are final and assigned once, so one binding belongs to exactly one
 * view tree.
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

/**
 * A view binding class for the layout guigui_home_layout.xml.
 */
public final class GuiguiHomeLayoutBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, typed as RelativeLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView hotDownImage;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final TextView personText;

  @NonNull
  public final RelativeLayout personTextBtn;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RelativeLayout searchBtn;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout searchLy;

  /**
   * Declared with the library's SmartRefreshLayout type, so the view at id srl must be that class
   * or a subclass for the assignment in bind to hold.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final RelativeLayout statusBtn;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tvChoiceDate;

  /**
   * Despite the tv prefix, this field is a RelativeLayout, not a TextView; tvChoiceDate is the
   * separate text view.
   */
  @NonNull
  public final RelativeLayout tvChoiceDateBtn;

  @NonNull
  public final ImageView typeImageDown;

  private GuiguiHomeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView hotDownImage, @NonNull ImageView ivCreate, @NonNull TextView personText,
      @NonNull RelativeLayout personTextBtn, @NonNull RecyclerView rvList,
      @NonNull RelativeLayout searchBtn, @NonNull EditText searchEdit,
      @NonNull LinearLayout searchLy, @NonNull SmartRefreshLayout srl,
      @NonNull RelativeLayout statusBtn, @NonNull TextView statusText,
      @NonNull TextView tvChoiceDate, @NonNull RelativeLayout tvChoiceDateBtn,
      @NonNull ImageView typeImageDown) {
    this.rootView = rootView;
    this.hotDownImage = hotDownImage;
    this.ivCreate = ivCreate;
    this.personText = personText;
    this.personTextBtn = personTextBtn;
    this.rvList = rvList;
    this.searchBtn = searchBtn;
    this.searchEdit = searchEdit;
    this.searchLy = searchLy;
    this.srl = srl;
    this.statusBtn = statusBtn;
    this.statusText = statusText;
    this.tvChoiceDate = tvChoiceDate;
    this.tvChoiceDateBtn = tvChoiceDateBtn;
    this.typeImageDown = typeImageDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuiguiHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuiguiHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root even when a parent is given. The root
    // is attached afterwards only on request.
    View root = inflater.inflate(R.layout.guigui_home_layout, parent, false);
    // When true, parent must be non-null because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuiguiHomeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The fourteen lookups run alphabetically by id and the first null breaks out. For example, a
    // missing search_edit is reported even if later ids such as srl are also absent.
    missingId: {
      id = R.id.hot_down_image;
      ImageView hotDownImage = rootView.findViewById(id);
      if (hotDownImage == null) {
        break missingId;
      }

      id = R.id.iv_create;
      ImageView ivCreate = rootView.findViewById(id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.person_text;
      TextView personText = rootView.findViewById(id);
      if (personText == null) {
        break missingId;
      }

      id = R.id.person_text_btn;
      RelativeLayout personTextBtn = rootView.findViewById(id);
      if (personTextBtn == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // findViewById infers its target type from the variable, so a view of a different class at
      // this id raises ClassCastException instead of returning null.
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.search_btn;
      RelativeLayout searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_ly;
      LinearLayout searchLy = rootView.findViewById(id);
      if (searchLy == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.status_btn;
      RelativeLayout statusBtn = rootView.findViewById(id);
      if (statusBtn == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_choice_date;
      TextView tvChoiceDate = rootView.findViewById(id);
      if (tvChoiceDate == null) {
        break missingId;
      }

      id = R.id.tv_choice_date_btn;
      RelativeLayout tvChoiceDateBtn = rootView.findViewById(id);
      if (tvChoiceDateBtn == null) {
        break missingId;
      }

      id = R.id.type_image_down;
      ImageView typeImageDown = rootView.findViewById(id);
      if (typeImageDown == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every child is found; a root of another type
      // throws ClassCastException at this point.
      return new GuiguiHomeLayoutBinding((RelativeLayout) rootView, hotDownImage, ivCreate,
          personText, personTextBtn, rvList, searchBtn, searchEdit, searchLy, srl, statusBtn,
          statusText, tvChoiceDate, tvChoiceDateBtn, typeImageDown);
    }
    // id still holds the value set just before the failed lookup, and getResourceName converts it
    // to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
