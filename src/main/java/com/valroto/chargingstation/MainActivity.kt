/*
 * Hosts three tab fragments in one container and checks for an app update at start. init first
 * builds or reuses the fragments by tag and shows the main one, then asks the server for version
 * data. If the current version is older than the latest, a dialog offers a link to the store page.
 * Footer taps call setIndexSelected, which hides the current fragment, adds or shows the chosen
 * one, then updates mIndex and the footer icons. isOlderVersion is a top-level helper used by the
 * update check.
 */
package com.valroto.chargingstation

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.valroto.chargingstation.base.ViewBindingActivity
import com.valroto.chargingstation.databinding.ActivityMainBinding
import com.valroto.chargingstation.dialog.TextDialog
import com.valroto.chargingstation.entity.VersionData
import com.valroto.chargingstation.ext.OnClickListener
import com.valroto.chargingstation.request.ApiManager
import com.valroto.chargingstation.request.loadHttp
import com.valroto.chargingstation.ui.MainFragment
import com.valroto.chargingstation.ui.ProfileFragment
import com.valroto.chargingstation.ui.RecordFragment
import kotlinx.coroutines.GlobalScope

class MainActivity : ViewBindingActivity<ActivityMainBinding>() {

    /**
     * Index of the visible tab, from 0 to 2; it matches both the position in mFragments and the
     * "Fragment$index" tag.
     */
    private var mIndex = 0
    private lateinit var mFragments: Array<Fragment>

    private fun changeFootState() {
        binding.ivMain.setImageResource(R.mipmap.icon_footer_main_normal)
        binding.ivRecord.setImageResource(R.mipmap.icon_footer_record_normal)
        binding.ivProfile.setImageResource(R.mipmap.icon_footer_profile_normal)
        // Every icon is reset first, so an index outside 0..2 leaves all three unchecked.
        when (mIndex) {
            0 -> binding.ivMain.setImageResource(R.mipmap.icon_footer_main_check)
            1 -> binding.ivRecord.setImageResource(R.mipmap.icon_footer_record_check)
            2 -> binding.ivProfile.setImageResource(R.mipmap.icon_footer_profile_check)
        }
    }

    private fun initFragment() {
        val fm = supportFragmentManager
        // Lookup by tag reuses fragments the manager restored after recreation, so no duplicate is
        // added; mIndex still starts at 0 then.
        val mainFragment = fm.findFragmentByTag("Fragment0") ?: MainFragment()
        mFragments = arrayOf(
            mainFragment,
            fm.findFragmentByTag("Fragment1") ?: RecordFragment(),
            fm.findFragmentByTag("Fragment2") ?: ProfileFragment()
        )
        supportFragmentManager.beginTransaction().apply {
            // Restored tabs 1 and 2 are hidden so only the main tab stays visible.
            mFragments.drop(1).forEach { if (it.isAdded) hide(it) }
            if (mainFragment.isAdded) show(mainFragment) else add(R.id.fl_main, mainFragment, "Fragment0")
            commit()
            // mIndex is already 0, so this returns at once; that is why the main fragment is added
            // or shown directly above.
            setIndexSelected(0)
        }
    }

    private fun initUpdate() {
        GlobalScope.loadHttp(
            mDialogViewModel,
            null,
            {
                ApiManager.apiToken().getVersion("Android", "2.5.08")
            },
            {
                if (it.isSuccess) {
                    // These dot-free strings feed only the log line; the check below compares the
                    // raw version strings.
                    val currentVersion = (it.data?.currentVersion ?: "").replace(".", "")
                    val lastVersion = (it.data?.lastVersion ?: "").replace(".", "")
                    Log.i(
                        "initUpdate",
                        "onSuccessful2: currentVersion:$currentVersion   lastVersion:$lastVersion"
                    )
                    // Versions are compared segment by segment, splitting on "." and "_", so
                    // "2.5.08_1" is newer than "2.5.08".
                    if (isOlderVersion(it.data?.currentVersion ?: "", it.data?.lastVersion ?: "")) {
                        showUpdateDialog(it.data)
                    }
                }
            }, { _, _ -> })
    }

    // 展示商店页面
    fun launchAppDetail() {
        // Any exception, such as no app handling the view intent, is printed and otherwise
        // ignored.
        try {
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.valroto.chargingstation")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 切换模块
     * @param index      哪个模块
     */
    private fun setIndexSelected(index: Int) {
        if (mIndex == index) return
        val ft = supportFragmentManager.beginTransaction()
        // The old tab is hidden in the same transaction that shows the new one.
        ft.hide(mFragments[mIndex])
        val tg = supportFragmentManager.findFragmentByTag("Fragment$index")
        // Adds only when neither the array entry nor a fragment under that tag is in the manager;
        // otherwise the fragment is only shown.
        if (!mFragments[index].isAdded && null == tg) {
            ft.add(R.id.fl_main, mFragments[index], "Fragment$index")
            ft.show(mFragments[index])
        } else {
            ft.show(mFragments[index])
        }
        // Commits even after state is saved; running pending transactions right away makes isAdded
        // true before the next tap checks it.
        ft.commitAllowingStateLoss()
        // 立即执行挂起的事务
        supportFragmentManager.executePendingTransactions()
        // mIndex changes only after the transaction, so changeFootState highlights the new tab.
        mIndex = index
        changeFootState()
    }

    // 提示用户升级
    private fun showUpdateDialog(data: VersionData?) {
        var content = "${getString(R.string.Latest_version)}:V${data?.lastVersion}\n"
        // Each log line is appended after the version line with its own trailing newline.
        if (data?.updateLogs?.isNotEmpty() == true) {
            data.updateLogs?.forEach {
                content += "$it\n"
            }
        }
        LogUtils.i("mainActivity --- showUpdateDialog: $content")
        TextDialog().apply {
            // The cancel label comes from forceUpdate: the localized Cancel text is used only when
            // the update is not forced.
            arguments = bundleOf(
                "_TITLE" to this@MainActivity.getString(R.string.Remind),
                "text" to content,
                "_OK" to this@MainActivity.getString(R.string.Confirm),
                "_CANCEL" to if (data?.forceUpdate == true) "" else this@MainActivity.getString(R.string.Cancel)
            )
            setOnCancelClick {
                dismiss()
            }
            setOnOkClick {
                // Confirm closes the dialog first, then opens the store page.
                dismiss()
                launchAppDetail()
            }
            show(supportFragmentManager, "版本升级")
        }
    }

    override fun init() {
        initFragment()
        initUpdate()
    }

    override fun resume() {

    }

    override fun onClick() {
        // Footer containers map to tabs 0, 1 and 2, in the order of mFragments.
        OnClickListener(binding.llMain) {
            setIndexSelected(0)
        }
        OnClickListener(binding.llRecord) {
            setIndexSelected(1)
        }
        OnClickListener(binding.llProfile) {
            setIndexSelected(2)
        }
    }
}

/**
 * Compares versions part by part, split at "." and "_", so "2.5.08_1" is newer than "2.5.08".
 */
fun isOlderVersion(current: String, last: String): Boolean {
    // Non-numeric parts become 0 and the shorter list is padded with 0, so "2.5" equals "2.5.0"
    // and an empty string reads as [0].
    val a = current.split('.', '_').map { it.toIntOrNull() ?: 0 }
    val b = last.split('.', '_').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(a.size, b.size)) {
        val x = a.getOrElse(i) { 0 }
        val y = b.getOrElse(i) { 0 }
        // The first differing part decides; for "2.10" against "2.9", 10 is not less than 9, so
        // the result is false.
        if (x != y) return x < y
    }
    // Equal versions are not older.
    return false
}
