/*
 * Handles a tap on an advanced-list row. It stores list type 1 and the row position on the
 * activity, then opens the selection screen with the permission under "model" for request 1001.
 * The activity writes the returned scope back to that row.
 */
package com.valroto.chargingstation.ui.charger

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.valroto.chargingstation.base.BindingHolder
import com.valroto.chargingstation.databinding.ItemAuthorizationBinding
import com.valroto.chargingstation.entity.AppPermissionDto

internal class AdvancedItemClickListener(
    private val activity: AuthorizationActivity,
    private val holder: BindingHolder<ItemAuthorizationBinding>,
    private val dto: AppPermissionDto?
) :
    View.OnClickListener {

    override fun onClick(v: View) {


        activity.type = 1
        activity.position = holder.adapterPosition

        // With a null dto only type and position change and no screen opens.
        dto?.let {
            val bundle = bundleOf(Pair("model", dto))
            val intent = Intent(activity, AuthorizationSelectActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            activity.startActivityForResult(intent, 1001)
        }


    }

}
