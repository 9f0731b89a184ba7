/*
 * Marker event with no data that ApiManager.finishActivity posts on EventBus.
 */
package com.valroto.chargingstation.event

class BackFinish
