package com.valroto.chargingstation.ui.charger

import com.valroto.chargingstation.base.BasicAdapter
import com.valroto.chargingstation.base.BindingHolder
import com.valroto.chargingstation.databinding.ItemAuthorizationBinding
import com.valroto.chargingstation.entity.AppPermissionDto

/**
 * Lists the non-configurable (advanced) functions, bound as BaseAuthorizationAdapter binds its
 * rows. The whole list comes in one answer, so pageSize is not read.
 */
class AdvancedAuthorizationAdapter(pageSize: Int, val activity: AuthorizationActivity) :
    BasicAdapter<AppPermissionDto, ItemAuthorizationBinding>() {

    override fun onBindViewHolder(holder: BindingHolder<ItemAuthorizationBinding>, item: AppPermissionDto) {
        bindAuthorization(holder, item, activity, AdvancedItemClickListener(activity, holder, item))
    }
}
