/*
 * Exercises DeviceUpdateActivity as opened for port 1-1. When shown, the screen reads the port's
 * permission. Its menu then either submits description, IP and password writes, or resets the port
 * by its VID. Each test builds the screen through open(), picks a menu row through the popup, and
 * then inspects the recorded usb_server/update_descrip requests and the last toast.
 */
package cn.selleren.usbservercontrol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.selleren.usbservercontrol.AppTest;
import cn.selleren.usbservercontrol.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeviceUpdateActivityTest extends AppTest {
    private ActivityController<DeviceUpdateActivity> controller;
    private DeviceUpdateActivity screen;

    /** Opened as DevicesActivity opens it for the default data's port 1-1. */
    private void open() {
        connect();
        // The extras mirror one device cell: port, description, name, VID and status. The
        // controller is kept so that a test can pause, stop and destroy this screen later.
        controller = Robolectric.buildActivity(DeviceUpdateActivity.class, new Intent(RuntimeEnvironment.getApplication(), DeviceUpdateActivity.class)
                .putExtra("port", "1-1").putExtra("descript", "printer").putExtra("name", "USB Printer")
                .putExtra("VID", "03f0:2b17").putExtra("status", "connected")).setup();
        // Runs pending work, so the read_permission reply has filled the fields before any check.
        idle();
        screen = controller.get();
    }

    private EditText field(int id) {
        return screen.findViewById(id);
    }

    /** Opens the menu and taps its row. */
    private void pick(int row) {
        click(screen.findViewById(R.id.bt_set));
        // The popup's content view is a ViewGroup whose children are the menu rows in order. Row 0
        // submits and row 1 resets, as these tests use them.
        click(((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(row));
    }

    /**
     * Keeps only the recorded requests whose method is usb_server/update_descrip, in send order.
     * The description, IP and password writes all use this method and differ only in their keys.
     */
    private List<Map<String, Object>> updates() {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> request : requests()) {
            if ("usb_server/update_descrip".equals(request.get("method"))) {
                found.add(request);
            }
        }
        return found;
    }

    @Test
    public void submitSendsDescriptionIpAndPasswordThenCloses() {
        open();
        assertEquals("1-1", request("read_permission").get("port"));
        assertEquals("192.168.1.0/24", field(R.id.et_ip).getText().toString());
        field(R.id.et_dest).setText(" scanner ");
        field(R.id.et_password).setText("s3cret");
        pick(0);

        // There are three writes: the description with its surrounding spaces trimmed, the IP list
        // as read, and then the password.
        List<Map<String, Object>> sent = updates();
        assertEquals(3, sent.size());
        assertEquals("1-1", sent.get(0).get("port"));
        assertEquals("scanner", sent.get(0).get("descp"));
        assertEquals("192.168.1.0/24", sent.get(1).get("ips"));
        assertEquals("1-1", sent.get(2).get("port"));
        assertEquals("s3cret", sent.get(2).get("password"));
        assertEquals("修改成功", toast());
        assertTrue(screen.isFinishing());

        // The toast count is kept here, so any toast raised after this screen is destroyed shows
        // up as a difference.
        int shown = ShadowToast.shownToastCount();
        controller.pause().stop().destroy();
        open(); // the closed screen no longer reads this screen's replies
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    @Test
    public void shortPermissionAndBlankFieldsSkippedFailureStaysThenResetSendsVid() throws Exception {
        // A read_permission reply holding only a status gives no IP, and the blank description and
        // password are not sent. Submit therefore makes a single write, and the status 0 reply
        // fails it.
        serverReplies("read_permission", "{\"status\":\"0\"}", "update_descrip", "{\"status\":\"0\"}");
        open();
        assertEquals("", field(R.id.et_ip).getText().toString());
        pick(0);
        assertEquals(1, updates().size());
        assertEquals("修改失败", toast());
        assertFalse(screen.isFinishing());

        // Row 1 resets the port, sending the VID extra under vid_pid. Success here closes the
        // screen.
        pick(1);
        assertEquals("03f0:2b17", request("reset_port").get("vid_pid"));
        assertEquals("修改成功", toast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void submitClosesOnlyOnceEveryWriteSucceeded() throws Exception {
        // A null reply leaves update_descrip unanswered, so the replies are fed in by hand through
        // onNotify.
        serverReplies("update_descrip", null);
        open();
        pick(0); // description and IP: two writes, answered here as the device would
        screen.onNotify(null, null, "{\"status\":\"1\"}".getBytes());
        assertFalse(screen.isFinishing());
        // The status 1 reply alone does not close the screen. The following status 0 fails the
        // submit, so the screen stays open with 修改失败.
        screen.onNotify(null, null, "{\"status\":\"0\"}".getBytes());
        assertEquals("修改失败", toast());
        assertFalse(screen.isFinishing());
    }
}
