package com.pelviren.measure_master.activity.wrapper

import android.content.Context
import android.content.Intent
import com.pelviren.measure_master.activity.base.BaseDelegateAc
import com.pelviren.measure_master.delegate.LatteDelegate
import com.pelviren.measure_master.delegate.person.SelectDelegate
import com.pelviren.measure_master.model.ProjectBean

class ChooseCaveAc : BaseDelegateAc() {

    override fun setRootDelegate(): LatteDelegate {
        // Reads the extra under the same "project" key that start() writes as PROJECT. Without a
        // project, SelectDelegate shows its empty view.
        val projectBean = intent.getSerializableExtra("project") as ProjectBean?
        return SelectDelegate.newInstance(projectBean) as LatteDelegate
    }


    companion object {

        const val PROJECT = "project"

        /**
         * project is stored under PROJECT and read back by setRootDelegate.
         */
        fun start(context: Context, project: ProjectBean? = null) {
            val intent = Intent(context, ChooseCaveAc::class.java).putExtra(
                PROJECT,
                project
            )
            context.startActivity(intent)
        }
    }

}
