package com.valroto.chargingstation.event

/**
 * One text message received on the WebSocket, as it arrived.
 */
class WebSocketEvent(val message: String)
