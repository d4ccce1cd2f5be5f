// Stand-in for the BluetoothKit library, which no registry serves: the GATT profile handed to a
// connect answer. The app never reads it, so it holds nothing.
package com.inuker.bluetooth.library.model;

public class BleGattProfile {
}
