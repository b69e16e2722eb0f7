/*
 * Shows one bulletin read-only. The constructor values are put into the arguments bundle, and
 * onBindView reads them back from there. It fills in the title, time, content and shop name, and
 * lists the images vertically through NoticeFileAdapter.
 */
package com.pelviren.measure_master.cloud.delegate

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviren.measure_master.R
import com.pelviren.measure_master.cloud.adapter.NoticeFileAdapter
import com.pelviren.measure_master.cloud.bean.CloudShopBean
import com.pelviren.measure_master.cloud.bean.NoticeBean
import com.pelviren.measure_master.databinding.NoticeInfoDelegateBinding
import com.pelviren.measure_master.delegate.LatteDelegate

/**
 * 通知详情: a bulletin's title, time, content and images, under the shop's name when the shop is
 * known.
 */
class NoticeInfoDelegate(private var cloudShopBean: CloudShopBean? = null, private var dataDTO: NoticeBean.DataDTO = NoticeBean.DataDTO()) :
    LatteDelegate() {

    init {
        // Both values are always stored, so the non-null cast below holds for any instance built
        // through this constructor. A missing shop is stored as null and shown as an empty name.
        arguments = Bundle().apply {
            putSerializable("shop", cloudShopBean)
            putSerializable("data", dataDTO)
        }
    }

    override fun setLayout(): Any {
        return R.layout.notice_info_delegate
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
        // the bulletin and the shop come back from the arguments when the screen is restored
        cloudShopBean = arguments?.getSerializable("shop") as CloudShopBean?
        dataDTO = arguments?.getSerializable("data") as NoticeBean.DataDTO
        val layout = NoticeInfoDelegateBinding.bind(rootView)
        layout.ivBack.setOnClickListener { finishDelegate() }
        layout.tvTitle.text = dataDTO.title
        layout.tvTime.text = dataDTO.created_at
        layout.tvContent.text = dataDTO.content
        layout.tvName.text = cloudShopBean?.store_name ?: ""
        val fileAdapter = NoticeFileAdapter(this)
        layout.dataRc.layoutManager = LinearLayoutManager(context)
        layout.dataRc.adapter = fileAdapter
        fileAdapter.setNewData(dataDTO.files)
    }
}
