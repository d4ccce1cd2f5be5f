/*
 * Checks PasswordUpdateActivity. With all three fields filled and the two new entries equal, it
 * sends usb_server/alterpass with the old and new passwords and closes on success. Each empty
 * field gets its own toast. A mismatch sends nothing, and a failed status shows its code while the
 * screen stays open.
 */
package cn.selleren.usbservercontrol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import cn.selleren.usbservercontrol.AppTest;
import cn.selleren.usbservercontrol.R;

import java.util.Map;

import org.junit.Test;

public class PasswordUpdateActivityTest extends AppTest {
    @Test
    public void goodChangeSendsAlterpassAndCloses() {
        connect();
        PasswordUpdateActivity activity = start(PasswordUpdateActivity.class);

        save(activity, "old1", "new2", "new2");

        // The recorded request holds exactly the method and the two passwords. The confirmation is
        // not among them.
        assertEquals(Map.of("method", "usb_server/alterpass", "oldpass", "old1", "newpass", "new2"), request("alterpass"));
        assertEquals("密码修改成功", toast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFieldOrMismatchSendsNothing() {
        connect();
        PasswordUpdateActivity activity = start(PasswordUpdateActivity.class);

        save(activity, "", "new", "new");
        assertEquals("请输入当前用户密码", toast());
        save(activity, "old", "", "new");
        assertEquals("请输入新的用户密码", toast());
        save(activity, "old", "new", "");
        assertEquals("请再次输入新的用户密码", toast());
        // A mismatch sends no request. No toast is checked for it here.
        save(activity, "old", "new", "neu");

        assertTrue(requests().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void failedStatusShowsCodeAndStays() throws Exception {
        serverReplies("alterpass", "{\"status\":\"3\"}");
        connect();
        PasswordUpdateActivity activity = start(PasswordUpdateActivity.class);

        save(activity, "old", "new", "new");

        assertEquals("密码修改失败,错误码:3", toast());
        assertFalse(activity.isFinishing());
    }

    /**
     * Fills the old, new and confirmation fields in that order and clicks save. Each call
     * overwrites all three fields, so one activity serves several attempts.
     */
    private void save(PasswordUpdateActivity activity, String old, String fresh, String again) {
        ((EditText) activity.findViewById(R.id.et_oldPassword)).setText(old);
        ((EditText) activity.findViewById(R.id.et_newPassword)).setText(fresh);
        ((EditText) activity.findViewById(R.id.et_confrim)).setText(again);
        click(activity.findViewById(R.id.bt_save));
    }
}
