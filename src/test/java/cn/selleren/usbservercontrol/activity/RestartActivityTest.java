/*
 * Checks that the shut and restart buttons each open a confirmation dialog, and that a request
 * reaches the server only after OK is pressed. The answer helper drives one dialog from click to
 * close and returns its message, so the test can compare the text. Cancels add nothing to the
 * request log, and each OK adds exactly one entry with the matching method.
 */
package cn.selleren.usbservercontrol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import cn.selleren.usbservercontrol.AppTest;
import cn.selleren.usbservercontrol.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RestartActivityTest extends AppTest {
    @Test
    public void shutAndRestartAreSentOnlyAfterOk() {
        connect();
        RestartActivity activity = start(RestartActivity.class);

        assertEquals("确定要关闭设备吗？", answer(activity, R.id.ib_shut, R.id.bt_cancel));
        assertEquals("确定要重启设备吗？", answer(activity, R.id.ib_restart, R.id.bt_cancel));
        // Both cancels must leave the log empty; a request sent before confirmation would
        // otherwise pass unnoticed.
        assertTrue(requests().isEmpty());

        answer(activity, R.id.ib_shut, R.id.bt_ok);
        // Counting after each OK ties each request to its own button: shut adds the first entry,
        // restart the second.
        assertEquals(1, requests().size());
        assertNotNull(request("shutdown"));
        answer(activity, R.id.ib_restart, R.id.bt_ok);
        assertEquals(2, requests().size());
        assertNotNull(request("restart"));
    }

    /** Opens the button's dialog, answers it, checks that it closed, and returns its message. */
    private String answer(RestartActivity activity, int button, int choice) {
        click(activity.findViewById(button));
        // The latest dialog is the one the button click just created, which is why it must be
        // showing before a choice is clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(choice));
        assertFalse(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }
}
