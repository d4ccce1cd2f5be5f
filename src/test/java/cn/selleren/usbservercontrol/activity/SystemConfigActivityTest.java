/*
 * Checks how the system settings screen maps the read reply onto its switches, port, log address
 * and log level spinner, and how saving maps them back. The first test uses the default reply,
 * edits three controls and saves. The second queues an unusual reply and changes every control. It
 * then pauses and resumes the screen to trigger a fresh read and checks what that read overwrites.
 */
package cn.selleren.usbservercontrol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import cn.selleren.usbservercontrol.AppTest;
import cn.selleren.usbservercontrol.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SystemConfigActivityTest extends AppTest {
    @Test
    public void readFillsFormAndSaveSendsItBack() {
        connect();
        SystemConfigActivity activity = start(SystemConfigActivity.class);
        Switch share = activity.findViewById(R.id.sw_share);
        EditText port = activity.findViewById(R.id.et_port);
        Spinner level = activity.findViewById(R.id.sp_log_level);

        assertTrue(share.isChecked());
        assertFalse(((Switch) activity.findViewById(R.id.sw_connect)).isChecked());
        assertTrue(((Switch) activity.findViewById(R.id.sw_log)).isChecked());
        assertEquals("32032", port.getText().toString());
        assertEquals("192.168.1.10:514", ((EditText) activity.findViewById(R.id.et_log)).getText().toString());
        // Spinner positions are one below levels, so selecting position 4 below is sent as
        // log_level 5.
        assertEquals(2, level.getSelectedItemPosition()); // device level 3

        share.setChecked(false);
        port.setText("4000");
        level.setSelection(4);
        click(activity.findViewById(R.id.bt_save));

        // Switches travel as Yes or No; the untouched switches keep their read values, while
        // auto_share, port and log_level follow the edits.
        assertEquals(Map.of("method", "usb_server/update_system_setting", "auto_share", "No", "port", "4000",
                "user_connect", "No", "log_enable", "Yes", "log_connect_parameter", "192.168.1.10:514",
                "log_level", "5"), request("update_system_setting"));
        assertEquals("系统修改成功", toast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherValuesUncheckAndNonNumericLevelKeepsSpinner() throws Exception {
        // Only an exact Yes checks a switch: lowercase yes and an empty string both uncheck it,
        // and a non-numeric level leaves the spinner alone.
        serverReplies("read_system_setting", "{\"status\":{\"auto_share\":\"yes\",\"port\":\"1\",\"user_connect\":\"Yes\","
                + "\"log_enable\":\"\",\"log_connect_parameter\":\"h\",\"log_level\":\"x\"}}");
        connect();
        // A controller is kept instead of calling start so the activity can be paused and resumed
        // later in the test.
        ActivityController<SystemConfigActivity> controller = Robolectric.buildActivity(SystemConfigActivity.class).setup();
        // Idling before the edits means the assertions below can only reflect the read that
        // follows resume.
        idle();
        SystemConfigActivity activity = controller.get();
        Switch share = activity.findViewById(R.id.sw_share);
        Switch connect = activity.findViewById(R.id.sw_connect);
        Switch log = activity.findViewById(R.id.sw_log);
        EditText port = activity.findViewById(R.id.et_port);
        Spinner level = activity.findViewById(R.id.sp_log_level);
        // Each switch and the port are set opposite to what the reply should produce, so each
        // assertion proves the second read wrote it. The spinner is set to 3 to show that a
        // non-numeric level leaves it where it is.
        share.setChecked(true);
        connect.setChecked(false);
        log.setChecked(true);
        port.setText("");
        level.setSelection(3);

        controller.pause().resume(); // reads again
        idle();

        assertFalse(share.isChecked());
        assertTrue(connect.isChecked());
        assertFalse(log.isChecked());
        assertEquals("1", port.getText().toString());
        assertEquals(3, level.getSelectedItemPosition());
    }
}
