// Stands in for FastBle's BleManager (com.clj.fastble), which no registry serves. The radio work
// goes through a BleTransport; with none plugged in, scans find nothing and connecting fails.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Scans, connects, subscribes and writes. Every callback runs on the main thread. A connection
 * that fails is tried again reConnectCount times, reConnectInterval ms apart; past
 * maxConnectCount links the oldest is dropped.
 */
public class BleManager {
    private static final String TAG = "FastBle";
    private static final BleManager instance = new BleManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Open links by MAC address, oldest first. */
    private final Map<String, Link> links = new LinkedHashMap<>();
    private Application context;
    private BleTransport transport;
    private BleScanRuleConfig scanRuleConfig;
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BleScanCallback scanCallback;
    private boolean log;
    private int maxConnectCount = 7;
    private int reConnectCount;
    private long reConnectInterval;

    private static class Link {
        final BleDevice device;
        final BluetoothGatt gatt;
        final BleGattCallback callback;

        Link(BleDevice device, BluetoothGatt gatt, BleGattCallback callback) {
            this.device = device;
            this.gatt = gatt;
            this.callback = callback;
        }
    }

    public static BleManager getInstance() {
        return instance;
    }

    public void init(Application app) {
        context = app;
    }

    /** Plugs in what carries the radio work (a stand-in for the charger); null unplugs it. */
    public void setTransport(BleTransport transport) {
        this.transport = transport;
    }

    /** What carries the radio work now, or null. */
    public BleTransport getTransport() {
        return transport;
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    public BleManager setMaxConnectCount(int count) {
        maxConnectCount = count;
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = count;
        reConnectInterval = interval;
        return this;
    }

    /** The transport answers each call at once, so there is nothing to time out. */
    public BleManager setOperateTimeout(long timeout) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRuleConfig = config;
    }

    /** Whether the phone's Bluetooth is on. */
    public boolean isBlueEnable() {
        BluetoothManager manager = context == null ? null : (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    /**
     * The rule set by initScanRule is never read, and whether Bluetooth is off is not checked.
     * Every device the transport lists is reported on the next main-thread turn, unlike FastBle,
     * which filters by the rule's names, MACs and UUIDs and keeps scanning until the rule's
     * timeout.
     */
    public void scan(final BleScanCallback callback) {
        scanState = BleScanState.STATE_SCANNING;
        scanCallback = callback;
        final List<BleDevice> found = transport == null ? Collections.emptyList() : new ArrayList<>(transport.scan());
        log("scan found " + found.size());
        handler.post(() -> {
            if (scanCallback != callback) {
                return;
            }
            callback.onScanStarted(true);
            for (BleDevice device : found) {
                callback.onLeScan(device);
                callback.onScanning(device);
            }
            scanState = BleScanState.STATE_IDLE;
            scanCallback = null;
            callback.onScanFinished(found);
        });
    }

    public void cancelScan() {
        scanState = BleScanState.STATE_IDLE;
        scanCallback = null;
    }

    /**
     * Unlike FastBle, which reports onConnectFail when Bluetooth is off, this goes to the
     * transport whatever isBlueEnable says.
     */
    public void connect(final BleDevice device, final BleGattCallback callback) {
        if (device == null) {
            throw new IllegalArgumentException("No device to connect to");
        }
        callback.onStartConnect();
        tryConnect(device, callback, reConnectCount);
    }

    private void tryConnect(final BleDevice device, final BleGattCallback callback, final int retries) {
        final BluetoothGatt gatt = transport == null ? null : transport.connect(device);
        if (gatt != null) {
            synchronized (links) {
                if (links.size() >= maxConnectCount) {
                    disconnect(links.values().iterator().next().device);
                }
                links.put(device.getMac(), new Link(device, gatt, callback));
            }
            log("connected " + device.getMac());
            handler.post(() -> callback.onConnectSuccess(device, gatt, BluetoothGatt.GATT_SUCCESS));
        } else if (retries > 0) {
            handler.postDelayed(() -> tryConnect(device, callback, retries - 1), reConnectInterval);
        } else {
            log("connect failed " + device.getMac());
            handler.post(() -> callback.onConnectFail(device, new BleException(
                    transport == null ? "No Bluetooth link here" : "Device did not answer")));
        }
    }

    public boolean isConnected(BleDevice device) {
        return device != null && isConnected(device.getMac());
    }

    public boolean isConnected(String mac) {
        synchronized (links) {
            return links.containsKey(mac);
        }
    }

    public void disconnect(BleDevice device) {
        final Link link;
        synchronized (links) {
            link = device == null ? null : links.remove(device.getMac());
        }
        if (link != null) {
            if (transport != null) {
                transport.disconnect(link.device);
            }
            log("disconnected " + link.device.getMac());
            handler.post(() -> link.callback.onDisConnected(true, link.device, link.gatt, BluetoothGatt.GATT_SUCCESS));
        }
    }

    /** Ends every link and any scan. */
    public void destroy() {
        List<Link> open;
        synchronized (links) {
            open = new ArrayList<>(links.values());
        }
        for (Link link : open) {
            disconnect(link.device);
        }
        cancelScan();
    }

    public void notify(BleDevice device, String uuidService, String uuidNotify, final BleNotifyCallback callback) {
        boolean ok = isConnected(device) && transport.notify(device, uuidService, uuidNotify,
                data -> handler.post(() -> callback.onCharacteristicChanged(data)));
        if (ok) {
            handler.post(callback::onNotifySuccess);
        } else {
            handler.post(() -> callback.onNotifyFailure(new BleException("Cannot notify " + uuidNotify)));
        }
    }

    /** split false: data goes as one packet, which is all the app sends. */
    public void write(BleDevice device, String uuidService, String uuidWrite, final byte[] data, boolean split,
                      final BleWriteCallback callback) {
        if (isConnected(device) && transport.write(device, uuidService, uuidWrite, data)) {
            handler.post(() -> callback.onWriteSuccess(1, 1, data));
        } else {
            log("write failed");
            handler.post(() -> callback.onWriteFailure(new BleException("Cannot write " + uuidWrite)));
        }
    }

    private void log(String message) {
        if (log) {
            Log.i(TAG, message);
        }
    }
}
