/*
 * Base for the socket message handlers, whose default handler ignores the message.
 */
package com.valroto.chargingstation.request.service.handler

open class CommonMsg {
    @Throws(InterruptedException::class)
    open fun handler(msg: String) {}
}
