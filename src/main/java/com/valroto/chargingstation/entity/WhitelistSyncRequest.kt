/*
 * Pairs one pile id with a non-null list of sync entries.
 */
package com.valroto.chargingstation.entity

data class WhitelistSyncRequest(
    var pileID: String?,
    var whitelists: ArrayList<WhiteCardRequestSync>
)
