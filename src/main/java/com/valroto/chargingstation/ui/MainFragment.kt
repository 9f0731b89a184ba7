/*
 * Lists the user's charge piles in two swipeable lists, one fed by the BLT part of each MainModel
 * result and one by the CLD part, and marks BLT rows with data from a BLE scan. A reload
 * (viewModel.list) comes from onResume while canScan is true, and also from pull-to-refresh,
 * search, being shown again, or a successful delete. The pileList observer refills both lists and
 * then calls scan(), which matches scanned devices to BLT rows by name and stores rssi, mac and
 * the device on the row. canScan is shared between scan(), onRequestPermissionsResult and
 * onResume, so a missing scan permission stops the resume-reload-scan loop until the request is
 * answered.
 */
package com.valroto.chargingstation.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.valroto.chargingstation.R
import com.valroto.chargingstation.base.BasicAdapter
import com.valroto.chargingstation.base.ViewBindingFragment
import com.valroto.chargingstation.ble.BleUtils
import com.valroto.chargingstation.databinding.FragmentMainBinding
import com.valroto.chargingstation.databinding.ItemDeviceListBinding
import com.valroto.chargingstation.dialog.TextDialog
import com.valroto.chargingstation.entity.PileListVo
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.ui.loadbalance.LoadBalanceActivity
import com.valroto.chargingstation.ui.model.MainModel
import com.valroto.chargingstation.util.getFastBle
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

class MainFragment : ViewBindingFragment<FragmentMainBinding>() {

    /**
     * The factory builds MainModel with this fragment's DialogViewModel. The provider keeps one instance for this
     * fragment.
     */
    val viewModel:MainModel by lazy {
        // The factory ignores modelClass and always builds a MainModel, so the unchecked cast
        // holds only because MainModel is the only class requested here.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MainModel(mDialogViewModel) as T
        })[MainModel::class.java]
    }

    /**
     * Backing list for the CLD entries of the latest pileList result; it is cleared and refilled
     * on every emission before being handed to cldAdapter.
     */
    private val cld = ArrayList<PileListVo>()

    /**
     * Backing list for the BLT entries of the latest pileList result; scan results are matched
     * against the rows the adapter shows from it.
     */
    private val blt = ArrayList<PileListVo>()

    /**
     * Scan results only ever update rows already in this adapter's data; they never add rows.
     */
    internal val bltAdapter: BasicAdapter<PileListVo, ItemDeviceListBinding> = LocalDeviceAdapter(20,this)

    internal val cldAdapter: BasicAdapter<PileListVo, ItemDeviceListBinding> = CloudDeviceAdapter(20,this)

    /**
     * 是否能搜索
     */
    private var canScan = true


    /**
     * 进入的设备
     */
    var intoDevice:BleDevice? = null




    /**
     * Rounds half away from zero before truncating, e.g. 60 dp at density 2.75 gives 165 + 0.5 =
     * 165.5 and then 165, and -3 dp at density 1.5 gives -4.5 - 0.5 = -5.
     */
    private fun dipToPx(dpValue: Int): Int {
        val density: Float = resources.displayMetrics.density
        return (dpValue * density + 0.5f * if (dpValue >= 0) 1 else -1).toInt()
    }

    /**
     * On API 31 and above the set adds BLUETOOTH_SCAN, BLUETOOTH_CONNECT and BLUETOOTH_ADVERTISE;
     * older versions ask for BLUETOOTH_ADMIN instead. The outcome is only logged or shown as a
     * toast; it does not change canScan or start a scan.
     */
    private fun checkBlueTooth(){
        val permissions = if (Build.VERSION.SDK_INT >= 31) {
            arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }else{
            arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }

        // With several permissions, request emits one boolean, true only when every permission is
        // granted.
        RxPermissions(this)
            .request(*permissions)
            .subscribe { granted ->
                if (granted) {
                    LogUtils.i("所有权限都已打开！")
                } else {
                    toast(getString(R.string.Please_enable_Bluetooth_permissions))
                }
            }
    }
    /**
     * Both lists share this creator. The first item added (edit icon) becomes menu position 0 and
     * the second (delete icon) becomes position 1, and both click listeners rely on that order.
     * Each item is 60 dp wide.
     */
    private val swipeMenuCreator = SwipeMenuCreator { _, swipeRightMenu, _ ->
        val width = dipToPx(60)

        val deleteItem =
            SwipeMenuItem(activity).setBackgroundColor(resources.getColor(R.color._00FFFFFF))
                .setImage(R.mipmap.icon_main_edit).setWidth(width).setHeight(-1)
        val closeItem =
            SwipeMenuItem(activity).setBackgroundColor(resources.getColor(R.color._00FFFFFF))
                .setImage(R.mipmap.icon_main_delete).setWidth(width).setHeight(-1)
        swipeRightMenu.addMenuItem(deleteItem)
        swipeRightMenu.addMenuItem(closeItem)
    }

    /**
     * Both lists use the same swipe menu, but each list has its own click listener that reads its
     * own adapter's data. Only the BLT list gets a fixed size and has item animations turned off.
     */
    private fun initRecycle() {

        binding.srvLocalDevice.setHasFixedSize(true)
        // 关闭RecyclerView的动画
        binding.srvLocalDevice.setItemAnimator(null)
        binding.srvLocalDevice.layoutManager = LinearLayoutManager(activity)
        binding.srvLocalDevice.setSwipeMenuCreator(swipeMenuCreator)
        binding.srvLocalDevice.setOnItemMenuClickListener(mLocalMenuItemClickListener)
        binding.srvLocalDevice.adapter = bltAdapter

        binding.srvCloudDevice.layoutManager = LinearLayoutManager(activity)
        binding.srvCloudDevice.setSwipeMenuCreator(swipeMenuCreator)
        binding.srvCloudDevice.setOnItemMenuClickListener(mCloudMenuItemClickListener)
        binding.srvCloudDevice.adapter = cldAdapter
    }

    private fun initRefreshLayout() {
        // A pull reloads with an empty search. The refresh indicator is finished by the pileList
        // observer or by BleUtils.dismissRefresh.
        binding.refresh.setOnRefreshListener {
            showWaitingMessage()
            viewModel.list("")
        }
    }


    /**
     * Runs after every reload. On API 31 and above, if BLUETOOTH_SCAN is missing, it asks for
     * permissions with request code 2 and stops. Otherwise it needs Bluetooth to be on, and it
     * starts a scan only when no scan is already running.
     */
    private fun scan(){
        //检查 Bluetooth 扫描权限
        if (Build.VERSION.SDK_INT >= 31) {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED) {
                ToastUtils.showShort(R.string.Please_enable_Bluetooth_permissions)
                // With canScan false, onResume no longer reloads the list, which would reach
                // scan() again through the pileList observer. It is set first, because a request
                // can be answered before requestPermissions returns.
                canScan = false
                // 发起权限请求
                requestPermissions(
                    arrayOf(Manifest.permission.BLUETOOTH_CONNECT,Manifest.permission.BLUETOOTH_SCAN),
                    2
                )
                return
            }
        }
        if (!getFastBle().isBlueEnable()) {
            toast(getString(R.string.Please_turn_on_the_Bluetooth_switch_and_try_again))
            return
        }
        //开启扫描之前,先判断一下扫描状态
        if (getFastBle().scanSate != BleScanState.STATE_SCANNING) {
            // Rows are only updated, never added, so with an empty BLT list a scan would have
            // nothing to match.
            if (bltAdapter.itemCount > 0){
                canScan = true
                getFastBle().scan(object : BleScanCallback() {
                    override fun onScanStarted(success: Boolean) {
                    }
                    override fun onLeScan(device: BleDevice) {
                    }
                    override fun onScanning(device: BleDevice) {
                        // Matching is done by name, so an advertisement without a name can never
                        // match a row.
                        if (device.name.isNullOrEmpty()) return
                        updateSignalStrength(device)
                    }

                    override fun onScanFinished(scanResultList: List<BleDevice>?) {
                    }
                })
            }
        }
    }

    /**
     * If the row is no longer in data, indexOf gives -1 and nothing is notified. Otherwise
     * notifyItemChanged is posted to the UI thread, whatever thread the callback ran on.
     */
    private fun updateDeviceInAdapter(device: PileListVo) {
        val position = bltAdapter.data.indexOf(device)
        if (position != -1) {
            requireActivity().runOnUiThread {
                bltAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * A row matches when its deviceSN equals the advertised name or that name with an "EVC-"
     * prefix, e.g. name "123" matches deviceSN "123" or "EVC-123". Only the first match is
     * updated. Later hits overwrite rss and mac, and isCanConnect is never set back to false here.
     */
    private fun updateSignalStrength(device: BleDevice) {
        bltAdapter.data.firstOrNull {
            it.deviceSN == device.name || (it.deviceSN == "EVC-${device.name}")
        }?.also {
            it.rss = device.rssi
            it.mac = device.mac
            it.isCanConnect = true
            it.device = device
            updateDeviceInAdapter(it)
        }
    }

    /**
     * Lists and refresh are wired up before the permission prompt and the pile-group check are
     * started.
     */
    override fun init() {
        initRecycle()
        initRefreshLayout()
        checkBlueTooth()
        viewModel.checkExistByUser() // 检查用户的桩组是否存在
    }

    override fun observe() {
        // Each emission replaces both lists in full. A null result, or a null BLT or CLD part,
        // leaves the matching list empty. The trailing scan() means every reload restarts scanning
        // if it is idle.
        viewModel.pileList.observe(this) {
            binding.refresh.finishRefresh()
            dismissProgress()
            blt.clear()
            cld.clear()
            it?.BLT?.let { list -> blt.addAll(list) }
            it?.CLD?.let { list -> cld.addAll(list) }
            bltAdapter.notifyChanged(blt)
            cldAdapter.notifyChanged(cld)

            scan()
        }

        // A false result only hides the progress; a true one reloads both lists.
        viewModel.pileDelete.observe(this) {
            dismissProgress()
            if (it) {
                showWaitingMessage()
                viewModel.list("")
            }
        }

        viewModel.errorCode.observe(this) {
            dismissProgress()
        }

        viewModel.checkExistByUser.observe(this) {
            // The pile-group entry is visible only while the user's pile group exists.
            binding.pileGroup.visibility = if (it) View.VISIBLE else View.GONE
        }

        BleUtils.dismissRefresh.observe(this){
            binding.refresh.finishRefresh()
        }
    }

    override fun onClick() {
        // Searches with the typed text. An empty field gives the same request as a refresh.
        OnClickListener(binding.ivSearch) {
            showWaitingMessage()
            try {
                val search = binding.etSearch.text.toString()
                viewModel.list(search)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        OnClickListener(binding.sllAddDevice){
            requireActivity().startActivity(Intent(requireActivity(), AddDeviceActivity::class.java))
        }

        OnClickListener(binding.pileGroup){
            requireActivity().startActivity(Intent(requireActivity(), LoadBalanceActivity::class.java))
        }
    }


    /**
     * position is the row index in bltAdapter.data at click time. Menu position 0 opens
     * AddDeviceActivity with the row's name and SN under "key_name" and "key_sn"; position 1 asks
     * for confirmation before deleting.
     */
    private val mLocalMenuItemClickListener = OnItemMenuClickListener { menuBridge, position ->
        menuBridge.closeMenu()

        val menuPosition = menuBridge.position // 菜单在RecyclerView的Item中的Position。
        if (menuPosition == 0) {
            val activity = requireActivity()
            val bundle = bundleOf("key_name" to bltAdapter.data[position].pileName,
                "key_sn" to bltAdapter.data[position].deviceSN)
            val intent = Intent(activity, AddDeviceActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
        if (menuPosition == 1) {
            var dialog = TextDialog()
            dialog.arguments = bundleOf("_TITLE" to getString(R.string.Remind),
                "text" to getString(R.string.Are_you_sure_to_delete_this_device),
                "_OK" to getString(R.string.Confirm), "_CANCEL" to getString(R.string.Cancel))

            // Keeps the row index from the click and reads the pile ID from the adapter only when
            // OK is pressed. The deletion result then arrives through the pileDelete observer.
            class LocalDeleteConfirmListener(private var dialog: TextDialog, private var fragment: MainFragment, private var position: Int) :
                TextDialog.OnOkListener {
                override fun onOk(fm: FragmentManager) {
                    fragment.showWaitingMessage()
                    fragment.viewModel.pileDeleteF(fragment.bltAdapter.data[position].pileID!!)
                    dialog.dismiss()
                }
            }
            dialog.setOnOkClick(LocalDeleteConfirmListener(dialog, this,position))
            dialog.show(requireActivity().supportFragmentManager,
                getString(R.string.Whether_to_exit_the_current_account))
        }
    }

    /**
     * Same flow as the BLT listener, but every lookup uses cldAdapter.data.
     */
    private val mCloudMenuItemClickListener = OnItemMenuClickListener { menuBridge, position ->
        menuBridge.closeMenu()

        val menuPosition = menuBridge.position // 菜单在RecyclerView的Item中的Position。
        if (menuPosition == 0) {
            val activity = requireActivity()
            val bundle = bundleOf("key_name" to cldAdapter.data[position].pileName,
                "key_sn" to cldAdapter.data[position].deviceSN)
            val intent = Intent(activity, AddDeviceActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
        if (menuPosition == 1) {
            var dialog = TextDialog()
            dialog.arguments = bundleOf("_TITLE" to getString(R.string.Remind),
                "text" to getString(R.string.Are_you_sure_to_delete_this_device),
                "_OK" to getString(R.string.Confirm), "_CANCEL" to getString(R.string.Cancel))

            class CloudDeleteConfirmListener(private var dialog: TextDialog, private var fragment: MainFragment, private var position: Int) :
                TextDialog.OnOkListener {
                override fun onOk(fm: FragmentManager) {
                    fragment.showWaitingMessage()
                    fragment.viewModel.pileDeleteF(fragment.cldAdapter.data[position].pileID!!)
                    dialog.dismiss()
                }
            }
            dialog.setOnOkClick(CloudDeleteConfirmListener(dialog, this,position))
            dialog.show(requireActivity().supportFragmentManager,
                getString(R.string.Whether_to_exit_the_current_account))
        }
    }
    /**
     * Only showing the fragment again reloads; hiding it does nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            showWaitingMessage()
            viewModel.list("")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 2 matches the request made in scan().
        if (requestCode == 2) {
            // Once both are granted, the resume that follows the prompt reloads the list, and the
            // reload scans. A request made while another prompt shows is answered at once with no
            // permissions; the list then reloads on the resume after that prompt.
            canScan = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (permissions.firstOrNull() == Manifest.permission.BLUETOOTH_CONNECT){

            }else if (permissions.firstOrNull() == Manifest.permission.BLUETOOTH_SCAN){

            }

        }

    }

    /**
     * Disconnects the device entered earlier, if it is still connected, and clears intoDevice so
     * this happens once per visit. The reload runs only while canScan is true.
     */
    override fun onResume() {
        super.onResume()
        if (intoDevice != null){
            if (getFastBle().isConnected(intoDevice)){
                intoDevice?.let { getFastBle().disconnect(it) }
            }
            intoDevice = null
        }
        if (canScan){
            showWaitingMessage()
            viewModel.list("")
        }
    }

    /**
     * Stopping cancels a running scan. The next pileList emission after resume starts it again
     * through scan().
     */
    override fun onStop() {
        super.onStop()
        if (getFastBle().scanSate == BleScanState.STATE_SCANNING){
            getFastBle().cancelScan()
        }
    }
    /**
     * Removes the view model's observers with this fragment as the owner.
     */
    override fun removeObservers() {
        viewModel.removeObservers(this)
    }
}
