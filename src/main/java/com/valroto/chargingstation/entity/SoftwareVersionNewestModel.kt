/*
 * Serializable record of a software version, combining fixed version data with mutable download
 * progress fields.
 */
package com.valroto.chargingstation.entity

import java.io.Serializable

/**
 * Boolean flags default to false; current and total have no default and must be passed.
 */
data class SoftwareVersionNewestModel(
    val bizId : String,
    val createTime : String,
    val fileName : String,
    val softwareModel : String,
    val updateTime : String,
    val upgradePackageAddr : String,
    val versionCode : String,
    val versionName : String,
    val property : String,
    val updateLog : ArrayList<String>,
    val mandatory : Boolean,
    var isDownload : Boolean = false,
    var again : Boolean = false,
    var current : Int,
    var total: Int,
    var startDownload : Boolean = false
) : Serializable
