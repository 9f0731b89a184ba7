/*
 * Lists the user's pile groups in a swipeable list and lets the user add, rename and delete them.
 * Each change follows the same path: the activity shows a waiting message and calls the view
 * model. When success fires, it fetches the groups again. The pileGroups result then clears the
 * progress, ends any pull-to-refresh and replaces the adapter's data. The list is also fetched on
 * pull-to-refresh and whenever resume runs.
 */
package com.valroto.chargingstation.ui.loadbalance

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.BasicAdapter
import com.valroto.chargingstation.base.ViewBindingActivity
import com.valroto.chargingstation.databinding.ActivityLoadBalanceBinding
import com.valroto.chargingstation.databinding.ItemLoadBalanceBinding
import com.valroto.chargingstation.dialog.EditLoadBalanceDialog
import com.valroto.chargingstation.dialog.TextDialog
import com.valroto.chargingstation.entity.AddPileGroup
import com.valroto.chargingstation.entity.PileGroup
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.ui.loadbalance.model.LoadBalanceViewModel
import com.valroto.chargingstation.util.Utils
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

class LoadBalanceActivity : ViewBindingActivity<ActivityLoadBalanceBinding>() {
    /**
     * Created through the factory so the view model gets this activity's DialogViewModel. It is
     * public because LoadBalanceFlagClick calls editPileGroup on it.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this, LoadBalanceViewModelFactory(
                mDialogViewModel
            )
        )[LoadBalanceViewModel::class.java]
    }
    /**
     * Each row gets two right-side items, each 60 dp converted to pixels and as tall as the row.
     * The order they are added sets menuBridge.position, so edit is 0 and delete is 1. Swapping
     * the two addMenuItem calls would swap the actions in the listener below.
     */
    private val swipeCycleMenuCreator =
        SwipeMenuCreator { _, rightMenu, _ ->
            val width = Utils.dipToPx(60, this)

            val editItem = SwipeMenuItem(this)
                .setBackgroundColor(getColor(R.color._00FFFFFF))
                .setImage(R.mipmap.icon_main_edit)
                .setWidth(width)
                .setHeight(MATCH_PARENT)

            val deleteItem = SwipeMenuItem(this)
                .setBackgroundColor(getColor(R.color._00FFFFFF))
                .setImage(R.mipmap.icon_main_delete)
                .setWidth(width)
                .setHeight(MATCH_PARENT)

            rightMenu.addMenuItem(editItem) // 添加菜单到右侧。
            rightMenu.addMenuItem(deleteItem) // 添加菜单到右侧。
        }
    /**
     * position is the row's index into mAdapter.data, while menuBridge.position tells which of the
     * row's menu buttons was pressed.
     */
    private val mOnceMenuItemClickListener = OnItemMenuClickListener { menuBridge, position ->
        menuBridge.closeMenu() //  调用任何一种Menu都必须先关闭这个Menu
        // 右侧按钮菜单中的哪个
        val index: Int = menuBridge.position
        if (index == 0) {
            val dialog = EditLoadBalanceDialog()
            dialog.arguments = bundleOf(
                "_TITLE" to getString(R.string.Revise_charging_station),
                "hint" to mAdapter.data[position].groupName,
                "_OK" to getString(R.string.Confirm),
                "_CANCEL" to getString(R.string.Cancel)
            )
            dialog.confirm = {
                val name = it as String
                if (name.isEmpty()) {
                    // An empty name only shows a toast and sends no request.
                    toast(dialog.getString(R.string.Charging_station_name_shall_not_be_null))
                } else {
                    showWaitingMessage()
                    // The new name is written into the listed object itself, and that same object
                    // is what editPileGroup receives. The adapter's data therefore holds the new
                    // name before the fetched list replaces it.
                    mAdapter.data[position].groupName = name
                    viewModel.editPileGroup(mAdapter.data[position])
                }
            }
            dialog.show(supportFragmentManager, getString(R.string.Add_Charging_Station))

        }
        if (index == 1) {
            val dialog = TextDialog()
            dialog.arguments = bundleOf(
                "_TITLE" to getString(R.string.Remind),
                "text" to getString(R.string.Sure_to_delete),
                "_OK" to getString(R.string.Confirm),
                "_CANCEL" to getString(R.string.Cancel)
            )
            // Deletion is sent by bizId only. The row stays in the list until success triggers
            // getPileGroup and the fetched list replaces the data.
            dialog.onOkClick = {
                dialog.dismissAllowingStateLoss()
                showWaitingMessage()
                viewModel.deletePileGroup(mAdapter.data[position].bizId)
            }
            dialog.show(supportFragmentManager, "loadBalanceDelete")

        }

    }
    lateinit var mAdapter: BasicAdapter<PileGroup, ItemLoadBalanceBinding>

    /**
     * Assigned at construction, so mAdapter is set before init, observe or the menu listener read
     * it.
     */
    init {
        mAdapter = LoadBalanceAdapter(activity = this)
    }

    override fun init() {
        setTitleBar(findViewById(R.id.title), getString(R.string.My_Power_Station))
        binding.title.tvRight.visibility = View.VISIBLE
        binding.title.tvRight.setBackgroundResource(R.mipmap.tianjia)
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.setSwipeMenuCreator(swipeCycleMenuCreator)
        (binding.recyclerview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerview.setOnItemMenuClickListener(mOnceMenuItemClickListener)
        binding.recyclerview.adapter = mAdapter

    }

    override fun observe() {
        // Success carries no list, so it is followed by a fresh getPileGroup. The waiting message
        // shown here stays until pileGroups delivers the new list.
        viewModel.success.observe(this) {
            dismissProgress()
            showWaitingMessage()
            viewModel.getPileGroup()
        }
        viewModel.pileGroups.observe(this) {
            dismissProgress()
            binding.refresh.finishRefresh()
            mAdapter.refresh(it)
        }
        initRefreshLayout(binding.refresh) {
            viewModel.getPileGroup()
        }
    }

    override fun onClick() {
        binding.title.tvRight.OnClickListener {
            val dialog = EditLoadBalanceDialog()
            dialog.arguments = bundleOf(
                "_TITLE" to getString(R.string.Add_Charging_Station),
                "_OK" to getString(R.string.Confirm),
                "_CANCEL" to getString(R.string.Cancel)
            )
            dialog.confirm = {
                val name = it as String
                if (name.isEmpty()) {
                    toast(dialog.getString(R.string.Charging_station_name_shall_not_be_null))
                } else {
                    showWaitingMessage()
                    // A new group is sent with only its name, and its other two values are passed
                    // as 0.
                    viewModel.addPileGroup(AddPileGroup(name, 0, 0))
                }
            }
            dialog.show(supportFragmentManager, getString(R.string.Add_Charging_Station))
        }
    }

    override fun removeObservers() {
        viewModel.removeObservers(this)
    }

    override fun resume() {
        // The list is fetched again each time resume runs, not only on first display.
        showWaitingMessage()
        viewModel.getPileGroup()
    }
}
