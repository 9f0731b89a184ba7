/*
 * Event type with no fields; an instance carries nothing beyond its type.
 */
package com.valroto.chargingstation.event

class WebSocketConnect
