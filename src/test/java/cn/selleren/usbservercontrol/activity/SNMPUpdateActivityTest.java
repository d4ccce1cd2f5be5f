/*
 * Checks that the SNMP screen fills its three fields from the server's read reply. Saving must
 * send all three back with the edited contact, toast success and finish. The reply is queued
 * before connect and start so that it answers the read the screen issues when it opens.
 */
package cn.selleren.usbservercontrol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import cn.selleren.usbservercontrol.AppTest;
import cn.selleren.usbservercontrol.R;

import java.util.Map;

import org.junit.Test;

public class SNMPUpdateActivityTest extends AppTest {
    @Test
    public void readFillsFieldsAndSaveSendsThemBack() throws Exception {
        // The location's second character is split between two notifications.
        serverReplies("read_system_snmp", "{\"status\":{\"sysName\":\"usb-server\",\"sysContact\":\"admin\",\"sysLocation\":\"二楼实验室\"}}");
        connect();
        SNMPUpdateActivity activity = start(SNMPUpdateActivity.class);
        EditText people = activity.findViewById(R.id.et_people);

        assertEquals("usb-server", ((EditText) activity.findViewById(R.id.et_tag)).getText().toString());
        assertEquals("admin", people.getText().toString());
        assertEquals("二楼实验室", ((EditText) activity.findViewById(R.id.et_address)).getText().toString());

        people.setText("root");
        click(activity.findViewById(R.id.bt_save));

        // The whole map is compared, so any extra or missing key in the update body fails; only
        // sysContact differs from what was read.
        assertEquals(Map.of("method", "usb_server/update_system_snmp", "sysName", "usb-server",
                "sysContact", "root", "sysLocation", "二楼实验室"), request("update_system_snmp"));
        assertEquals("SNMP修改成功", toast());
        assertTrue(activity.isFinishing());
    }
}
