/*
 * Displays one labelled color choice for a product and lets the user pick a color from a
 * two-column bottom sheet. The constructor shows either the color already stored in the
 * CaveBeanSimple field chosen by type, or the empty select prompt. The choices arrive later
 * through setColor, and setPosition feeds the guard that blocks picking before a product is known.
 * A pick updates the label and image in place and is passed to the OnActionListener.
 */
package com.pelviren.measure_master.ui.product;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.ColorProductAdapters;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.model.CaveBeanSimple;
import com.pelviren.measure_master.model.ProductInfoNewBean;

import java.util.List;

public class ProductColorView extends FrameLayout {
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_title_color)
    TextView tvTitleColor;
    @BindView(R.id.iv_image)
    ImageView ivImage;

    /**
     * Recreated on every showBottom call; kept as a field so the adapter callback can dismiss the
     * sheet currently shown.
     */
    private BottomSheetDialog bottomSheetDialog;
    private ColorProductAdapters colorCardAdapters;
    /**
     * Supplied by setColor; indexes handed back by the adapter refer to this list.
     */
    private List<ProductInfoNewBean.ColorBean> colorList;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;

    private View rootView;
    /**
     * -1 means no position has been set; any other value lets the select prompt open the sheet
     * even when beanSimple has no product name.
     */
    private int position = -1;

    public ProductColorView(@NonNull final Context context, @Nullable AttributeSet attrs, String name, String select, int type, final CaveBeanSimple beanSimple, final LatteDelegate latteDelegate) {
        super(context, attrs);
        // Inflated with attachToRoot false and then added explicitly, after ButterKnife has bound
        // the annotated fields from it.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_product_color, this, false);
        ButterKnife.bind(this, rootView);
        addView(rootView);
        tvLabel.setText(name);
        tvSelect.setText(select);
        if (beanSimple != null) {
            // type picks the stored color: 1 reads getNew_color, 2 getNew_in_color, 3
            // getNew_out_color; any other type leaves the layout's default visibility.
            if (type == 1) {
                if (beanSimple.getNew_color() != null) {
                    // A stored color replaces the select prompt with its name and its image, which
                    // Glide loads from the bean's src.
                    tvSelect.setVisibility(GONE);
                    tvTitleColor.setVisibility(VISIBLE);
                    ivImage.setVisibility(VISIBLE);
                    tvTitleColor.setText(beanSimple.getNew_color().getName());
                    Glide.with(getContext()).load(beanSimple.getNew_color().getSrc()).into(ivImage);
                } else {
                    // No stored color: the prompt is shown and the name and image are hidden.
                    setNone();
                }
            } else if (type == 2) {
                if (beanSimple.getNew_in_color() != null) {
                    tvSelect.setVisibility(GONE);
                    tvTitleColor.setVisibility(VISIBLE);
                    ivImage.setVisibility(VISIBLE);
                    tvTitleColor.setText(beanSimple.getNew_in_color().getName());
                    Glide.with(getContext()).load(beanSimple.getNew_in_color().getSrc()).into(ivImage);
                } else {
                    setNone();
                }
            } else if (type == 3) {
                if (beanSimple.getNew_out_color() != null) {
                    tvSelect.setVisibility(GONE);
                    tvTitleColor.setVisibility(VISIBLE);
                    ivImage.setVisibility(VISIBLE);
                    tvTitleColor.setText(beanSimple.getNew_out_color().getName());
                    Glide.with(getContext()).load(beanSimple.getNew_out_color().getSrc()).into(ivImage);
                } else {
                    setNone();
                }
            }
        }
        // Tapping the image opens the sheet directly, without the product and empty-list checks
        // applied to the prompt below.
        ivImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottom(v, context, latteDelegate);
            }
        });
        tvSelect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks picking when no position has been set and the bean has no product name;
                // for example, position -1 with a null bean only shows a toast.
                if (position == -1 && (beanSimple == null || TextUtils.isEmpty(beanSimple.getProduct_name()))) {
                    ToastUtils.showLong("请先选择产品再选择对应颜色");
                    return;
                }
                // An unset or empty color list shows a toast instead of opening an empty sheet.
                if (colorList != null && colorList.size() > 0) {
                    showBottom(v, context, latteDelegate);
                } else {
                    ToastUtils.showLong("该产品下暂无颜色，请先在用户管理后台添加");
                }
            }
        });
    }

    public ProductColorView(@NonNull Context context, String name, String select, int type, CaveBeanSimple beanSimple, LatteDelegate latteDelegate) {
        this(context, null, name, select, type, beanSimple, latteDelegate);
    }

    private void showBottom(View view, final Context context, final LatteDelegate delegate) {
        // A fresh layout, adapter and dialog are built for each opening, so the grid always
        // reflects the current colorList.
        final View contentView = delegate.getLayoutInflater().inflate(R.layout.bottom_color_product, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.rlv_color_card);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
        // The adapter reports the tapped index; the callback reads that same colorList entry for
        // the name, the image and the listener.
        recyclerView.setAdapter(colorCardAdapters = new ColorProductAdapters(context, R.layout.rlv_color_card_item, colorList, new ColorProductAdapters.ColorCardListener() {
            @Override
            public void backResult(int result) {
                tvSelect.setVisibility(GONE);
                tvTitleColor.setVisibility(VISIBLE);
                ivImage.setVisibility(VISIBLE);
                tvTitleColor.setText(colorList.get(result).getName());
                Glide.with(getContext()).load(colorList.get(result).getSrc()).into(ivImage);
                // The sheet is dismissed before the listener is notified of the chosen bean.
                bottomSheetDialog.dismiss();
                listener.onSelect(colorList.get(result));
            }
        }));
        bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(contentView);
        DisplayMetrics dm = new DisplayMetrics();
        delegate.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        int screenWidth = dm.widthPixels;
        WindowManager.LayoutParams layoutParams = bottomSheetDialog.getWindow().getAttributes();
        // Height is 70% of the screen height and width is the full screen width; on a 1080x2400
        // display that gives a 1680-pixel-high, 1080-pixel-wide sheet.
        layoutParams.height = (int) (screenHeight * 0.7d);
        layoutParams.width = (int) (screenWidth * 1d);
        bottomSheetDialog.getWindow().setAttributes(layoutParams);
        // Anchors the sheet window to the bottom edge of the screen.
        bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomSheetDialog.show();
    }

    private void setNone() {
        tvSelect.setVisibility(VISIBLE);
        tvTitleColor.setVisibility(GONE);
        ivImage.setVisibility(GONE);
    }

    /**
     * Stores the reference as given; call it before any tap, because both the prompt check and the
     * sheet read colorList.
     */
    public void setColor(List<ProductInfoNewBean.ColorBean> list) {
        this.colorList = list;
    }

    /**
     * Only read by the select prompt's guard.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Called on every pick from the sheet, so it must be set before the sheet is used.
     */
    private OnActionListener listener;

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public interface OnActionListener {
        void onSelect(ProductInfoNewBean.ColorBean bean);
    }
}
