/*
 * Holds a configuration with its config and pile ids, APN settings and IP settings. As a data
 * class, equality, copy and toString cover all thirteen fields.
 */
package com.valroto.chargingstation.entity

/**
 * The four IP-address fields are non-null Strings, so Kotlin callers must always supply values for
 * them.
 */
data class NetWorkOcppData(var configId: String?,
                           var pileId: String?,
                           var networkType: Int,
                           var iteApn: String?,
                           var iteUser: String?,
                           var itePassword: String?,
                           var iteAuthentication: Int,
                           var dhcpEnabled: Int,
                           var localIp: String,
                           var subnetMask: String,
                           var gateway: String,
                           var dns: String,
                           var sendFlag: Boolean)
