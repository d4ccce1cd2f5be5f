// Stand-in for the BluetoothKit library, which no registry serves: a listener bound by notify. It
// gets the answer to notify and then every notification of its characteristic.
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
