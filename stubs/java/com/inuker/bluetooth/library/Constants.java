// Stand-in for the BluetoothKit library, which no registry serves: the result codes its answers
// carry.
package com.inuker.bluetooth.library;

public class Constants {
    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;
}
