/*
 * Holds a platform's last and current version, a force-update flag and optional update logs.
 */
package com.valroto.chargingstation.entity

data class VersionData(
    var platform: String,
    var lastVersion: String?,
    var currentVersion: String?,
    var forceUpdate: Boolean,
    var updateLogs: List<String>?
)
