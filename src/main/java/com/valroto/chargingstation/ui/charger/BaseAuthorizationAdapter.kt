package com.valroto.chargingstation.ui.charger

import android.view.View
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.BasicAdapter
import com.valroto.chargingstation.base.BindingHolder
import com.valroto.chargingstation.databinding.ItemAuthorizationBinding
import com.valroto.chargingstation.entity.AppPermissionDto
import com.valroto.chargingstation.enum_.BasicAndAdvancedFunctions
import com.valroto.chargingstation.enum_.ScopePermissions

/**
 * Lists the configurable (basic) functions with their permission scope; a tap opens
 * AuthorizationSelectActivity for the row. The whole list comes in one answer, so pageSize is not
 * read.
 */
class BaseAuthorizationAdapter(pageSize: Int, val activity: AuthorizationActivity) :
    BasicAdapter<AppPermissionDto, ItemAuthorizationBinding>() {

    override fun onBindViewHolder(holder: BindingHolder<ItemAuthorizationBinding>, item: AppPermissionDto) {
        bindAuthorization(holder, item, activity, BaseItemClickListener(activity, holder, item))
    }
}

/**
 * Shows the function's name and scope; a tap goes to [click], which records the row and its list
 * on the activity and opens AuthorizationSelectActivity (request 1001).
 */
internal fun bindAuthorization(
    holder: BindingHolder<ItemAuthorizationBinding>,
    item: AppPermissionDto,
    activity: AuthorizationActivity,
    click: View.OnClickListener
) {
    holder.binding.model.text = item.permissionKey?.let { BasicAndAdvancedFunctions.getValueByKey(it) ?: it }
    holder.binding.type.text = when (item.permissionScope) {
        ScopePermissions.READ_WRITE.code -> activity.getString(R.string.read_write)
        ScopePermissions.READ.code -> activity.getString(R.string.read_only)
        ScopePermissions.INVISIBLE.code -> activity.getString(R.string.hide)
        else -> ""
    }
    holder.binding.item.setOnClickListener(click)
}
