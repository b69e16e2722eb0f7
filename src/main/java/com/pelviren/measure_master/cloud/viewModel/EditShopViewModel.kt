/*
 * Holds the editable fields of a cloud shop profile as LiveData and moves them to and from the
 * server. getShopData fills the fields from the store info response. uploadTakePhoto uploads an
 * image and stores the returned path in shopUrl. save posts every field's current value as request
 * parameters. Each field starts as an empty string and is replaced on load only by a non-empty
 * server value, so a load does not clear what the fields already hold.
 */
package com.pelviren.measure_master.cloud.viewModel

import android.app.Application
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.pelviren.measure_master.cloud.bean.CloudShopBean
import com.pelviren.measure_master.net.RestClient
import com.pelviren.measure_master.net.callback.SimpleError
import com.pelviren.measure_master.net.callback.SimpleFailure

class EditShopViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Each field is created on first access through lazy. It starts as "" but can later hold null,
     * for example when an upload response has no "src" key.
     */
    val shopUrl: MutableLiveData<String> by lazy {
        MutableLiveData("")
    }

    val shopName: MutableLiveData<String> by lazy {
        MutableLiveData("")
    }

    val shopPhone: MutableLiveData<String> by lazy {
        MutableLiveData("")
    }

    val shopType: MutableLiveData<String> by lazy {
        MutableLiveData("") //主营
    }

    val shopAddress: MutableLiveData<String> by lazy {
        MutableLiveData("")
    }

    /**
     * Coordinates are kept as plain strings and passed to save unchanged, with no numeric parsing.
     */
    val latitude: MutableLiveData<String> by lazy {
        MutableLiveData("")
    }

    val longitude: MutableLiveData<String> by lazy {
        MutableLiveData("")
    }

    /**
     * save sends this value under the "url" parameter, and getShopData never assigns it.
     */
    val shopCameraUrl: MutableLiveData<String> by lazy {
        MutableLiveData("")
    }

    /**
     * Uploads the file behind the Uri to /api/uploads, with a loader tied to context. On a
     * successful response, the "src" value from the JSON body becomes shopUrl, which save later
     * sends as "avatar". Otherwise the server's message is toasted.
     */
    fun uploadTakePhoto(context: Context, args: Uri?) {
        RestClient.builder().url("/api/uploads")
                .loader(context)
                .file(UriUtils.uri2File(args))
                .error(SimpleError())
                .failure(SimpleFailure())
                .filterSuccess {
                    if (it.isSuccessful) {
                        val jsonObject = JSON.parseObject(it.obj)
                        // When parsing yields null, the let block is skipped and shopUrl keeps its
                        // previous value.
                        jsonObject?.let {
                            shopUrl.value = it.getString("src")
                        }
                    } else {
                        ToastUtils.showLong(it.msg)
                    }
                }
                .build()
                .upload()
    }

    /**
     * Reads each field at call time, so uploads or loads must finish before calling this for their
     * values to be sent. result runs only on a successful response, before the success toast. The
     * error and failure paths only toast.
     */
    fun save(context: Context, result: () -> Unit) {
        RestClient.builder()
                .url("/api/account/cloud/save_store_info")
                .loader(context)
                .params("store_name", shopName.value)
                .params("tel", shopPhone.value)
                .params("main_product", shopType.value)
                .params("address", shopAddress.value)
                .params("avatar", shopUrl.value)

                .params("latitude", latitude.value)
                .params("longitude", longitude.value)
                .params("url", shopCameraUrl.value)

                .error(object : SimpleError() {
                    override fun onError(code: Int, message: String) {
                        ToastUtils.showShort("保存失败")
                        // Calls the base handler after the toast so its default error handling
                        // still runs.
                        super.onError(code, message)
                    }
                })
                .failure(object : SimpleFailure() {
                    override fun onFailure() {
                        ToastUtils.showShort("保存失败")
                    }
                })
                .filterSuccess {
                    if (it.isSuccessful) {
                        result.invoke()
                        ToastUtils.showShort("保存成功")
                    } else {
                        ToastUtils.showShort("保存失败")
                    }
                }
                .build()
                .post()
    }

    /**
     * A response that is not successful is ignored here without a toast, and the fields stay
     * unchanged.
     */
    fun  getShopData(context:Context){
        RestClient.builder()
                .url("/api/account/cloud/store_info")
                .loader(context)
                .error(SimpleError())
                .failure(SimpleFailure())
                .filterSuccess {
                    if (it.isSuccessful) {
                        Log.e("AAAA","entity:"+it.obj)
                        // Returns before parsing when the body is null, so no field is touched.
                        it.obj?:return@filterSuccess
                        // JSON keys map to CloudShopBean properties. For example,
                        // {"store_name":"A","tel":""} sets shopName to "A" and leaves shopPhone as
                        // it was, because the empty tel fails the check below.
                        val itemBean: CloudShopBean = JSONObject.parseObject(it.obj, CloudShopBean::class.java)
                        if (!TextUtils.isEmpty(itemBean.store_name)){
                            shopName.value = itemBean.store_name
                        }
                        if (!TextUtils.isEmpty(itemBean.main_product)){
                            shopType.value = itemBean.main_product
                        }
                        if (!TextUtils.isEmpty(itemBean.address)){
                            shopAddress.value = itemBean.address
                        }
                        if (!TextUtils.isEmpty(itemBean.tel)){
                            shopPhone.value = itemBean.tel
                        }
                        // Coordinates are copied independently of the avatar, each only when
                        // non-empty; otherwise they keep their current values.
                        if (!TextUtils.isEmpty(itemBean.avatar)){
                            shopUrl.value = itemBean.avatar
                        }
                        if (!TextUtils.isEmpty(itemBean.longitude)){
                            longitude.value = itemBean.longitude
                        }
                        if (!TextUtils.isEmpty(itemBean.latitude)){
                            latitude.value = itemBean.latitude
                        }
                    }
                }
                .build()
                .get()
    }

}
