/*
 * Checks the VPN screen. The status read on start fills the OpenVPN and L2TP labels, and the
 * OpenVPN button asks for confirmation before sending. The L2TP dialog checks its four fields
 * before sending them. The methods helper reduces the request log to method names, so each test
 * can assert the exact order of reads and operations, including the read that follows a confirmed
 * OpenVPN start.
 */
package cn.selleren.usbservercontrol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import cn.selleren.usbservercontrol.AppTest;
import cn.selleren.usbservercontrol.R;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class VpnConfigActivityTest extends AppTest {
    /**
     * The status read method, sent when the screen opens and again after OpenVPN is confirmed.
     */
    private static final String READ = "usb_server/read_vpn_status";

    @Test
    public void statusShowsAndOpenVpnIsSentOnlyAfterOkThenReadAgain() {
        connect();
        VpnConfigActivity activity = start(VpnConfigActivity.class);

        TextView openVpn = activity.findViewById(R.id.tv_openVpn);
        assertEquals("已启用", openVpn.getText().toString());
        assertEquals("未启用", ((TextView) activity.findViewById(R.id.tv_l2tp_Vpn)).getText().toString());

        AlertDialog dialog = open(activity, R.id.bt_vpnOpen);
        assertEquals("确定要启动VPN吗？", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        click(dialog.findViewById(R.id.bt_cancel));
        assertFalse(dialog.isShowing());
        // Only the start read has been sent, so cancelling sent nothing.
        assertEquals(List.of(READ), methods());

        dialog = open(activity, R.id.bt_vpnOpen);
        // Blanking the label first proves the text asserted below comes from the read after the
        // operation, not from the first read.
        openVpn.setText("");
        click(dialog.findViewById(R.id.bt_ok));
        assertFalse(dialog.isShowing());
        assertEquals("Vpn已启用", toast());
        assertEquals(List.of(READ, "usb_server/operate_open_vpn", READ), methods());
        assertEquals("已启用", openVpn.getText().toString()); // the second read is shown
    }

    @Test
    public void statusOfAnotherShapeLeavesLaterRepliesReadable() throws Exception {
        // A status that is a plain string rather than an object; the OK reply that follows must
        // still be handled and toast success.
        serverReplies("read_vpn_status", "{\"status\":\"0\"}");
        connect();
        VpnConfigActivity activity = start(VpnConfigActivity.class);
        click(open(activity, R.id.bt_vpnOpen).findViewById(R.id.bt_ok));
        assertEquals("Vpn已启用", toast());
    }

    @Test
    public void l2tpRefusesEachBlankFieldThenSendsAllFourTrimmed() {
        connect();
        VpnConfigActivity activity = start(VpnConfigActivity.class);
        AlertDialog dialog = open(activity, R.id.bt_L2TP_VPN);
        // The three arrays are parallel: each field, the toast shown when it is blank, and the
        // value it then gets.
        int[] fields = {R.id.et_ip_sub, R.id.et_username, R.id.et_password, R.id.et_share_password};
        String[] toasts = {"子网ip范围不能为空", "用户名不能为空", "密码不能为空", "预共享密码不能为空"};
        String[] values = {" 10.0.0.0/24 ", "u", "p", "k"};

        for (int i = 0; i < fields.length; i++) {
            EditText field = dialog.findViewById(fields[i]);
            // Whitespace alone counts as blank. Fields are handled in order, so every earlier
            // field already holds a value and the toast names this one.
            field.setText("  ");
            click(dialog.findViewById(R.id.bt_ok));
            assertEquals(toasts[i], toast());
            field.setText(values[i]);
        }
        // Every refused OK keeps the dialog open and sends nothing beyond the start read.
        assertTrue(dialog.isShowing());
        assertEquals(List.of(READ), methods());

        click(dialog.findViewById(R.id.bt_ok));
        assertFalse(dialog.isShowing());
        // The spaces around the range are gone from the body, so values are trimmed before
        // sending.
        assertEquals(Map.of("method", "usb_server/operate_l2tp_vpn", "iprange", "10.0.0.0/24", "username", "u",
                "password", "p", "mypsk", "k"), request("operate_l2tp_vpn"));
    }

    /**
     * Clicks a button and returns the alert dialog it opened, failing if that dialog is not
     * showing.
     */
    private AlertDialog open(VpnConfigActivity activity, int button) {
        click(activity.findViewById(button));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private List<Object> methods() {
        return requests().stream().map(r -> r.get("method")).collect(Collectors.toList());
    }
}
