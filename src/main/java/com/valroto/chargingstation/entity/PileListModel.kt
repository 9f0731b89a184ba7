package com.valroto.chargingstation.entity

class PileListModel {
    /**
     * Each read sets canConnect false on every listed pile; null or empty returns unchanged.
     */
    var BLT: List<PileListVo>? = null
        get() {
            if (field != null) {
                if (field!!.isNotEmpty()) {
                    for (pile in field!!) {
                        pile.canConnect = false
                    }
                }
            }
            return field
        }

    /**
     * Each read sets canConnect true, overwriting any earlier value.
     */
    var CLD: List<PileListVo>? = null
        get() {
            if (field != null) {
                if (field!!.isNotEmpty()) {
                    for (pile in field!!) {
                        pile.canConnect = true
                    }
                }
            }
            return field
        }
}
