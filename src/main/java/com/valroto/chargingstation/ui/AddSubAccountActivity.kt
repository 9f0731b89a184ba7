/*
 * init, the pull-to-refresh and each true success call userSubList, and its observer replaces the
 * adapter's whole list. Removal runs from the swipe menu item through a TextDialog confirmation to
 * userSubRemove. Adding runs from sllAddAccount through AddSubAccountDialog to userSubGrant. Each
 * request shows the waiting message, and the observers of userSubList and success close it. Grant
 * and remove share the success LiveData, so both end the same way: the list is loaded again.
 */
package com.valroto.chargingstation.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.BasicAdapter
import com.valroto.chargingstation.base.ViewBindingActivity
import com.valroto.chargingstation.databinding.ActivityAddSubAccountBinding
import com.valroto.chargingstation.databinding.ItemAccountListBinding
import com.valroto.chargingstation.dialog.AddSubAccountDialog
import com.valroto.chargingstation.dialog.TextDialog
import com.valroto.chargingstation.entity.UserSubModel
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.ui.login.model.LoginModel
import com.valroto.chargingstation.util.Utils
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

/**
 * Lists the account's sub-accounts, grants a new one by mail and removes one by swiping its row.
 * Grant and remove both report on LoginModel.success, after which the list is loaded again.
 */
class AddSubAccountActivity : ViewBindingActivity<ActivityAddSubAccountBinding>() {

    private val viewModel: LoginModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginModel(mDialogViewModel) as T
        })[LoginModel::class.java]
    }

    private val adapter = BasicAdapter<UserSubModel, ItemAccountListBinding> { holder, item ->
        holder.binding.tvEmail.text = item.account
        holder.binding.tvTime.text = item.grantTime
    }

    /**
     * Only the right-side menu gets an item. It is a delete icon on a transparent background, 60
     * dp wide, and height -1 is match parent.
     */
    private val swipeMenuCreator = SwipeMenuCreator { _, swipeRightMenu, _ ->
        swipeRightMenu.addMenuItem(
            SwipeMenuItem(this).setBackgroundColor(getColor(R.color._00FFFFFF))
                .setImage(R.mipmap.icon_main_delete).setWidth(Utils.dipToPx(60, this)).setHeight(-1)
        )
    }

    /**
     * position is the swiped row's adapter position. The item is read before the dialog opens, so
     * Confirm removes the row that was swiped, even if the list reloads while the dialog is up.
     */
    private val menuItemClickListener = OnItemMenuClickListener { menuBridge, position ->
        menuBridge.closeMenu()
        val item = adapter.data[position]
        val dialog = TextDialog()
        dialog.arguments = bundleOf(
            "_TITLE" to getString(R.string.Remind),
            "text" to getString(R.string.Sure_to_delete),
            "_OK" to getString(R.string.Confirm),
            "_CANCEL" to getString(R.string.Cancel)
        )
        dialog.setOnCancelClick { dialog.dismiss() }
        dialog.setOnOkClick {
            dialog.dismiss()
            showWaitingMessage()
            // The id is sent as text, and a null account is sent as an empty string.
            viewModel.userSubRemove(item.id.toString(), item.account ?: "")
        }
        dialog.show(supportFragmentManager, getString(R.string.Sure_to_delete))
    }

    override fun init() {
        setTitleBar(findViewById(R.id.title), getString(R.string.Sub_account))
        binding.srvAccount.layoutManager = LinearLayoutManager(this)
        binding.srvAccount.setSwipeMenuCreator(swipeMenuCreator)
        binding.srvAccount.setOnItemMenuClickListener(menuItemClickListener)
        binding.srvAccount.adapter = adapter
        // A pull reloads without the waiting message. Unlike init, it does not call
        // showWaitingMessage.
        initRefreshLayout(binding.refresh) {
            viewModel.userSubList()
        }
        showWaitingMessage()
        viewModel.userSubList()
    }

    override fun observe() {
        viewModel.userSubList.observe(this) {
            dismissProgress()
            // The whole list is replaced, so a removed or granted account shows only after this
            // reload.
            adapter.notifyChanged(it)
        }
        viewModel.success.observe(this) {
            dismissProgress()
            // A false success only closes the waiting message and leaves the list as it was. A
            // true one reopens it and reloads, which the userSubList observer then closes.
            if (it) {
                showWaitingMessage()
                viewModel.userSubList()
            }
        }
    }

    override fun onClick() {
        binding.sllAddAccount.OnClickListener {
            val dialog = AddSubAccountDialog()
            dialog.arguments = bundleOf(
                "_TITLE" to getString(R.string.Add_Sub_account),
                AddSubAccountDialog.hint to getString(R.string.Enter_E_mail),
                "_OK" to getString(R.string.Confirm),
                "_CANCEL" to getString(R.string.Cancel)
            )
            // Only an empty input is rejected here. Any other text, even one without "@", goes to
            // userSubGrant as typed and untrimmed.
            dialog.confirm = {
                val email = it.toString()
                if (email.isEmpty()) {
                    toast(getString(R.string.Email_cannot_be_empty))
                } else {
                    showWaitingMessage()
                    viewModel.userSubGrant(email)
                }
            }
            dialog.show(supportFragmentManager, getString(R.string.Add_Sub_account))
        }
    }

    override fun resume() {
    }

    override fun removeObservers() {
        viewModel.removeObservers(this)
    }
}
