/*
 * Displays an image given as a URL or a content URI and decodes a QR code from it. onCreate picks
 * the source type from the arguments, and onBindView loads the image with Glide. onLazyInitView
 * resolves a URI to a file path and hands it to QRCodeParseUtils with false; a long press offers
 * the same parse through ScanNativeDialog with true. handleQrCode delivers a decoded result and
 * closes the delegate. URL-only instances have no URI, so no automatic parse runs for them.
 */
package com.pelviren.measure_master.delegate;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.listener.CallbackManager;
import com.pelviren.measure_master.listener.CallbackType;
import com.pelviren.measure_master.listener.IGlobalCallback;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.ui.dialog.ScanNativeDialog;
import com.pelviren.measure_master.util.image.QRCodeParseUtils;

import org.greenrobot.eventbus.EventBus;

public class ImageScanDelegate extends LatteDelegate {

	private static final RequestOptions GLIDE_OPTIONS = new RequestOptions()
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.placeholder(R.color.white)
			// 禁用所有的动画
			.dontAnimate();

	@BindView(R.id.imageview)
	ImageView photoView;

	private Uri uri;
	private String url;
	/**
	 * Either "url" or "uri", chosen in onCreate; it stays null when neither argument is given.
	 */
	private String type;

	@OnClick(R.id.iv_back)
	public void onClick(View view) {
		int viewId = view.getId();
		if (viewId == R.id.iv_back) {
			getSupportDelegate().pop();
		}
	}

	@OnLongClick(R.id.imageview)
	public void onLongClick(View view){
		if(view.getId() == R.id.imageview){
			// The dialog is created once, but its listener is replaced on every long press.
			if(scanNativeDialog == null){
				scanNativeDialog = ScanNativeDialog.create(this);
			}

			scanNativeDialog.setOnActionListener(new ScanNativeDialog.OnActionListener() {
				@Override
				public void scanNativeImage() {
					// The path is resolved at tap time, so an unresolvable URI or a URL-only
					// instance only logs and returns.
					String path = uri == null ? null : handleImageOnKitKat(uri);
					if(TextUtils.isEmpty(path)){
						Log.i("AAAA","解析图片地址失败");
						return;
					}
					QRCodeParseUtils.parsePhoto(path, ImageScanDelegate.this,true);
				}
			});
			scanNativeDialog.showDialog();
		}
	}

	private ScanNativeDialog scanNativeDialog;

	@Override
	public Object setLayout() {
		return R.layout.delegate_scan_image;
	}

	@Override
	public void onBindView(Bundle savedInstanceState, View rootView) {
		// Requires type to be set, so an instance must carry either a URL or a URI.
		if(type.equals("uri")){
			Glide.with(getContext()).load(uri).apply(GLIDE_OPTIONS).into(photoView);
		} else if (type.equals("url")){
			Glide.with(getContext()).load(url).apply(GLIDE_OPTIONS).into(photoView);
		}
	}

	@Override
	public void onLazyInitView(Bundle savedInstanceState) {
		super.onLazyInitView(savedInstanceState);
		// Runs the first parse automatically, passing false where the long-press path passes true.
		String path = uri == null ? null : handleImageOnKitKat(uri);
		if(TextUtils.isEmpty(path)){
			Log.i("AAAA","解析图片地址失败");
		} else {
			QRCodeParseUtils.parsePhoto(path, this, false);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = this.getArguments();
		uri = bundle.getParcelable("uri");
		url = bundle.getString("url");
		// A non-empty URL takes precedence when both a URL and a URI are present.
		if(!TextUtils.isEmpty(url)){
			type = "url";
		} else if(uri != null){
			type = "uri";
		}
	}

	public static ImageScanDelegate newInstance(Uri uri){
		ImageScanDelegate imageScanDelegate = new ImageScanDelegate();
		Bundle bundle = new Bundle();
		bundle.putParcelable("uri", uri);
		imageScanDelegate.setArguments(bundle);
		return imageScanDelegate;
	}

	public static ImageScanDelegate newInstance(String url){
		ImageScanDelegate imageScanDelegate = new ImageScanDelegate();
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		imageScanDelegate.setArguments(bundle);
		return imageScanDelegate;
	}

	/**
	 * Turns a content or document URI into a file path, or null. For media documents, a docId of
	 * "image:42" gives id "42" and the query "_id=42" against external images. For download
	 * documents, the whole docId is appended as a numeric id to the public downloads URI. Other
	 * document authorities and non-content schemes such as file yield null.
	 */
	private String handleImageOnKitKat(Uri uri) {
		boolean documentUri = DocumentsContract.isDocumentUri(getContext(), uri);
		String imagePath = null;
		if (documentUri) {
			// 如果是document类型的uri  则通过document id处理
			String docId = DocumentsContract.getDocumentId(uri);
			if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
				// 解析出数字格式的Id
				String id = docId.split(":")[1];
				String selection = MediaStore.Images.Media._ID + "=" + id;
				imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
			} else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
				// The downloads document id is parsed as a long, so a non-numeric id gives no path.
				try {
					Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
					imagePath = getImagePath(contentUri, null);
				} catch (NumberFormatException e) {
					imagePath = null;
				}
			}
		} else if ("content".equalsIgnoreCase(uri.getScheme())) {
			// 如果是content类型的uri
			imagePath = getImagePath(uri, null);
		}

		return imagePath;
	}

	// 获取图片路径
	private String getImagePath(Uri uri, String selection) {
		String path;
		// Reads the DATA column of the first matching row. The cursor is closed in finally even if
		// reading throws, and a null cursor or an empty result gives null.
		Cursor cursor = getActivity().getContentResolver().query(uri, null, selection, null, null);
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
				} else {
					path = null;
				}
			} finally {
				cursor.close();
			}
		} else {
			path = null;
		}
		return path;
	}

	/**
	 * Reports decoded text in this order: the ON_SCAN callback gets it if one is registered, then
	 * FINISH_SCAN is posted with no payload, then this delegate is popped.
	 */
	public void handleQrCode(String code){
        IGlobalCallback callback = CallbackManager.getInstance().getCallback(CallbackType.ON_SCAN);
        if (callback != null) {
            callback.executeCallback(code);
        }
        EventBus.getDefault().post(new MessageEvent("FINISH_SCAN", null));
        getSupportDelegate().pop();
    }

	/**
	 * photoView is null until the view binding runs and after unbind, so this needs a bound view.
	 */
	public void setLongClickEnable(boolean enable){
		photoView.setLongClickable(enable);
	}
}
