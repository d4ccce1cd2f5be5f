// Stand-in for the BluetoothKit library, which no registry serves: a beacon only keeps the scan
// record it was made from.
package com.inuker.bluetooth.library.beacon;

public class Beacon {
    public byte[] mBytes;

    public Beacon(byte[] scanRecord) {
        mBytes = scanRecord;
    }
}
