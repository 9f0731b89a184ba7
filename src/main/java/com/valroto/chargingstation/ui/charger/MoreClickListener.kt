/*
 * Opens the delete popup for one whitelist row when its "more" icon is tapped. The popup is
 * anchored at that icon and carries the row's card data.
 */
package com.valroto.chargingstation.ui.charger

import android.view.View
import android.widget.ImageView
import com.valroto.chargingstation.base.BasicAdapter
import com.valroto.chargingstation.base.BindingHolder
import com.valroto.chargingstation.databinding.ItemWhiteListBinding
import com.valroto.chargingstation.entity.WhiteCardRequestSync

internal class MoreClickListener(
    private val activity: WhiteListActivity,
    private val bindingHolder: BindingHolder<ItemWhiteListBinding>,
    private val adapter: BasicAdapter<WhiteCardRequestSync, ItemWhiteListBinding>,
    private val data: WhiteCardRequestSync
) : View.OnClickListener {

    override fun onClick(view: android.view.View) {
        // The position is saved to the activity before the range check, so an unbound holder (-1)
        // still overwrites mDeletePosition, which the removal reply later reads.
        activity.mDeletePosition = bindingHolder.adapterPosition
        if (activity.mDeletePosition < 0 || activity.mDeletePosition >= adapter.data.size) {
            return
        }
        val anchor: ImageView = bindingHolder.binding.ivCardMore
        activity.deleteDialog(anchor, data)
    }
}
