/*
 * Edits or creates one bulletin through EditNoticeViewModel, which keeps the title, content, link,
 * id and image tiles across view re-creation. onCreateView inflates the DataBinding layout and
 * calls onBindView itself. onBindView copies any passed bulletin into the view model, builds the
 * three-column image grid and wires the photo callbacks. Gallery picks are queued in pathList by
 * onActivityResult and uploaded one at a time through the "uploadNotice" event, while
 * UploadLoadingDialog shows progress; camera shots go straight to uploadTakePhoto. save checks the
 * title and hands off to the view model; on success it posts "getNoticeList" and closes.
 */
package com.pelviren.measure_master.cloud.delegate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SnackbarUtils
import com.blankj.utilcode.util.UriUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelviren.measure_master.R
import com.pelviren.measure_master.cloud.adapter.NoticeEditAdapter
import com.pelviren.measure_master.cloud.bean.FileOssNoticeBean
import com.pelviren.measure_master.cloud.bean.NoticeBean
import com.pelviren.measure_master.cloud.viewModel.EditNoticeViewModel
import com.pelviren.measure_master.databinding.EditNoticeDelegateBinding
import com.pelviren.measure_master.delegate.LatteDelegate
import com.pelviren.measure_master.listener.CallbackManager
import com.pelviren.measure_master.listener.CallbackType
import com.pelviren.measure_master.listener.SimpleGlobalCallback
import com.pelviren.measure_master.ui.dialog.BookAddDialog
import com.pelviren.measure_master.ui.dialog.UploadLoadingDialog
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator

/**
 * 编辑通知: title, content, link and images of a bulletin. With the bulletin under the "data"
 * argument it edits that one, otherwise it adds a new one.
 */
class EditNoticeDelegate : LatteDelegate() {
    private val viewModel by viewModels<EditNoticeViewModel>()
    private lateinit var layout: EditNoticeDelegateBinding
    private var bookAddDialog: BookAddDialog? = null
    private var uploadLoadingDialog: UploadLoadingDialog? = null

    //布局由DataBinding在onCreateView中生成
    override fun setLayout(): Any {
        return Unit
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated with DataBindingUtil so its viewModel, click and lifecycleOwner
        // variables can be set. onBindView is then called here by hand with this root.
        layout = DataBindingUtil.inflate(inflater, R.layout.edit_notice_delegate, container, false)
        if (needAnimator()) {
            fragmentAnimator = DefaultVerticalAnimator()
        }
        onBindView(savedInstanceState, layout.root)
        return layout.root
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
        layout.viewModel = viewModel
        layout.click = Clickable()
        layout.lifecycleOwner = this
        // This is taken before anything is added. The view model outlives the view, so when the
        // view is rebuilt dataList already holds the image tiles and the add tile, and filling it
        // again would duplicate them.
        val fresh = viewModel.dataList.isEmpty()
        val dto = arguments?.getSerializable("data") as NoticeBean.DataDTO?
        if (dto != null) {
            // The text fields are refilled from the arguments on every bind, while the image tiles
            // are copied only the first time.
            viewModel.dataDTO = dto
            viewModel.id = dto.id.toString()
            viewModel.title.value = dto.title
            viewModel.content.value = dto.content
            viewModel.link.value = dto.url
            if (fresh) dto.files?.forEach {
                // Each existing image becomes a type 1 tile that keeps its server id and path; a
                // bulletin whose files are null adds none.
                viewModel.dataList.add(FileOssNoticeBean().apply { id = it.id; path = it.path; type = 1 })
            }
        }
        // The add tile stays last: uploads go in at index 0.
        if (fresh) viewModel.dataList.add(FileOssNoticeBean().apply { path = ""; type = 0 })
        // The adapter wraps dataList itself, so any change to dataList, such as the removeAt
        // below, must be followed by a notify call on this adapter.
        viewModel.makeAdapter = NoticeEditAdapter(viewModel.dataList, requireContext())
        layout.list.layoutManager = GridLayoutManager(context, 3)
        layout.list.adapter = viewModel.makeAdapter
        viewModel.makeAdapter!!.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.llAdd -> chooseImage()
                R.id.delete -> {
                    // i is the tile's adapter position. Removing it from dataList and then
                    // notifying keeps the grid and the list in step.
                    viewModel.dataList.removeAt(i)
                    viewModel.makeAdapter!!.notifyItemRemoved(i)
                }
            }
        }
        uploadLoadingDialog = UploadLoadingDialog.create(this)
        // Each upload that went through posts the batch size; the next picked file follows until
        // pathList is empty.
        LiveEventBus.get("uploadNotice", Int::class.java).observe(this) { totalSize ->
            if (viewModel.pathList.isEmpty()) {
                // An empty queue ends the batch. This is also the path taken when the picker
                // returned nothing, since onActivityResult then posts 0.
                uploadLoadingDialog!!.dismiss()
            } else {
                // The head of the queue is always the file uploaded, passed along with the dialog
                // and the count posted with the event.
                viewModel.uploadPhoto(viewModel.pathList[0], totalSize, uploadLoadingDialog, requireContext())
            }
        }
        // The callback is registered on each bind under TAG_TAKE_PHOTO, the same tag chooseImage
        // starts the camera with; a null Uri is ignored.
        CallbackManager.getInstance().addCallback(CallbackType.TAG_TAKE_PHOTO, object : SimpleGlobalCallback<Uri?>() {
            override fun executeCallback(args: Uri?) {
                args?.let { viewModel.uploadTakePhoto(it, uploadLoadingDialog, requireContext()) }
            }
        })
        viewModel.title.observe(viewLifecycleOwner) { count(layout.tvCountTitle, layout.edtTitle, it) }
        viewModel.content.observe(viewLifecycleOwner) { count(layout.tvCountContent, layout.edtContent, it) }
    }

    /**
     * Shows how many characters are typed, against the field's maximum when it has one.
     */
    private fun count(tv: TextView, edt: EditText, text: String?) {
        // The limit comes from the first LengthFilter on the EditText, so a maxLength on the field
        // shows up here. For example, 5 characters against a limit of 30 show 5/30, and with no
        // filter just 5; null text counts as 0.
        val max = edt.filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max
        val length = text?.length ?: 0
        tv.text = if (max == null) length.toString() else "$length/$max"
    }

    private fun chooseImage() {
        // The dialog is built once and reused, but its listener is set again on every call,
        // replacing the previous one.
        if (bookAddDialog == null) {
            bookAddDialog = BookAddDialog.create(this)
        }
        bookAddDialog!!.setOnActionListener { type ->
            when (type) {
                // 114 takes a photo, which comes back through TAG_TAKE_PHOTO; 115 picks images,
                // which come back in onActivityResult.
                114 -> startCameraWithCheck(CallbackType.TAG_TAKE_PHOTO)
                115 -> {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "image/*"
                    // With EXTRA_ALLOW_MULTIPLE the picker may return several images in clipData,
                    // which onActivityResult checks before data.data.
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    startActivityForResult(Intent.createChooser(intent, "选择图片"), viewModel.REQUEST_CODE)
                }
            }
        }
        bookAddDialog!!.showDialog(context)
    }

    // 相册选择图片回调: the picked files are queued and uploaded one after another
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the gallery request started in chooseImage is handled, and only when the user
        // confirmed a choice.
        if (requestCode != viewModel.REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) return
        val clip = data.clipData
        if (clip != null) {
            for (i in 0 until clip.itemCount) {
                // Files are appended to the queue, so totalSize below counts anything still queued
                // plus this pick. For example, three images picked onto an empty queue give
                // totalSize 3 and a first progress of 1/3.
                viewModel.pathList.add(UriUtils.uri2File(clip.getItemAt(i).uri))
            }
        } else if (data.data != null) {
            viewModel.pathList.add(UriUtils.uri2File(data.data))
        }
        viewModel.totalSize = viewModel.pathList.size
        uploadLoadingDialog!!.showDialog(context)
        uploadLoadingDialog!!.setProgress(1, viewModel.totalSize)
        // Posting starts the chain, and the observer set in onBindView then uploads pathList[0].
        LiveEventBus.get("uploadNotice", Int::class.java).post(viewModel.totalSize)
    }

    inner class Clickable {
        fun back() {
            finishDelegate()
        }

        fun save(context: Context, view: View) {
            KeyboardUtils.hideSoftInput(view)
            // isNullOrBlank rejects a null, empty or spaces-only title, while content and link may
            // be left empty.
            if (viewModel.title.value.isNullOrBlank()) {
                SnackbarUtils.with(view).setMessage("请先输入标题").showError()
                return
            }
            // The bulletin list reloads on "getNoticeList".
            viewModel.save(context) {
                LiveEventBus.get("getNoticeList", Boolean::class.java).post(true)
                finishDelegate()
            }
        }
    }
}
