/*
 * Checks LaunchActivity's startup. When the scan finds the HC-08 address, it connects, stores the
 * address, toasts 连接成功 and opens MainActivity. When only other devices are seen, it still opens
 * MainActivity after a wait and shows 未找到蓝牙设备.
 */
package cn.selleren.usbservercontrol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothProfile;

import cn.selleren.usbservercontrol.AppTest;
import cn.selleren.usbservercontrol.MainActivity;
import cn.selleren.usbservercontrol.base.GlobalVariable;

import org.junit.Test;

public class LaunchActivityTest extends AppTest {
    @Test
    public void scanFindsHc08ConnectsAndOpensMain() {
        LaunchActivity launch = start(LaunchActivity.class);

        assertEquals(HC08, GlobalVariable.getInstance().getBluetooth_DeviceAddress());
        assertEquals(BluetoothProfile.STATE_CONNECTED, GlobalVariable.getInstance().getmClient().getConnectStatus(HC08));
        assertEquals("连接成功", toast());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void scanWithoutHc08OpensMainUnconnected() throws Exception {
        // Only an MI Band is seen, so the screen is still open right after it starts. Twenty
        // seconds of looper time let the scan run out.
        serverData("{\"devices\":[{\"name\":\"MI Band\",\"address\":\"66:77:88:99:AA:BB\",\"rssi\":-60}],\"replies\":{}}");
        LaunchActivity launch = start(LaunchActivity.class);
        assertFalse(launch.isFinishing());
        idleFor(20000);

        assertEquals("未找到蓝牙设备", toast());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }
}
