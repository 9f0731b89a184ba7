/*
 * Shows a charging pile's app permissions in two lists, lets the user change each scope through a
 * selection screen, and sends the whole set back to be saved. The view model's permission data
 * fills both adapters and is copied into menuList. Its confirm result either closes the screen or
 * reloads the lists. The item click listeners set type and position before starting request 1001,
 * and onActivityResult reads both fields to choose which adapter row receives the returned scope.
 * When the user leaves, the copies are compared with the adapters.
 */
package com.valroto.chargingstation.ui.charger

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.BasicAdapter
import com.valroto.chargingstation.base.BleViewBindingActivity
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.databinding.ActivityAuthorizationBinding
import com.valroto.chargingstation.databinding.ItemAuthorizationBinding
import com.valroto.chargingstation.dialog.TextDialog
import com.valroto.chargingstation.entity.AppPermissionDto
import com.valroto.chargingstation.entity.PermissionListDto
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.ui.model.AuthorizationModel
import com.valroto.chargingstation.wideget.CustomItemDecoration

class AuthorizationActivity : BleViewBindingActivity<ActivityAuthorizationBinding>() {

    var position: Int = 0
    /**
     * When a result arrives, 0 selects baseAdapter and any other value selects advancedAdapter.
     */
    var type: Int = 0
    /**
     * True when the save started from the leave dialog, so a successful confirm finishes the
     * activity instead of reloading.
     */
    var isClickChange: Boolean = false


    val viewModel by lazy {
        ViewModelProvider(this, AuthorizationViewModelFactory(this))[AuthorizationModel::class.java]
    }

    /**
     * Holds copy() results of the loaded items, base list first, in the same order as
     * baseAdapter.data + advancedAdapter.data.
     */
    private var menuList = mutableListOf<AppPermissionDto>()
    val baseAdapter: BasicAdapter<AppPermissionDto, ItemAuthorizationBinding> =
        BaseAuthorizationAdapter(20, this)
    private val advancedAdapter: BasicAdapter<AppPermissionDto, ItemAuthorizationBinding> =
        AdvancedAuthorizationAdapter(20, this)

    private var hasChanged = false

    override fun init() {
        binding.title.tvTitle.text = getString(R.string.authorization)
        val customItemDecoration = CustomItemDecoration(1,R.color._D5D5D5,30,30)
        binding.baseRecyclerView.addItemDecoration(customItemDecoration)
        binding.advancedRecyclerView.addItemDecoration(customItemDecoration)
        binding.baseRecyclerView.adapter = baseAdapter
        binding.advancedRecyclerView.adapter = advancedAdapter
        // The progress stays visible until an observer calls dismissProgress.
        showWaitingMessage()
        viewModel.getPermissionList()
    }

    override fun resume() {
    }

    override fun observe() {
        viewModel.permission.observe(this@AuthorizationActivity) {
            dismissProgress()
            it.configurableFunctions?.let { data ->
                baseAdapter.notifyChanged(data)
            }
            it.nonConfigurableFunctions?.let { data ->
                advancedAdapter.notifyChanged(data)

            }
            // The confirm button is shown when either list is non-empty; if both are null or
            // empty, its visibility is left unchanged.
            if (it.configurableFunctions.isNullOrEmpty()) {
                if (!it.nonConfigurableFunctions.isNullOrEmpty()) {
                    binding.cvConfirm.visibility = View.VISIBLE
                }
            } else {
                binding.cvConfirm.visibility = View.VISIBLE
            }

            // Rebuilt on every load, so after a save and reload the comparison starts from the
            // saved values.
            menuList.clear()
            menuList.addAll(it.configurableFunctions?.map {dot-> dot.copy() } ?: emptyList())
            menuList.addAll(it.nonConfigurableFunctions?.map {dot-> dot.copy() } ?: emptyList())
        }
        // On a false result only the progress is dismissed, and the user's edits stay on screen.
        viewModel.confirm.observe(this@AuthorizationActivity) {
                dismissProgress()
                hasChanged = false
                if (it) {
                    if (isClickChange) {
                        finishActivity()
                    } else {
                        showWaitingMessage()
                        viewModel.getPermissionList()
                    }
                }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or other results are ignored, and the row stays unchanged.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // If data is null or its "data" extra is not an AppPermissionDto, model is null and
            // the scope falls back to 1.
            val model = data?.getSerializableExtra("data") as? AppPermissionDto
            if (type == 0) {
                baseAdapter.data[position].permissionScope = model?.permissionScope ?: 1
                baseAdapter.notifyItemChanged(position)
            } else {
                advancedAdapter.data[position].permissionScope = model?.permissionScope ?: 1
                advancedAdapter.notifyItemChanged(position)
            }
        }
    }
    override fun onClick() {
        // Sends base items then advanced items, the same order menuList uses; isClickChange false
        // makes a successful confirm reload.
        binding.cvConfirm.OnClickListener {
            isClickChange = false
            showWaitingMessage()
            viewModel.getPermissionConfig(PermissionListDto(BleUtils.pileVo?.pileID ?: "",(baseAdapter.data + advancedAdapter.data)))
        }

        binding.title.llBack.OnClickListener {
            isChange()
        }
    }

    // Offers to save when any permission scope differs from the loaded copy, otherwise leaves.
    private fun isChange() {
        // zip pairs items by index and stops at the shorter list. For example, snapshot scopes
        // [1,2] against adapter scopes [1,3] differ at index 1 and open the dialog; items past the
        // snapshot's length are never compared.
        if ((menuList.zip(baseAdapter.data + advancedAdapter.data))
                .any { it.first.permissionScope != it.second.permissionScope }
        ) {
            val dialog = TextDialog()
            dialog.arguments =
                bundleOf(
                    Pair("_TITLE", getString(R.string.Remind)),
                    Pair("_OK", getString(R.string.Save)),
                    Pair("_CANCEL", getString(R.string.back)),
                    Pair("text", getString(R.string.you_have_edited_permissions_do_you_need_to_save_them))
                )
            // Setting isClickChange makes the confirm observer finish the activity once the save
            // succeeds.
            dialog.setOnOkClick {
                dialog.dismiss()
                isClickChange = true
                showWaitingMessage()
                viewModel.getPermissionConfig(
                    PermissionListDto(
                        BleUtils.pileVo?.pileID ?: "",
                        baseAdapter.data + advancedAdapter.data
                    )
                )
            }
            // Discarding leaves without sending anything.
            dialog.setOnCancelClick {
                dialog.dismiss()
                finishActivity()
            }
            dialog.show(supportFragmentManager, "isChange")
        }else{
            finishActivity()
        }
    }

    override fun removeObservers() {
        viewModel.removeObservers(this)
    }


}
