/*
 * Handles a tap on a base-list row with type 0. It stores the row position, then opens the
 * selection screen with the permission under "model" for request 1001, so the returned scope lands
 * in the base adapter.
 */
package com.valroto.chargingstation.ui.charger

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.valroto.chargingstation.base.BindingHolder
import com.valroto.chargingstation.databinding.ItemAuthorizationBinding
import com.valroto.chargingstation.entity.AppPermissionDto

internal class BaseItemClickListener(
    private val activity: AuthorizationActivity,
    private val holder: BindingHolder<ItemAuthorizationBinding>,
    private val dto: AppPermissionDto
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        activity.type = 0
        activity.position = holder.adapterPosition
        val bundle = bundleOf(Pair("model", dto))
        val intent = Intent(activity, AuthorizationSelectActivity::class.java)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
       activity.startActivityForResult(intent, 1001)

    }

}
