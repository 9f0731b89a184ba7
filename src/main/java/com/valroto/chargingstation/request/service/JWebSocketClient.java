package com.valroto.chargingstation.request.service;

import android.util.Log;

import java.net.URI;

import unnamed.i35;
import unnamed.i44;
import unnamed.tz0;

/**
 * Every callback only logs its name, so incoming messages, close reasons and errors are not
 * handled here.
 */
public class JWebSocketClient extends i35 {

    public JWebSocketClient(URI serverUri) {
        super(serverUri, new tz0());
    }
    @Override
    public void onOpen(i44 handshakedata) {
        Log.e("JWebSocketClient", "onOpen()");
    }

    @Override
    public void onMessage(String message) {
        Log.e("JWebSocketClient", "onMessage()");
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.e("JWebSocketClient", "onClose()");
    }

    @Override
    public void onError(Exception ex) {
        Log.e("JWebSocketClient", "onError()");
    }
}
