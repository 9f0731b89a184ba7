package com.valroto.chargingstation.entity

/**
 * 升级ws数据
 */
data class UpgradeWs(
    val pileId: String?,
    val pileSn: String?,
    val originalVersionId: String?,// 升级前版本ID
    val upgradeVersionId: String //升级版本ID
)
