/*
 * Mutable holder for a pile group's settings and its member piles, with every field null until
 * assigned.
 */
package com.valroto.chargingstation.entity

class PileGroup {
    var bizId: String? = null
    var groupName: String? = null
    var groupScale: Double? = null
    var groupState: Int? = null
    var loadBalanceFlag: Int? = null
    var maximumCurrent: Int? = null
    var pileList: List<Pile>? = null
    var remark: String? = null
    var reserveCurrent: Int? = null
    var sort: Int? = null
    var threePhaseFlag: Int? = null
}
