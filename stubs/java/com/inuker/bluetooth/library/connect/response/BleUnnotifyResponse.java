// Stand-in for the BluetoothKit library, which no registry serves: the answer to unnotify.
package com.inuker.bluetooth.library.connect.response;

public interface BleUnnotifyResponse {
    void onResponse(int code);
}
