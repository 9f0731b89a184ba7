package com.valroto.chargingstation.entity

class PileListModel {
    /**
     * Each read sets isCanConnect false on every listed pile; null or empty returns unchanged.
     */
    var BLT: List<PileListVo>? = null
        get() {
            if (field != null) {
                if (field!!.isNotEmpty()) {
                    for (pile in field!!) {
                        pile.isCanConnect = false
                    }
                }
            }
            return field
        }

    /**
     * Each read sets isCanConnect true, overwriting any earlier value.
     */
    var CLD: List<PileListVo>? = null
        get() {
            if (field != null) {
                if (field!!.isNotEmpty()) {
                    for (pile in field!!) {
                        pile.isCanConnect = true
                    }
                }
            }
            return field
        }
}
