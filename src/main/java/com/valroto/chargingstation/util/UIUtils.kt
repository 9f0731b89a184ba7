/*
 * Context-bound UI helpers: three swipe-menu creators for list rows, two ListPopupWindow builders,
 * and companion predicates over a permission scope and a charging-gun status. The popups report
 * the tapped array index to a callback and then dismiss themselves. The predicates return true for
 * read-only permission, and for status-gated functions whose gun is not in an allowed state.
 */
package com.valroto.chargingstation.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ListPopupWindow
import com.valroto.chargingstation.R
import com.valroto.chargingstation.entity.AppPermissionDto
import com.valroto.chargingstation.enum_.AdvancedFeatures
import com.valroto.chargingstation.enum_.BasicFunctions
import com.valroto.chargingstation.enum_.ChargerModel
import com.valroto.chargingstation.enum_.ScopePermissions
import com.mt.iot.enums.GunStatusEnum
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import android.widget.ArrayAdapter

class UIUtils constructor(val context: Context){


    /**
     * The list library calls this for each row. It adds one right-side edit item, 60 dp wide, as
     * tall as the row, on the transparent colour resource.
     */
    val swipeOnceMenuCreator=
        SwipeMenuCreator { _: SwipeMenu?, rightMenu: SwipeMenu, _: Int ->
            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 固定高度;
            // 3. 想要 Item 的 1/n，occupyingHeightRatio(n);
            val width = Utils.dipToPx(60, context)
            rightMenu.addMenuItem(
                SwipeMenuItem(context)
                    .setBackgroundColor(context.getColor(R.color._00FFFFFF)) // 背景。
                    .setImage(R.mipmap.icon_main_edit) // 图标。
                    .setWidth(width) // 宽度。
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }

    val swipeCycleMenuCreator=
        SwipeMenuCreator { _: SwipeMenu?, rightMenu: SwipeMenu, _: Int ->
            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 固定高度;
            // 3. 想要 Item 的 1/n，occupyingHeightRatio(n);第二个参数MATCH_PARENT自适应高度
            val width = Utils.dipToPx(60, context)
            val editItem = SwipeMenuItem(context)
                .setBackgroundColor(context.getColor(R.color._00FFFFFF)) // 背景。
                .setImage(R.mipmap.icon_main_edit) // 图标。
                .setWidth(width) // 宽度。
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            val deleteItem = SwipeMenuItem(context)
                .setBackgroundColor(context.getColor(R.color._00FFFFFF)) // 背景。
                .setImage(R.mipmap.icon_main_delete) // 图标。
                .setWidth(width) // 宽度。
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            // Edit is added before delete, so a menu click handler sees edit at index 0 and delete
            // at index 1.
            rightMenu.addMenuItem(editItem) // 添加菜单到右侧。
            rightMenu.addMenuItem(deleteItem) // 添加一个按钮到右侧侧菜单。
        }
    /**
     * Same layout as swipeOnceMenuCreator, but with the delete icon.
     */
    val swipeSpecialMenuCreator=
        SwipeMenuCreator { _: SwipeMenu?, rightMenu: SwipeMenu, _: Int ->
        // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
        // 2. 固定高度;
        // 3. 想要 Item 的 1/n，occupyingHeightRatio(n);
        val width = Utils.dipToPx(60, context)
        rightMenu.addMenuItem(
            SwipeMenuItem(context)
                .setBackgroundColor(context.getColor(R.color._00FFFFFF)) // 背景。
                .setImage(R.mipmap.icon_main_delete) // 图标。
                .setWidth(width) // 宽度。
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }


    /**
     * Shows the popup at once, anchored to view and 2/3 of the screen wide.
     */
    fun popupShow(
        view: View,
        array: Array<String>,
        itemClick: (Int) -> Unit = {}
    ) {
        val adapter = ArrayAdapter(context, R.layout.item_spinner_popup, R.id.tv_text, array)
        val popupWindow = ListPopupWindow(context)
        // More than three entries get a fixed 500 px height and scroll; three or fewer wrap their
        // content.
        popupWindow.height = if (array.size > 3) 500 else ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isModal = true
        popupWindow.setAdapter(adapter)
        popupWindow.setAnchorView(view)
        val dm2 = context.resources.displayMetrics
        val minWidth = dm2.widthPixels * 2 / 3
        popupWindow.width = minWidth
        // Shifts the popup left so its right edge lines up with the anchor's. For example, on a
        // 1080 px screen the width is 720; with a 300 px anchor the offset is -420.
        popupWindow.horizontalOffset = view.width - minWidth
        // position indexes into array, and the callback runs before the popup closes.
        popupWindow.setOnItemClickListener { _, _, position, _ ->
            itemClick(position)
            popupWindow.dismiss()
        }
        popupWindow.show()
    }

    /**
     * Builds the popup without showing it and replaces the view's click listener, so each tap
     * reopens the same popup at content width.
     */
    fun showPopup(
        view: View,
        array: Array<String>,
        itemClick: (Int) -> Unit = {}
    ) {
        val adapter = ArrayAdapter(context, R.layout.item_spinner_popup, R.id.tv_text, array)
        val popupWindow = ListPopupWindow(context)
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = if (array.size > 3) 500 else ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isModal = true
        popupWindow.setAdapter(adapter)
        popupWindow.setAnchorView(view)
        popupWindow.setOnItemClickListener { _, _, position, _ ->
            itemClick(position)
            popupWindow.dismiss()
        }
        view.setOnClickListener {
            popupWindow.show()
        }
    }

    companion object{

        /**
         * True only when function is non-null and its permissionScope equals the READ code. A null
         * function gives null == code, which is false.
         */
        fun setBaseIsVisible(value: BasicFunctions, function: AppPermissionDto?): Boolean {
            val role =  function?.permissionScope == ScopePermissions.READ.code
            return role
        }

        fun setBaseIsVisible(value: AdvancedFeatures, function: AppPermissionDto?): Boolean {
            val role =  function?.permissionScope == ScopePermissions.READ.code
            return role
        }

        /**
         * 只读权限时返回 true；否则当枪头工作状态不在该功能允许的状态列表内时返回 true
         */
        fun setBaseIsVisible(
            value: BasicFunctions,
            function: AppPermissionDto?,
            workStatus: GunStatusEnum,
            chargingMode: ChargerModel
        ): Boolean {
            // Read-only permission short-circuits to true, whatever the status or mode.
            if(function?.permissionScope == ScopePermissions.READ.code) return true
            // CHARGING_MODE allows only FREE and FAULT, so INSERT_GUN returns true for it but
            // false for SOFT_RESTART. Any function not listed falls to else and returns false.
            return when (value) {
                BasicFunctions.SINGLE_CHARGER_LOAD_BALANCE -> {
                    // (枪头工作状态为未插枪/空闲/停止/故障状态)
                    !listOf(
                        GunStatusEnum.FREE,
                        GunStatusEnum.INSERT_GUN,
                        GunStatusEnum.STOP,
                        GunStatusEnum.FAULT
                    ).contains(workStatus)
                }
                BasicFunctions.CHARGING_MODE -> {
                    // (枪头工作状态为空闲/故障状态)
                    !listOf(
                        GunStatusEnum.FREE,
                        GunStatusEnum.FAULT
                    ).contains(workStatus)
                }
                BasicFunctions.PHOTOVOLTAIC_LINKAGE -> {
                    // (枪头工作状态为未插枪/空闲/停止/故障状态)
                    !listOf(
                        GunStatusEnum.FREE,
                        GunStatusEnum.INSERT_GUN,
                        GunStatusEnum.STOP,
                        GunStatusEnum.FAULT
                    ).contains(workStatus)
                }
                BasicFunctions.PHOTOVOLTAIC_LINKAGE_PHASE_SWITCH -> {
                    // (枪头工作状态为未插枪/空闲/停止/故障状态)
                    !listOf(
                        GunStatusEnum.FREE,
                        GunStatusEnum.INSERT_GUN,
                        GunStatusEnum.STOP,
                        GunStatusEnum.FAULT
                    ).contains(workStatus)
                }
                BasicFunctions.SOFT_RESTART -> {
                    // (枪头工作状态为未插枪/空闲/停止/故障状态)
                    !listOf(
                        GunStatusEnum.FREE,
                        GunStatusEnum.INSERT_GUN,
                        GunStatusEnum.STOP,
                        GunStatusEnum.FAULT
                    ).contains(workStatus)
                }
                BasicFunctions.PHOTOVOLTAIC_LINKAGE_PHASE_SWITCH_PARAM -> {
                    // (枪头工作状态为未插枪/空闲/停止/故障状态)
                    !listOf(
                        GunStatusEnum.FREE,
                        GunStatusEnum.INSERT_GUN,
                        GunStatusEnum.STOP,
                        GunStatusEnum.FAULT
                    ).contains(workStatus)
                }
                else -> false
            }
        }


        /**
         * Same READ-scope test as the basic-function checks, with no function argument.
         */
        fun setAdvancedIsVisible(function: AppPermissionDto?): Boolean {
            val role =  function?.permissionScope == ScopePermissions.READ.code
            return role
        }
    }

}
