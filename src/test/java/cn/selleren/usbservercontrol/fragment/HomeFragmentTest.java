/*
 * Checks how the home screen's tiles route the user. With no Bluetooth device configured, a tile
 * toasts and opens the device list. With one configured but not connected, a tile connects first
 * and reports success or failure without opening anything. Once connected, each tile's label and
 * icon open its screen, and some tiles refuse until login data is set. Opened screens are checked
 * through the next started intent, where null means none.
 */
package cn.selleren.usbservercontrol.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.bluetooth.BluetoothProfile;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.selleren.usbservercontrol.AppTest;
import cn.selleren.usbservercontrol.MainActivity;
import cn.selleren.usbservercontrol.R;
import cn.selleren.usbservercontrol.activity.AdvancedConfigActivity;
import cn.selleren.usbservercontrol.activity.BluetoothListActivity;
import cn.selleren.usbservercontrol.activity.DevicesActivity;
import cn.selleren.usbservercontrol.activity.NetConfigActivity;
import cn.selleren.usbservercontrol.activity.SystemConfigActivity;
import cn.selleren.usbservercontrol.activity.VpnConfigActivity;
import cn.selleren.usbservercontrol.base.GlobalVariable;
import cn.selleren.usbservercontrol.bean.LoginInfo;

import com.google.gson.Gson;

import org.junit.Test;

public class HomeFragmentTest extends AppTest {
    @Test
    public void unconfiguredTileOpensBluetoothList() {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.lv_wlpz));

        assertEquals("蓝牙未配置，请配置", toast());
        assertEquals(BluetoothListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void configuredTileConnectsAndReportsFailure() {
        // Setting the flag and address directly skips the stored preference, so the tile goes
        // straight to connecting.
        GlobalVariable.isConfigBluetooth = true;
        GlobalVariable.getInstance().setBluetooth_DeviceAddress(HC08);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.ib_sbpz));

        ViewGroup content = main.findViewById(android.R.id.content);
        // The loading notice is the last view added to the content frame, so it is read from
        // there.
        TextView loadToast = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("正在连接蓝牙", loadToast.getText().toString());
        assertEquals("蓝牙连接成功", toast());
        // Success leaves the client connected to HC08, yet this first click opens no screen.
        assertEquals(BluetoothProfile.STATE_CONNECTED, GlobalVariable.getInstance().getmClient().getConnectStatus(HC08));
        assertNull(nextStarted());

        // An address with no matching device makes the next connect fail.
        GlobalVariable.getInstance().setBluetooth_DeviceAddress("01:02:03:04:05:06");
        click(main.findViewById(R.id.lv_wlpz));
        assertEquals("蓝牙连接失败", toast());
        assertNull(nextStarted());
    }

    @Test
    public void connectedTilesOpenTheirScreens() {
        connect();
        // Login data with all three values makes the gated tiles open their screens.
        GlobalVariable.getInstance().setLogined(new Gson().fromJson("{sessid:'i',session_name:'s',token:'t'}", LoginInfo.class));
        MainActivity main = start(MainActivity.class);
        // Each row pairs a label id and an icon id with the activity both should open; the inner
        // loop clicks each of the two.
        Object[][] tiles = {{R.id.lv_wlpz, R.id.ib_wlpz, NetConfigActivity.class}, {R.id.lv_sbpz, R.id.ib_sbpz, DevicesActivity.class},
                {R.id.lv_gjpz, R.id.ib_gjpz, AdvancedConfigActivity.class}, {R.id.lv_xtpz, R.id.ib_xtpz, SystemConfigActivity.class},
                {R.id.lv_VPNpz, R.id.ib_Vpnpz, VpnConfigActivity.class}};
        for (Object[] tile : tiles) {
            for (int i = 0; i < 2; i++) {
                click(main.findViewById((Integer) tile[i]));
                assertEquals(((Class<?>) tile[2]).getName(), nextStarted().getComponent().getClassName());
            }
        }
    }

    @Test
    public void gatedTilesRefuseWithoutLogin() {
        connect();
        MainActivity main = start(MainActivity.class);
        // Four tiles, each as label and icon, must all show the authorisation notice and open
        // nothing without login.
        for (int id : new int[]{R.id.lv_gjpz, R.id.ib_gjpz, R.id.lv_xtpz, R.id.ib_xtpz, R.id.lv_VPNpz, R.id.ib_Vpnpz, R.id.lv_khdlb, R.id.ib_khdlb}) {
            click(main.findViewById(id));
            assertEquals("该功能需要授权，请联系客服", toast());
            assertNull(nextStarted());
        }
    }
}
