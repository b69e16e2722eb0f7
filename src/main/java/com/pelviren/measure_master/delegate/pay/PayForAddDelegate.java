/*
 * Shows a form for adding a new income or expense entry to a project, or editing an existing one.
 * onCreate reads the arguments, then onBindView registers with EventBus, prepares a temp image
 * folder, sets up the category grid, the image grid and the input listeners, picks the category
 * endpoint from the type and loads the categories. A picked image arrives through the global
 * TAG_PIC_SELECT callback; it is compressed with Luban and uploaded, and the server path that
 * comes back is added to imageList. On save, the form fields and image paths are sent by POST when
 * creating or PATCH when editing, and a list-refresh event is posted before the screen closes. A
 * category-refresh event reloads the categories, and the EventBus registration ends in
 * onDestroyView.
 */
package com.pelviren.measure_master.delegate.pay;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.adapter.GridViewPayAdapter;
import com.pelviren.measure_master.app.AccountManager;
import com.pelviren.measure_master.delegate.ImageDelegate;
import com.pelviren.measure_master.delegate.LatteDelegate;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.SimpleGlobalCallback;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.model.pay.PayCategoryBean;
import com.pelviren.measure_master.model.pay.PayDetailBean;
import com.pelviren.measure_master.net.LinkedRestClient;
import com.pelviren.measure_master.net.RestClient;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;
import com.pelviren.measure_master.net.callback.SimpleError;
import com.pelviren.measure_master.net.callback.SimpleFailure;
import com.pelviren.measure_master.ui.loader.LatteLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * State is shared across callbacks through fields: categoryId and size track the selected
 * category, and imageList holds the uploaded image paths that the grid shows and the save request
 * sends.
 */
public class PayForAddDelegate extends LatteDelegate {
	/**
	 * Project id, sent as project_id on save.
	 */
	private String id;
	/**
	 * Existing entry; when non-null the screen edits it by PATCH, when null it creates a new entry
	 * by POST.
	 */
	private PayDetailBean payForBean;

	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.iv_title)
	TextView tvTitle;
	@BindView(R.id.tv_save)
	TextView tvSave;
	@BindView(R.id.rl_title)
	RelativeLayout rlTitle;
	@BindView(R.id.recycle_select)
	RecyclerView recycleSelect;
	@BindView(R.id.et_money)
	EditText etMoney;
	@BindView(R.id.et_desc)
	EditText etDesc;
	@BindView(R.id.gridView)
	GridView gridView;
	/**
	 * Category id sent on save; set by initData and by tapping a category.
	 */
	private String categoryId;
	/**
	 * initData runs again after each category refresh, so this flag makes the entry's money,
	 * description and images fill in only once; without it the images would be appended again on
	 * every reload.
	 */
	private boolean savedEntryShown;
	/**
	 * Folder that Luban writes compressed images into.
	 */
	private String tempLayoutPicPath;
	private String type;//1支出，否则收入
	/**
	 * Category list endpoint, chosen in onBindView from the type.
	 */
	String url;

	@Override
	public Object setLayout() {
		return R.layout.delegate_pay_for_add;
	}

	/**
	 * initData replaces this list each time it runs; its last item may be the locally built
	 * category-management entry.
	 */
	private List<PayCategoryBean> payCategoryBeanList = new ArrayList<>();

	/**
	 * type "1" means expense and anything else means income; the entry is passed as a Serializable
	 * so onCreate can read it back.
	 */
	public static PayForAddDelegate newInstance(String id, PayDetailBean payForBean, String type) {
		Bundle args = new Bundle();
		PayForAddDelegate fragment = new PayForAddDelegate();
		args.putString("id", id);
		args.putString("type", type);
		args.putSerializable("payForBean", payForBean);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		if (arguments != null) {
			id = arguments.getString("id");
			payForBean = (PayDetailBean) arguments.getSerializable("payForBean");
			type = arguments.getString("type");
		}
	}

	@Override
	public void onBindView(Bundle savedInstanceState, View rootView) {
		// Registered here before the first load and unregistered in onDestroyView, so each view
		// creation pairs one register with one unregister.
		EventBus.getDefault().register(this);
		// On versions above Q the app's own external files folder is used, otherwise the shared
		// external storage root; mkdir creates only the last folder level.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
			tempLayoutPicPath = getContext().getExternalFilesDir(null).getAbsolutePath() + "/temp_layout_pic";
		}else{
			tempLayoutPicPath = PathUtils.getExternalStoragePath() + "/temp_layout_pic";
		}
		if (!new File(tempLayoutPicPath).exists()) {
			new File(tempLayoutPicPath).mkdir();
		}
		initRecyclerView();
		initGridView();
		initListenter();
		if (Objects.equals(type, "1")) {
			url = "/api/account/expenditure-category";
			tvTitle.setText("项目支出");
		} else {
			url = "/api/account/income-category";
			tvTitle.setText("项目收入");
		}
		initData();
	}

	private GridViewPayAdapter gridViewAdapter;
	private List<String> imageList = new ArrayList<>();

	/**
	 * Cells open a full-screen preview of their image, and removing an image refreshes the adapter
	 * from imageList.
	 */
	private void initGridView() {
		gridViewAdapter = new GridViewPayAdapter(getContext(), imageList, "");
		gridView.setAdapter(gridViewAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The last cell is treated as the add slot unless five images are already held, in
				// which case it is an image and opens its preview; with 2 images, position 2 opens
				// the picker.
				if (position == parent.getChildCount() - 1) {
					if (imageList.size() == 5) {
						getSupportDelegate().start(ImageDelegate.newInstance(imageList.get(position)));
					} else {
						startCameraWithCheck(CallbackType.TAG_PIC_SELECT);
					}
				} else {
					getSupportDelegate().start(ImageDelegate.newInstance(imageList.get(position)));
				}
			}
		});
		gridViewAdapter.setOnActionListener(new GridViewPayAdapter.OnActionListener() {
			@Override
			public void delete(int position) {
				imageList.remove(position);
				gridViewAdapter.setData(imageList);
			}
		});
	}

	private void initListenter() {
		etMoney.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s != null) {
					// Only warns: longer input is not blocked, and the trimmed length counts the
					// dot, so "1234567.8" (9 chars) triggers it.
					if (s.toString().trim().length() > 8) {
						ToastUtils.showLong("超过最大输入金额");
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				String temp = s.toString().trim(); // 得到字符串
				// Keeps at most two decimals by removing the first digit after the dot: "12.345"
				// has 6-2-1=3 decimals and becomes "12.45". The delete fires this watcher again
				// until two or fewer remain, and a leading dot (posDot 0) is not checked.
				int posDot = temp.indexOf("."); //返回.的位置 如果没有 ，返回-1  // 判断小数点后只能输入两位
				if (posDot > 0) {
					if (temp.length() - posDot - 1 > 2) //删除多余输入的字
						s.delete(posDot + 1, posDot + 2);
				}
			}
		});
		// Receives the Uri chosen after startCameraWithCheck(TAG_PIC_SELECT) is called from the
		// image grid.
		CallbackManager.getInstance()
				.addCallback(CallbackType.TAG_PIC_SELECT, new SimpleGlobalCallback<Uri>() {
					@Override
					public void executeCallback(final Uri args) {
						File file = UriUtils.uri2File(args);
						if (file == null || !file.exists()) {
							ToastUtils.showLong("无法获取选中的图片");
							return;
						}
						// Limit is 20 × 1024 × 1024 = 20971520 bytes.
						if (file.length() > 20 * 1024L * 1024L) {
							ToastUtils.showLong("选择的图片超过20M，尺寸太大");
							return;
						}
						// Kept so cleanup deletes only a compressed copy, never the user's picked
						// file, since Luban hands back the source itself when it skips
						// compression.
						final File original = file;

						// Files under 500 KB are not compressed (ignoreBy), and compressed output
						// goes to the temp folder.
						Luban.with(getContext())
								.load(file)
								.ignoreBy(500)
								.setTargetDir(tempLayoutPicPath)
								.filter(new CompressionPredicate() {
									@Override
									public boolean apply(String path) {
										// GIFs and empty paths are excluded from compression, so
										// they come back unchanged.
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
										LatteLoader.stopLoading();
										// A missing or empty output means compression produced
										// nothing usable, so no upload is tried.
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
															// 删除临时原图
															super.onError(code, msg);
															// Error, failure and success all remove the
															// temporary compressed file.
															if (!file.getAbsolutePath().equals(original.getAbsolutePath())) FileUtils.delete(file);
														}
													})
													.failure(new SimpleFailure() {
														@Override
														public void onFailure() {
															// 删除临时原图
															super.onFailure();
															if (!file.getAbsolutePath().equals(original.getAbsolutePath())) FileUtils.delete(file);
														}
													})
													.filterSuccess(new IFilterSuccess() {
														@Override
														public void onSuccessResponse(ResponseEntity response) {
															// Skips updating views once the screen is destroyed.
															if (isDestory) {
																return;
															}
															if (response.isSuccessful()) {
																// The response object is JSON whose "src" field is
																// the stored image path; that path, not a local
																// file, is what gets saved.
																String data = JSON.parseObject(response.getObj()).getString("src");
																imageList.add(data);
																gridViewAdapter.setData(imageList);
																// 删除临时原图
																if (!file.getAbsolutePath().equals(original.getAbsolutePath())) FileUtils.delete(file);
															} else {
																Log.i("AAAA", "上传原图失败");
																ToastUtils.showLong("图片上传失败");
																// 删除临时原图
																if (!file.getAbsolutePath().equals(original.getAbsolutePath())) FileUtils.delete(file);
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
									}
								}).launch();
					}
				});
	}

	/**
	 * size holds the selected position: the selected item shows its checked picture and the others
	 * their unchecked one, while items whose picture is "local" show the add drawable.
	 */
	BaseQuickAdapter payCategorpAdapter = new BaseQuickAdapter<PayCategoryBean, BaseViewHolder>(R.layout.layout_pay_category_item) {

		@Override
		protected void convert(BaseViewHolder helper, PayCategoryBean item) {
			ImageView iv_arrow = helper.getView(R.id.iv_arrow);
			TextView tv_title = helper.getView(R.id.tv_title);
			tv_title.setText(item.getCategory_name());
			if (helper.getAdapterPosition() == size) {
				if (item.getChecked_pic().equals("local")) {
					Glide.with(mContext).load(R.drawable.pay_item_add).into(iv_arrow);
				} else {
					Glide.with(mContext).load(item.getChecked_pic()).into(iv_arrow);
				}
			} else {
				if (item.getChecked_pic().equals("local")) {
					Glide.with(mContext).load(R.drawable.pay_item_add).into(iv_arrow);
				} else {
					Glide.with(mContext).load(item.getUnchecked_pic()).into(iv_arrow);
				}
			}
			helper.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the last item named as the management entry opens the category
					// management screen without changing categoryId; any other tap selects that
					// category and redraws all items to move the highlight.
					size = helper.getAdapterPosition();
					if (size == payCategoryBeanList.size() - 1 && payCategoryBeanList.get(size).getCategory_name().equals("分类管理")) {
						getSupportDelegate().start(PayForMoldDelegate.newInstance(type));
					} else {
						categoryId = payCategoryBeanList.get(helper.getAdapterPosition()).getId();
						notifyDataSetChanged();
					}
				}
			});
		}
	};
	/**
	 * Starts at 0, matching the first-category default that initData applies when creating.
	 */
	private int size = 0;

	private void initRecyclerView() {
		// Categories are laid out four per row.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
		recycleSelect.setLayoutManager(gridLayoutManager);
		recycleSelect.setAdapter(payCategorpAdapter);
	}

	private void initData() {
		RestClient.builder()
				.url(url)
				.loader(getContext())
				.error(new SimpleError())
				.failure(new SimpleFailure())
				.filterSuccess(new IFilterSuccess() {
					@Override
					public void onSuccessResponse(ResponseEntity response) {
						if (isDestory) {
							return;
						}
						// The list parsed from the response replaces the old one, so earlier list
						// references are dropped.
						payCategoryBeanList = JSONArray.parseArray(response.getObj(), PayCategoryBean.class);
						if (payCategoryBeanList.size() > 0) {
							if (payForBean != null) {
								categoryId = String.valueOf(payForBean.getCategory_id());
								// Selects the index whose id matches the entry's category; if
								// several match the last one wins, and if none match size keeps
								// its previous value.
								for (int i = 0; i < payCategoryBeanList.size(); i++) {
									if (Objects.equals(payCategoryBeanList.get(i).getId(), payForBean.getCategory_id())) {
										size = i;
									}
								}
								if (!savedEntryShown) {
									savedEntryShown = true;
									etMoney.setText(String.valueOf(payForBean.getMoney()));
									etDesc.setText(payForBean.getDescription());
									if (payForBean.getImages() != null) {
										imageList.addAll(payForBean.getImages());
										gridViewAdapter.setData(imageList);
									}
								}
							} else {
								// When creating, the first category is selected by default.
								categoryId = payCategoryBeanList.get(0).getId();
								size = 0;
							}
						}
						// A saved preference flag chooses the visibility rule: with it set, only
						// role index 10 sees the management entry; without it, only a true store
						// does. The entry is appended last, which is the position the click
						// handler checks.
						if (SPUtils.getInstance().getBoolean("isJIARUI")) {
							//角色等级为10时才能看见分类管理
							if (AccountManager.getCurrentUser().getAccount_role_index() == 10) {
								PayCategoryBean payCategoryBean = new PayCategoryBean();
								payCategoryBean.setCategory_name("分类管理");
								payCategoryBean.setChecked_pic("local");
								payCategoryBean.setUnchecked_pic("local");
								payCategoryBeanList.add(payCategoryBean);
							}
							payCategorpAdapter.setNewData(payCategoryBeanList);

						} else {
							//超级门店才能看见分类管理
							if (AccountManager.getCurrentUser().isIs_true_store()) {
								PayCategoryBean payCategoryBean = new PayCategoryBean();
								payCategoryBean.setCategory_name("分类管理");
								payCategoryBean.setChecked_pic("local");
								payCategoryBean.setUnchecked_pic("local");
								payCategoryBeanList.add(payCategoryBean);
							}
							payCategorpAdapter.setNewData(payCategoryBeanList);
						}

					}
				}).build().get();
	}

	@OnClick({R.id.iv_back, R.id.tv_save})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				getSupportDelegate().pop();
				break;
			case R.id.tv_save:
				String moneyStr= etMoney.getText().toString().trim();
				// Produces the trimmed description, or "" when it is blank.
				String descriptionStr = TextUtils.isEmpty(etDesc.getText().toString().trim())?"":etDesc.getText().toString().trim();
				if (TextUtils.isEmpty(moneyStr)){
					ToastUtils.showLong("请输入金额");
					return;
				}
				// Images are sent as indexed keys images[0], images[1]…, and the LinkedHashMap
				// keeps them in insertion order.
				LinkedHashMap paramsLinkedHashMap = new LinkedHashMap();
				if (imageList.size() > 0) {
					for (int i = 0; i < imageList.size(); i++) {
						paramsLinkedHashMap.put("images[" + i + "]", imageList.get(i));
					}
				}
				paramsLinkedHashMap.put("project_id", id);
				paramsLinkedHashMap.put("money", moneyStr);
				paramsLinkedHashMap.put("description", descriptionStr);
				paramsLinkedHashMap.put("category_id", String.valueOf(categoryId));
				paramsLinkedHashMap.put("type", String.valueOf(type));
				// Editing patches the entry by its id on the same path used for creating; the type
				// field tells income from expense.
				if (payForBean != null) {
					LinkedRestClient.builder().
							url("/api/account/expenditure/"+payForBean.getId()).
							params(paramsLinkedHashMap).
							loader(getContext()).
							error(new SimpleError()).
							failure(new SimpleFailure()).
							filterSuccess(new IFilterSuccess() {
								@Override
								public void onSuccessResponse(ResponseEntity response) {
									if (isDestory) {
										return;
									}
									// The refresh event lets the entry list reload before this
									// screen is popped.
									EventBus.getDefault().post(new MessageEvent("PAY_List_REFRESH", null));
									getSupportDelegate().pop();
								}
							}).linkedbuilder().patch();
				} else {
					LinkedRestClient.builder().
							url("/api/account/expenditure").
							params(paramsLinkedHashMap).
							loader(getContext()).
							error(new SimpleError()).
							failure(new SimpleFailure()).
							filterSuccess(new IFilterSuccess() {
								@Override
								public void onSuccessResponse(ResponseEntity response) {
									if (isDestory) {
										return;
									}
									ToastUtils.showLong("保存成功");
									EventBus.getDefault().post(new MessageEvent("PAY_List_REFRESH", null));
									getSupportDelegate().pop();
								}
							}).linkedbuilder().post();
				}
				break;
		}
	}

	/**
	 * Posted after categories change; clearing and reloading rebuilds the list, while
	 * savedEntryShown stops the form fields from being filled again.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent messageEvent) {
		switch (messageEvent.getType()) {
			case "PAY_CATETORY_REFRESH":
				payCategoryBeanList.clear();
				initData();
				break;
		}
	}

	@Override
	public void onDestroyView() {
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	/**
	 * Back is consumed here and closes this screen through finishDelegate.
	 */
	@Override
	public boolean onBackPressedSupport() {
		finishDelegate();
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
