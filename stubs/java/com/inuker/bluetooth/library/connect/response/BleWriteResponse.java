// Stand-in for the BluetoothKit library, which no registry serves: the answer to a write.
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
