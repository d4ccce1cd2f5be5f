// Stand-in for the BluetoothKit library, which no registry serves: the BLE client the app uses,
// talking to the in-process USB server stand-in (standin.UsbServer) instead of a radio.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import standin.UsbServer;

/**
 * Every answer and notification is posted to the main looper, never delivered inside the call
 * that caused it. Connections, bound listeners and sessions belong to this instance.
 */
@SuppressWarnings("deprecation")
public class BluetoothClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UsbServer server;
    /** Connected addresses (upper case) and their server sessions. */
    private final Map<String, UsbServer.Session> sessions = new HashMap<>();
    /** Listeners bound by notify, keyed by address, service and characteristic. */
    private final Map<String, List<BleNotifyResponse>> listeners = new HashMap<>();
    /** The running search: a new token per search, so stale reports can tell they are stale. */
    private Object searchToken = null;
    private SearchResponse searchResponse = null;

    public BluetoothClient(Context context) {
        server = UsbServer.get();
    }

    public boolean isBluetoothOpened() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public boolean openBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.enable();
    }

    /**
     * Reports onSearchStarted, then each advertised device, then onSearchStopped once the
     * request's total time has passed. A running search is cancelled first.
     */
    public void search(SearchRequest request, final SearchResponse response) {
        stopSearch();
        final Object token = new Object();
        searchToken = token;
        searchResponse = response;
        handler.post(() -> {
            if (searchToken == token) {
                response.onSearchStarted();
            }
        });
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        for (UsbServer.Device d : server.advertised()) {
            BluetoothDevice device = adapter == null ? null : adapter.getRemoteDevice(d.address);
            final SearchResult result = new SearchResult(device, d.name, d.address, d.rssi, scanRecord(d.name));
            handler.post(() -> {
                if (searchToken == token) {
                    response.onDeviceFounded(result);
                }
            });
        }
        handler.postDelayed(() -> {
            if (searchToken == token) {
                searchToken = null;
                searchResponse = null;
                response.onSearchStopped();
            }
        }, request.getTotalTime());
    }

    /**
     * Ends a running search: its pending reports are dropped and onSearchCanceled is posted.
     */
    public void stopSearch() {
        final SearchResponse response = searchResponse;
        if (searchToken != null) {
            searchToken = null;
            searchResponse = null;
            handler.post(() -> response.onSearchCanceled());
        }
    }

    public synchronized void connect(String mac, final BleConnectResponse response) {
        final boolean found = server.hasDevice(mac);
        if (found && !sessions.containsKey(key(mac))) {
            sessions.put(key(mac), server.newSession());
        }
        if (response != null) {
            handler.post(() -> response.onResponse(found ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED,
                    found ? new BleGattProfile() : null));
        }
    }

    public synchronized void disconnect(String mac) {
        sessions.remove(key(mac));
    }

    public synchronized int getConnectStatus(String mac) {
        return sessions.containsKey(key(mac)) ? BluetoothProfile.STATE_CONNECTED : BluetoothProfile.STATE_DISCONNECTED;
    }

    /**
     * Hands the bytes to the server session at once; its reply chunks are posted as notifications
     * to the listeners bound when each one is delivered.
     */
    public synchronized void write(final String mac, final UUID service, final UUID character, byte[] value,
                                   final BleWriteResponse response) {
        UsbServer.Session session = sessions.get(key(mac));
        final int code = session == null ? Constants.REQUEST_FAILED : Constants.REQUEST_SUCCESS;
        if (response != null) {
            handler.post(() -> response.onResponse(code));
        }
        if (session == null) {
            return;
        }
        List<byte[]> chunks = session.receive(value.clone());
        for (final byte[] chunk : chunks) {
            handler.post(() -> {
                for (BleNotifyResponse listener : bound(mac, service, character)) {
                    listener.onNotify(service, character, chunk.clone());
                }
            });
        }
    }

    /**
     * Binds the listener until unnotify; binding the same object again changes nothing.
     */
    public synchronized void notify(String mac, UUID service, UUID character, final BleNotifyResponse response) {
        if (response == null) {
            return;
        }
        String k = key(mac, service, character);
        List<BleNotifyResponse> list = listeners.get(k);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(k, list);
        }
        if (!list.contains(response)) {
            list.add(response);
        }
        handler.post(() -> response.onResponse(Constants.REQUEST_SUCCESS));
    }

    public synchronized void unnotify(String mac, UUID service, UUID character, final BleUnnotifyResponse response) {
        List<BleNotifyResponse> list = listeners.get(key(mac, service, character));
        if (list != null) {
            list.remove(response);
        }
        if (response != null) {
            handler.post(() -> response.onResponse(Constants.REQUEST_SUCCESS));
        }
    }

    private synchronized List<BleNotifyResponse> bound(String mac, UUID service, UUID character) {
        List<BleNotifyResponse> list = listeners.get(key(mac, service, character));
        return list == null ? new ArrayList<BleNotifyResponse>() : new ArrayList<>(list);
    }

    private static String key(String mac) {
        return mac == null ? "" : mac.toUpperCase(Locale.ROOT);
    }

    private static String key(String mac, UUID service, UUID character) {
        return key(mac) + "|" + service + "|" + character;
    }

    /**
     * A minimal advertisement: one AD structure of type 0x09 (complete local name).
     */
    private static byte[] scanRecord(String name) {
        byte[] text = name == null ? new byte[0] : name.getBytes(StandardCharsets.UTF_8);
        byte[] record = new byte[text.length + 2];
        record[0] = (byte) (text.length + 1);
        record[1] = 0x09;
        System.arraycopy(text, 0, record, 2, text.length);
        return record;
    }
}
