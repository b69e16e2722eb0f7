/*
 * Shows a labelled form item that collects pictures, plus an optional text field, and serialises
 * both into a NowDataBean. Tapping a grid cell either opens that picture in ImageDelegate or
 * starts the camera or picker through the delegate. The picked Uri comes back through the global
 * TAG_PIC_SELECT callback. The file is checked, compressed with Luban into a temp folder, and
 * uploaded to /api/uploads. The returned "src" is appended to areaList, which the grid adapter
 * also reads. setDataBean fills the view from the bean, and getDataBean writes the text and a
 * comma-joined picture list back into that same bean.
 */
package com.pelviren.measure_master.ui.templateitem;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.GridViewAdapter;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.delegate.simple.order.template.NowDataBean;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.loader.LatteLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImgView extends LinearLayout implements IViewBean {
    @BindView(R.id.et_text)
    EditText etText;
    View root;
    @BindView(R.id.gv_add)
    GridView gvAdd;
    LatteDelegate delegate;
    private GridViewAdapter gridViewAdapter;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    NowDataBean nowDataBean;
    @BindView(R.id.tv_star)
    TextView tvStar;

    public ImgView(Context context, LatteDelegate delegate) {
        this(context, null, delegate);
    }

    /**
     * Set to UPLOADAREA just before the camera starts; the TAG_PIC_SELECT callback does nothing
     * unless it matches. It is never cleared here, so after the first launch every later selection
     * is processed.
     */
    private String uploadType = "";

    private final String UPLOADAREA = "uploadArea";
    /**
     * The same list instance is handed to gridViewAdapter, so every change here must be followed
     * by notifyDataSetChanged for the grid to show it. It holds server "src" values from uploads
     * and entries split from the bean's addValue.
     */
    private List<String> areaList = new ArrayList<>();
    /**
     * Luban writes compressed copies here; the folder is created before each compression because
     * the target directory must exist.
     */
    private final String tempAreaPicPath = PathUtils.getExternalStoragePath() + "/temp_area_pic";

    public ImgView(Context context, AttributeSet attrs, LatteDelegate delegate) {
        super(context, attrs);
        this.delegate = delegate;
        // Inflated with no parent, so the layout params on the XML root are dropped and addView
        // below applies LinearLayout defaults.
        root = LayoutInflater.from(context).inflate(R.layout.view_img, null);
        // Binding must happen before initGridView, which uses gvAdd.
        ButterKnife.bind(this, root);
        this.setOrientation(LinearLayout.VERTICAL);
        this.addView(root);
        initGridView();
    }

    private void initGridView() {
        gridViewAdapter = new GridViewAdapter(
                getContext(),
                areaList,
                UPLOADAREA
        );
        gvAdd.setAdapter(gridViewAdapter);
        gvAdd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Only the last child counts as the add cell. With 4 pictures it opens
                // areaList.get(position) like any other cell; with fewer, e.g. 2 pictures and 3
                // children, tapping position 2 starts the camera instead.
                if (position == (parent.getChildCount() - 1)) {
                    if (areaList.size() == 4) {
                        delegate.getSupportDelegate().start(ImageDelegate.newInstance(areaList.get(position)));
                    } else {
                        uploadType = UPLOADAREA;
                        delegate.startCameraWithCheck(CallbackType.TAG_PIC_SELECT);
                    }
                } else {
                    delegate.getSupportDelegate().start(ImageDelegate.newInstance(areaList.get(position)));
                }
            }
        });
        gridViewAdapter.setOnActionListener(new GridViewAdapter.OnActionListener() {
            @Override
            public void delete(int position) {
                // Removing by position shifts later entries down, so the grid is refreshed right
                // away to keep positions in line with areaList.
                areaList.remove(position);
                gridViewAdapter.notifyDataSetChanged();
            }
        });

        CallbackManager.getInstance().addCallback(CallbackType.TAG_GET_LOCATION, new SimpleGlobalCallback() {
            @Override
            public void executeCallback(Object args) {

            }
        });

        // Registered while the view is built, so picks for TAG_PIC_SELECT reach this view after
        // the delegate's camera or picker finishes.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PIC_SELECT, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri args) {
                final File file = UriUtils.uri2File(args);
                if (file == null || !file.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                // The limit is 1024 * 1024 * 20 = 20,971,520 bytes; a larger file is rejected with
                // a toast before any compression or upload.
                if (file.length() > 1024 * 1024 * 20) {
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                if (uploadType.equals(UPLOADAREA)) {
                    FileUtils.createOrExistsDir(tempAreaPicPath);
                    Luban
                            .with(getContext())
                            .load(file)
                            .ignoreBy(500)
                            .setTargetDir(tempAreaPicPath)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // Paths that are empty or end in .gif, in any letter case, are
                                    // kept out of compression.
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                    LatteLoader.showLoading(getContext());
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // The loader is stopped before the upload starts, so it is not
                                    // shown while the request is running.
                                    LatteLoader.stopLoading();
                                    // A null or zero-length result ends here with a toast; nothing
                                    // is uploaded and areaList is unchanged.
                                    if (file == null || file.length() == 0) {
                                        ToastUtils.showLong("图片上传失败");
                                        Log.i("AAAA", "图片压缩失败");
                                    } else {
                                        RestClient.builder()
                                                .url("/api/uploads")
                                                .file(file)
                                                .error(new SimpleError() {
                                                    @Override
                                                    public void onError(int code, String msg) {
                                                        super.onError(code, msg);
                                                    }
                                                })
                                                .failure(new SimpleFailure() {
                                                    @Override
                                                    public void onFailure() {
                                                        super.onFailure();
                                                    }
                                                })
                                                .filterSuccess(new IFilterSuccess() {
                                                    @Override
                                                    public void onSuccessResponse(ResponseEntity entity) {
                                                        if (entity.isSuccessful()) {
                                                            // The response body is parsed as JSON and only its
                                                            // "src" string is kept, so the list stores server
                                                            // paths rather than local files.
                                                            String image = JSON.parseObject(entity.getObj()).getString("src");
                                                            areaList.add(image);
                                                            gridViewAdapter.notifyDataSetChanged();
                                                        } else {
                                                            Log.i("AAAA", "上传原图失败");
                                                        }
                                                    }
                                                })
                                                .build()
                                                .upload();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.i("AAAA", "e:" + e.getLocalizedMessage());
                                    LatteLoader.stopLoading();
                                    ToastUtils.showLong("图片上传失败");
                                }
                            }).launch();
                }
            }
        });

    }

    @Override
    public void setDataBean(NowDataBean nowDataBean) {
        this.nowDataBean = nowDataBean;
        tvLabel.setText(nowDataBean.getChinese_name());
        // String.split drops trailing empty parts but keeps inner ones: "a.jpg,,b.jpg," adds
        // "a.jpg", "" and "b.jpg". New entries are appended to whatever areaList already holds.
        String add_value = nowDataBean.getAddValue();
        if (!TextUtils.isEmpty(add_value)) {
            String[] strings = add_value.split(",");
            for (String string : strings) {
                areaList.add(string);
            }
            gridViewAdapter.notifyDataSetChanged();
        }

        List<NowDataBean.AttrBean> attr = nowDataBean.getAttr();
        boolean required = false;
        // A null attribute list throws here.
        for (NowDataBean.AttrBean attrBean : attr) {
            if (attrBean.getKey().equals("is_text")) { //是否填写文本框
                etText.setVisibility(attrBean.isValue() ? VISIBLE : GONE);
                etText.setHint(attrBean.getName());
                etText.setText(this.nowDataBean.getValue());
            }
            // once a required flag is found, later attributes must not hide the star again
            if (attrBean.getKey().equals("is_required") && attrBean.isValue()) {
                tvStar.setVisibility(VISIBLE);
                required = true;
            } else if (!required) {
                tvStar.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public NowDataBean getDataBean() {
        List<NowDataBean.AttrBean> attr = nowDataBean.getAttr();
        // The text is written back only when is_text is true; otherwise the bean keeps the value
        // it had.
        for (NowDataBean.AttrBean attrBean : attr) {
            if (attrBean.getKey().equals("is_text") && attrBean.isValue()) {
                nowDataBean.setValue(etText.getText().toString().trim());
            }
        }
        // ["a","b"] builds "a,b," and the last comma is then cut, giving "a,b"; an empty list
        // gives "".
        String addValue = "";
        for (String s : areaList) {
            addValue = addValue + s + ",";
        }
        nowDataBean.setAddValue(addValue.length() == 0 ? "" : addValue.substring(0, addValue.length() - 1));
        return nowDataBean;
    }
}
