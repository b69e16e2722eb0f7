/*
 * Drives a feedback form where the user picks a question type fetched from the server, writes a
 * suggestion and attaches images. The images appear in a two-column grid that ends with an add
 * tile. Picked images arrive through the global TAG_PIC_SELECT callback, are size-checked,
 * compressed with Luban and uploaded. Each returned src is inserted just before the add tile, so
 * the upload path keeps that tile last in datas. Submitting posts the text, the type id found in
 * typeBeans at mIndex, and image URLs keyed images[i], then swaps this screen for
 * SuggestionCommitDelegate. An unread reply count is fetched on open and hidden when the event bus
 * reports that replies were read.
 */
package com.pelviren.measure_master.delegate;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.SuggestionImageAdapter;
import com.pelviren.measure_master.clicklistener.SuggestionClickListener;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.SuggestTypeBean;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.loader.LatteLoader;
import com.pelviren.measure_master.ui.recycler.BaseDecoration;
import com.pelviren.measure_master.ui.recycler.MultipleFields;
import com.pelviren.measure_master.ui.recycler.MultipleItemEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SuggestionDelegate extends LatteDelegate {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_suggestion)
    EditText etSuggestion;
    @BindView(R.id.tv_image_tag)
    TextView tvImageTag;
    @BindView(R.id.tv_image_tag1)
    TextView tvImageTag1;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rl_layout1)
    RelativeLayout rlLayout1;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_message_size)
    TextView tvMessageSize;

    /**
     * Built on the first tap of the type row and reused afterwards, so it keeps the typeStrings
     * list it was created with.
     */
    private OptionPicker optionPicker;
    /**
     * Question types from the server; typeStrings holds their names in the same order, so a picker
     * index maps straight back into typeBeans.
     */
    private List<SuggestTypeBean> typeBeans;
    private List<String> typeStrings;

    /**
     * Index of the picked type in typeBeans; -1 means no type has been chosen, which blocks
     * submission in onClick.
     */
    private int mIndex = -1;

    private SuggestionImageAdapter mAdapter;
    /**
     * Grid items shared by reference with the adapter and the touch listener: uploaded image tiles
     * followed by a single add tile in the last position.
     */
    private List<MultipleItemEntity> datas = new ArrayList<>();

    /**
     * Holds the image keys built in getParams so they stay reachable while the weakly keyed
     * params map is in use.
     */
    private final List<String> mImageParamKeys = new ArrayList<>();

    /**
     * Used as a directory despite the .png ending: it is created as a dir, set as Luban's target
     * dir, and compared against an uploaded file's parent on error.
     */
    private String tempPicPath = PathUtils.getExternalStoragePath() + "/temp_suggest_pic.png";

    @Override
    public Object setLayout() {
        return R.layout.delegate_suggestion;
    }

    /**
     * Registers with the event bus first so the unread-badge refresh can be received; the grid is
     * configured before initData attaches its adapter, and the two requests then run
     * independently.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        EventBus.getDefault().register(this);
        initRecyclerView();
        initData();
        initListener();
        getQuestionType();
        getMessageList();
    }

    /**
     * Fetches the unread reply count, which obj carries as a string; the badge shows it only when
     * it parses above zero, e.g. "3" shows 3 while "0" or an empty value hides the badge.
     */
    private void getMessageList() {
        RestClient.builder().loader(getContext()).url("/api/account/suggestions/reply-unread")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            String obj = responseEntity.getObj();
                            if (!TextUtils.isEmpty(obj) && Integer.parseInt(obj) > 0) {
                                tvMessageSize.setVisibility(View.VISIBLE);
                                tvMessageSize.setText(obj);
                            } else {
                                tvMessageSize.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                }).build().get();
    }

    /**
     * 获取问题类型列表
     */
    private void getQuestionType() {
        RestClient.builder().loader(getContext()).url("api/suggestion-types")
                .error(new SimpleError())
                .failure(new SimpleFailure())
                .filterSuccess(new IFilterSuccess() {
                    @Override
                    public void onSuccessResponse(ResponseEntity responseEntity) {
                        if (responseEntity.isSuccessful()) {
                            typeBeans = JSONArray.parseArray(responseEntity.getObj(), SuggestTypeBean.class);
                            // typeStrings stays null until a non-empty type list arrives, which is
                            // what the rl_type branch of onClick checks before building the
                            // picker.
                            if (typeBeans != null && typeBeans.size() > 0) {
                                if (typeStrings == null)
                                    typeStrings = new ArrayList<>();
                                for (int i = 0; i < typeBeans.size(); i++) {
                                    typeStrings.add(typeBeans.get(i).getName());
                                }
                            }
                        } else {
                            ToastUtils.showLong(responseEntity.getMsg());
                        }
                    }
                }).build().get();
    }

    /**
     * Handles each picked image Uri: it is resolved to a file, rejected if missing or larger than
     * 20 * 1024 * 1024 = 20971520 bytes, compressed into tempPicPath, then uploaded, and the
     * server's src becomes a new grid tile.
     */
    private void initListener() {
        CallbackManager.getInstance().addCallback(CallbackType.TAG_PIC_SELECT, new SimpleGlobalCallback<Uri>() {
            @Override
            public void executeCallback(Uri args) {

                File file = UriUtils.uri2File(args);
                if (file == null || !file.exists()) {
                    ToastUtils.showLong("无法获取选中的图片");
                    return;
                }
                if (file.length() > 20 * 1024 * 1024) {
                    ToastUtils.showLong("选择的图片超过20M，尺寸太大");
                    return;
                }
                FileUtils.createOrExistsDir(tempPicPath);

                Luban.with(getContext())
                        .load(file)
                        .ignoreBy(500)
                        .setTargetDir(tempPicPath)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !(TextUtils.isEmpty(path)
                                        || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                LatteLoader.showLoading(getContext());
                            }

                            @Override
                            public void onSuccess(File file) {
                                LatteLoader.stopLoading();
                                if (file != null && file.length() != 0) {
                                    RestClient.builder()
                                            .url("/api/uploads")
                                            .file(file)
                                            .loader(getContext())
                                            .error(new SimpleError() {
                                                @Override
                                                public void onError(int statusCode, String message) {
                                                    super.onError(statusCode, message);
                                                    // Only a file whose parent is tempPicPath, i.e. one
                                                    // Luban wrote, is deleted; an uncompressed original
                                                    // lives elsewhere and is kept.
                                                    if (new File(tempPicPath).equals(file.getParentFile())) {
                                                        FileUtils.delete(file);
                                                    }
                                                }
                                            })
                                            .failure(new SimpleFailure())
                                            .filterSuccess(new IFilterSuccess() {
                                                @Override
                                                public void onSuccessResponse(ResponseEntity responseEntity) {
                                                    if (responseEntity.isSuccessful()) {
                                                        // The upload response's obj is a JSON object whose
                                                        // src field is the stored image URL, shown in the
                                                        // grid and later sent as an images[i] value.
                                                        String src = JSON.parseObject(responseEntity.getObj()).getString("src");

                                                        // Image tiles use ITEM_TYPE 6 and the add tile uses
                                                        // 5; each spans one of the grid's two columns.
                                                        MultipleItemEntity itemEntity = MultipleItemEntity.builder()
                                                                .setField(MultipleFields.ITEM_TYPE, 6)
                                                                .setField(MultipleFields.SUGGEST_IMAGE_SHOW, src)
                                                                .setField(MultipleFields.SPAN_SIZE, 1)
                                                                .build();

                                                        // Inserts before the add tile so it stays last: with
                                                        // only the add tile (size 1) the image goes to index
                                                        // 0, and with two images plus the tile (size 3) it
                                                        // goes to index 2.
                                                        if (datas.size() == 1) {
                                                            datas.add(0, itemEntity);
                                                        } else {
                                                            datas.add(datas.size() - 1, itemEntity);
                                                        }
                                                        mAdapter.notifyDataSetChanged();
                                                    } else {
                                                        Log.i("AAAA", "上传原图失败");
                                                    }
                                                }
                                            })
                                            .build().upload();
                                } else {
                                    ToastUtils.showLong("图片上传失败");
                                    Log.i("AAAA", "图片压缩失败");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.i("AAAA", "e:" + e.getLocalizedMessage());
                                LatteLoader.stopLoading();
                            }
                        }).launch();
            }
        });
    }

    /**
     * Resets the grid to just the add tile and creates the adapter over datas.
     */
    private void initData() {
        // datas is cleared rather than replaced, so the list already handed to
        // SuggestionClickListener in initRecyclerView stays the same one the adapter shows.
        datas.clear();

        MultipleItemEntity itemEntity = MultipleItemEntity.builder()
                .setField(MultipleFields.ITEM_TYPE, 5)
                .setField(MultipleFields.SUGGEST_IMAGE_ADD, "add")
                .setField(MultipleFields.SPAN_SIZE, 1)
                .build();
        datas.add(itemEntity);

        mAdapter = new SuggestionImageAdapter(datas);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initRecyclerView() {
        // Two columns, matching the SPAN_SIZE of 1 given to every tile; the decoration adds 10 dp
        // of spacing.
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.addItemDecoration(BaseDecoration.create(
                ContextCompat.getColor(getContext(), R.color.transplant), SizeUtils.dp2px(10)));

        mRecyclerView.addOnItemTouchListener(SuggestionClickListener.create(this, datas));
    }

    @OnClick({R.id.iv_back, R.id.btn_commit, R.id.rl_type, R.id.rl_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getSupportDelegate().pop();
                break;
            case R.id.btn_commit:
                // Submission needs a chosen type and then non-empty text, which isAvaliable2Commit
                // checks; only after both pass are params built and posted.
                if (mIndex == -1) {
                    ToastUtils.showLong("请选择问题类型");
                } else {
                    if (isAvaliable2Commit()) {
                        WeakHashMap<String, Object> params = getParams();
                        RestClient.builder().url("api/account/suggestions").loader(getContext())
                                .params(params)
                                .error(new SimpleError())
                                .failure(new SimpleFailure())
                                .filterSuccess(new IFilterSuccess() {
                                    @Override
                                    public void onSuccessResponse(ResponseEntity responseEntity) {
                                        if (responseEntity.isSuccessful()) {
                                            // On success this screen is popped and the
                                            // confirmation screen is started in its place.
                                            getSupportDelegate().startWithPop(new SuggestionCommitDelegate());
                                        } else {
                                            ToastUtils.showLong(responseEntity.getMsg());
                                        }
                                    }
                                }).build().post();
                    }
                }
                break;
            case R.id.rl_type:
                if (typeStrings != null && typeStrings.size() > 0) {
                    // The picker and its listener are created only once; the listener stores the
                    // chosen index in mIndex so getParams can look up the type id.
                    if (optionPicker == null) {
                        optionPicker = new OptionPicker(getProxyActivity(), typeStrings);
                        WheelView.LineConfig config = new WheelView.LineConfig();
                        optionPicker.setCycleDisable(true);
                        optionPicker.setLineConfig(config);
                        optionPicker.setTopHeight(50);
                        optionPicker.setTopLineColor(ContextCompat.getColor(getContext(), R.color.mainColor));
                        optionPicker.setTopLineHeight(1);
                        optionPicker.setTitleText("请选择");
                        optionPicker.setTitleTextColor(ContextCompat.getColor(getContext(), R.color.mainColor));
                        optionPicker.setTitleTextSize(14);
                        optionPicker.setCancelTextColor(ContextCompat.getColor(getContext(), R.color.mainColor));
                        optionPicker.setCancelTextSize(14);
                        optionPicker.setSubmitTextColor(ContextCompat.getColor(getContext(), R.color.mainColor));
                        optionPicker.setSubmitTextSize(14);
                        optionPicker.setTextColor(ContextCompat.getColor(getContext(), R.color.mainColor), 0xff999999);
                        config.setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
                        config.setAlpha(140);
                        optionPicker.setLineConfig(config);
                        optionPicker.setBackgroundColor(0xffe1e1e1);
                        optionPicker.setSelectedIndex(0);
                        optionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                            @Override
                            public void onOptionPicked(int index, String item) {
                                // Guards the index lookup: mIndex is only set when typeBeans holds
                                // entries.
                                if (typeBeans == null || typeBeans.size() <= 0) {
                                    ToastUtils.showLong("问题类型列表获取失败");
                                } else {
                                    tvType.setText(item);
                                    mIndex = index;
                                }
                            }
                        });

                    }
                    optionPicker.show();
                } else {
                    ToastUtils.showLong("没有获取到问题类型");
                }
                break;
            case R.id.rl_message:
                // The reply list marks replies read when it opens, which posts
                // SUGGESTION_FEEDBACK_REFRESH back to onEventMessage here and hides the badge.
                getSupportDelegate().start(SuggestionFeedBackDelegate.newInstance());
                break;
        }
    }

    /**
     * Builds the post parameters: body from the trimmed text, suggestion_type_id from typeBeans at
     * mIndex, and one images[i] entry per tile except the trailing add tile. For example, datas of
     * [imgA, imgB, add] gives images[0]=imgA and images[1]=imgB.
     */
    private WeakHashMap<String, Object> getParams() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        String text = etSuggestion.getText().toString().trim();
        if (!TextUtils.isEmpty(text))
            params.put("body", text);
        if (mIndex != -1)
            params.put("suggestion_type_id", typeBeans.get(mIndex).getId());
        // The loop stops at size - 1 so the add tile, which has no SUGGEST_IMAGE_SHOW value, is
        // never sent.
        if (datas.size() > 1) {
            int size = datas.size();
            for (int i = 0; i < size - 1; i++) {
                String picUrl = (String) datas.get(i).getField(MultipleFields.SUGGEST_IMAGE_SHOW);
                String key = "images[" + i + "]";
                mImageParamKeys.add(key);
                params.put(key, picUrl);
            }
        }
        return params;
    }

    /**
     * Only the suggestion text is required; attached images are optional.
     */
    private boolean isAvaliable2Commit() {
        String text = etSuggestion.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showLong("请填写您的意见或建议");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Runs on the main thread because it changes a view; only SUGGESTION_FEEDBACK_REFRESH is
     * handled, and it hides the unread badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case "SUGGESTION_FEEDBACK_REFRESH":
                tvMessageSize.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Unregisters to balance the register call in onBindView, so events stop reaching views that
     * are being destroyed.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
