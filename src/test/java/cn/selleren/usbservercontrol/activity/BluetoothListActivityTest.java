/*
 * Checks BluetoothListActivity's device list. Rows are built from the scanned devices, and tapping
 * a row stores the chosen address in the Config preferences and in GlobalVariable, then closes the
 * screen. A second case feeds device data through serverData and checks which entries become rows.
 */
package cn.selleren.usbservercontrol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.selleren.usbservercontrol.AppTest;
import cn.selleren.usbservercontrol.R;
import cn.selleren.usbservercontrol.base.GlobalVariable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BluetoothListActivityTest extends AppTest {
    /**
     * Joins a row's name, address and RSSI texts with single spaces, for example "MI Band
     * AA:BB:CC:DD:EE:FF -70". The rows must be laid out first, or getChildAt has nothing to
     * return.
     */
    private static String row(ListView list, int position) {
        View row = list.getChildAt(position);
        return ((TextView) row.findViewById(R.id.tv_name)).getText() + " " + ((TextView) row.findViewById(R.id.tv_value)).getText()
                + " " + ((TextView) row.findViewById(R.id.tv_RSSI)).getText();
    }

    @Test
    public void listsScannedDevicesAndTapSavesAddress() {
        BluetoothListActivity activity = start(BluetoothListActivity.class);
        ListView list = activity.findViewById(R.id.lv_bluetooth);
        // populateItems lays out the adapter's rows, so getChildAt can reach them.
        shadowOf(list).populateItems();
        assertEquals(2, list.getChildCount());
        assertEquals("MI Band AA:BB:CC:DD:EE:FF -70", row(list, 0));
        assertEquals("HC-08 " + HC08 + " -50", row(list, 1));

        // Taps row 1, the HC-08 entry, whose address is then expected under the key
        // BluetootoAddress as spelled.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(HC08, RuntimeEnvironment.getApplication().getSharedPreferences("Config", Context.MODE_PRIVATE)
                .getString("BluetootoAddress", null));
        assertEquals(HC08, GlobalVariable.getInstance().getBluetooth_DeviceAddress());
        assertTrue(GlobalVariable.isConfigBluetooth);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipsUnnamedDevicesAndKeepsFirstRowOfARepeat() throws Exception {
        // Of the four devices, the first has no name and the second an empty one, so neither is
        // listed. The last two share an address, and only A, the first with that address, gets a
        // row, with its own RSSI of -40.
        serverData("{devices:[{address:'01:02:03:04:05:06'},{name:'',address:'01:02:03:04:05:07'},"
                + "{name:'A',address:'0A:0A:0A:0A:0A:0A',rssi:-40},{name:'B',address:'0A:0A:0A:0A:0A:0A',rssi:-30}]}");
        ListView list = start(BluetoothListActivity.class).findViewById(R.id.lv_bluetooth);
        shadowOf(list).populateItems();
        assertEquals(1, list.getChildCount());
        assertEquals("A 0A:0A:0A:0A:0A:0A -40", row(list, 0));
    }
}
