/*
 * Checks the app's start-up Bluetooth setup. With no address stored, it toasts that Bluetooth is
 * not configured and leaves the flag false. Once an address is stored in the Config preferences,
 * calling init again loads it into the shared state and sets the flag.
 */
package cn.selleren.usbservercontrol.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.selleren.usbservercontrol.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UsbServerApplicationTest extends AppTest {
    @Test
    public void startWithoutStoredDeviceToastsAndStoredAddressConfigures() {
        UsbServerApplication app = (UsbServerApplication) RuntimeEnvironment.getApplication();
        assertEquals("蓝牙未配置", toast());
        assertFalse(GlobalVariable.isConfigBluetooth);

        // commit writes synchronously, so the value is in place when init reads it on the next
        // line.
        app.getSharedPreferences("Config", Context.MODE_PRIVATE).edit().putString("BluetootoAddress", HC08).commit();
        app.init();

        assertEquals(HC08, GlobalVariable.getInstance().getBluetooth_DeviceAddress());
        assertTrue(GlobalVariable.isConfigBluetooth);
    }
}
