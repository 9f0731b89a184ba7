/*
 * Click handler that opens LoadBalanceDetailActivity for one pile group, passing its bizId under
 * the "bizId" extra. The activity serves both as the Intent's context and as the launcher.
 */
package com.valroto.chargingstation.ui.loadbalance

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.valroto.chargingstation.entity.PileGroup

class OpenPileGroupDetail(private val activity: LoadBalanceActivity, private val item: PileGroup):(View)->Unit{
    override fun invoke(view: View) {

        val bundle = bundleOf("bizId" to item.bizId)
        val intent = Intent(activity, LoadBalanceDetailActivity::class.java)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        activity.startActivity(intent)
    }
}
