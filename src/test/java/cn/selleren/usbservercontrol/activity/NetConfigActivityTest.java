/*
 * Tests NetConfigActivity, which shows network settings in a fragment tagged netConfig and swaps
 * in an edit fragment tagged updateConfig from the title button. The cases cover a single card, a
 * router read from two replies, and the dual-port channel chosen by the CHANNEL meta-data. They
 * also cover back navigation, restart and recreation, and failing saves. Helpers read views by
 * fragment tag, drive the lifecycle through the kept ActivityController, and wait in real time for
 * the screen's 5 s timers.
 */
package cn.selleren.usbservercontrol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.selleren.usbservercontrol.AppTest;
import cn.selleren.usbservercontrol.R;
import cn.selleren.usbservercontrol.fragment.NetConfigInfoFragment16;
import cn.selleren.usbservercontrol.fragment.NetConfigUpdateFragment;
import cn.selleren.usbservercontrol.fragment.NetConfigUpdateFragment16;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

public class NetConfigActivityTest extends AppTest {
    private ActivityController<NetConfigActivity> controller;
    private NetConfigActivity screen;

    private void open() {
        connect();
        // setup creates, starts and resumes the activity. The controller is kept so that tests can
        // restart or recreate the activity later.
        controller = Robolectric.buildActivity(NetConfigActivity.class).setup();
        idle();
        screen = controller.get();
    }

    /** Leaves the screen and comes back to it, so its fragments start again. */
    private void restart() {
        controller.pause().stop().start().resume();
        idle();
    }

    private Fragment fragment(String tag) {
        return screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** A view's text in the fragment with this tag. */
    private String text(String tag, int id) {
        return ((TextView) fragment(tag).getView().findViewById(id)).getText().toString();
    }

    private int shown(int id) {
        // Returns the visibility of a row in the info fragment, either View.VISIBLE or View.GONE.
        // It shows which rows apply to a card and which to a router.
        return fragment("netConfig").getView().findViewById(id).getVisibility();
    }

    private void edit(int id, String value) {
        ((EditText) fragment("updateConfig").getView().findViewById(id)).setText(value);
    }

    /** Whether the info screen's progress label still shows 1.5 s on (LoadToast hides 1 s after success). */
    private boolean readingShown() {
        idleFor(1500);
        // The label is looked for only among the direct children of the activity's content frame.
        ViewGroup content = screen.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof TextView && "正在读取路由版本".contentEquals(((TextView) child).getText())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Waits, as a user would, for the screens' 5 s timers to post their 获得数据失败 (each runs on its
     * own thread, so left alone it would toast in a later test), and checks how many did.
     */
    private void waitForFailures(int count) throws InterruptedException {
        // The target is the current toast count plus the expected failures. The loop sleeps in 100
        // ms steps and runs pending work each time, giving up after 10 s of wall time.
        int shown = ShadowToast.shownToastCount() + count;
        long end = System.currentTimeMillis() + 10000;
        while (ShadowToast.shownToastCount() < shown && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            idle();
        }
        // Checking for equality, rather than at least, also catches an extra failure toast.
        assertEquals(shown, ShadowToast.shownToastCount());
        assertEquals("获得数据失败", toast());
    }

    private TextView title() {
        return screen.findViewById(R.id.bt_title_operate);
    }

    @Test
    public void cardInfoIsEditedAndSavedFromTitle() {
        open();
        assertEquals("ETH0", text("netConfig", R.id.tv_netName));
        assertEquals("192.168.1.100", text("netConfig", R.id.tv_ip));
        assertEquals("fe80::211:22ff:fe33:4455", text("netConfig", R.id.tv_ipV6));
        assertEquals("00:11:22:33:44:55", text("netConfig", R.id.tv_mac));
        assertEquals(View.GONE, shown(R.id.lv_bw));
        assertFalse(readingShown());

        // The first click on the title opens the edit fragment and turns the title into 保存. The
        // second click saves.
        click(title());
        assertTrue(fragment("updateConfig") instanceof NetConfigUpdateFragment);
        assertEquals("保存", title().getText().toString());
        assertEquals("eth0", text("updateConfig", R.id.tv_name));
        assertEquals("192.168.1.1", text("updateConfig", R.id.et_gateway));
        assertEquals("8.8.4.4", text("updateConfig", R.id.et_dns2));
        edit(R.id.et_ip, "10.0.0.5");
        click(title());

        // Only the IP was edited, so the mask, gateway and both DNS values are sent as they were
        // read.
        Map<String, Object> sent = request("updateNetworkCard");
        assertEquals("10.0.0.5", sent.get("net_ip"));
        assertEquals("255.255.255.0", sent.get("net_mask"));
        assertEquals("192.168.1.1", sent.get("net_gateway"));
        assertEquals("8.8.8.8", sent.get("dns1"));
        assertEquals("8.8.4.4", sent.get("dns2"));
        assertEquals("修改成功", toast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void routerInfoIsEditedAndSavedWithButton() throws Exception {
        // The version reply comes in two notifications; the buffer is cleared after it.
        serverReplies("read_usb_version_router", "{\"data\":\"0\",\"model\":\"router\"}",
                "read_router_info", "[{\"ip\":\"10.1.1.2\",\"mask\":\"255.0.0.0\",\"gate\":\"10.1.1.1\","
                        + "\"mtu\":\"1492\",\"bw\":\"50\",\"ds1\":\"1.1.1.1\",\"ds2\":\"9.9.9.9\"}]");
        open();
        // The router reply shows as WAN1 with a bandwidth row. The IPv6, prefix and MAC rows are
        // hidden, and no card read is sent.
        assertEquals("WAN1", text("netConfig", R.id.tv_netName));
        assertEquals("10.1.1.2", text("netConfig", R.id.tv_ip));
        assertEquals("50", text("netConfig", R.id.tv_bw));
        assertEquals(View.VISIBLE, shown(R.id.lv_bw));
        assertEquals(View.GONE, shown(R.id.lv_ipV6));
        assertEquals(View.GONE, shown(R.id.lv_ipv6_Prefix));
        assertEquals(View.GONE, shown(R.id.lv_mac));
        assertNull(request("readNetworkCard"));

        click(title());
        assertEquals("Wan1", text("updateConfig", R.id.tv_name));
        assertEquals("1492", text("updateConfig", R.id.et_mtu));
        assertEquals("50", text("updateConfig", R.id.et_dk));
        edit(R.id.et_dk, "80");
        // This save uses the fragment's own save button rather than the title.
        click(fragment("updateConfig").getView().findViewById(R.id.bt_save));

        Map<String, Object> sent = request("update_router_ip");
        // The wan1_ and wan2_ keys carry the same values, with bw taken from the edited 80.
        String[] keys = {"ip", "mask", "gate", "mtu", "bw", "ds1", "ds2"};
        String[] values = {"10.1.1.2", "255.0.0.0", "10.1.1.1", "1492", "80", "1.1.1.1", "9.9.9.9"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], values[i], sent.get("wan1_" + keys[i]));
            assertEquals(keys[i], values[i], sent.get("wan2_" + keys[i]));
        }
        assertTrue(screen.isFinishing());
        assertFalse("router info read, but its progress never ends (and 5 s on: 获得数据失败)", readingShown());
    }

    @Test
    public void backLeavesEditScreenAndRestartOrRecreationReadsAgain() {
        open();
        click(title());
        click(screen.findViewById(R.id.ib_back));
        // Back removes the edit fragment and turns the title back into 编辑.
        assertNull(fragment("updateConfig"));
        assertEquals("编辑", title().getText().toString());

        ((TextView) fragment("netConfig").getView().findViewById(R.id.tv_ip)).setText("");
        restart(); // the new reply is read on its own, not after the old one
        assertEquals("192.168.1.100", text("netConfig", R.id.tv_ip));
        // Recreation must not stack a second fragment, and the edit fragment must take the values
        // that were read again.
        controller.recreate();
        idle();
        screen = controller.get();
        assertEquals(1, screen.getSupportFragmentManager().getFragments().size());
        click(title());
        assertEquals("192.168.1.100", text("updateConfig", R.id.et_ip));
    }

    @Test
    public void editWithoutInfoOnlyWarns() throws Exception {
        // readNetworkCard gets no reply, so editing has no values to show.
        serverReplies("readNetworkCard", null);
        open();
        click(title());
        assertEquals("未能获得网络配置信息", toast());
        assertNull(fragment("updateConfig"));
        assertEquals("编辑", title().getText().toString());
        waitForFailures(1); // the card was never read
    }

    @Test
    public void saveNeedsIpAndMaskAndShowsFailureCode() throws Exception {
        serverReplies("updateNetworkCard", "{\"status\":\"0\"}");
        open();
        click(title());
        // A blank IP is refused before the mask is checked, and neither refusal sends a request.
        edit(R.id.et_ip, " ");
        click(title());
        assertEquals("IP地址不能为空", toast());
        edit(R.id.et_ip, "10.0.0.5");
        edit(R.id.et_sub_mask, "");
        click(title());
        assertEquals("子网掩码地址不能为空", toast());
        assertNull(request("updateNetworkCard"));

        edit(R.id.et_sub_mask, "255.0.0.0");
        click(title());
        assertEquals("255.0.0.0", request("updateNetworkCard").get("net_mask"));
        // The failure toast carries the reply's status as its error code.
        assertEquals("修改失败，错误码0", toast());
        int shown = ShadowToast.shownToastCount();
        click(title()); // the second reply is read on its own, not after the first
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("修改失败，错误码0", toast());
        assertFalse(screen.isFinishing());
        waitForFailures(2); // each request sent started a timer, and none saved
    }

    @Test
    public void dualPortChannelShowsBothCardsAndSavesBothLists() throws Exception {
        serverReplies("update_NetworkCard_new16_double_port", "{\"status\":\"0\"}");
        // Copies the app's meta-data before setting CHANNEL to standard_16_double, so the screen
        // opens with the two-port fragments.
        ApplicationInfo app = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo;
        app.metaData = new Bundle(app.metaData);
        app.metaData.putString("CHANNEL", "standard_16_double");
        open();
        assertTrue(fragment("netConfig") instanceof NetConfigInfoFragment16);
        assertEquals("ETH0", text("netConfig", R.id.tv_netName));
        assertEquals("ETH1", text("netConfig", R.id.tv_netName2));
        assertEquals("192.168.2.100", text("netConfig", R.id.tv_ip2));
        assertEquals("00:11:22:33:44:56", text("netConfig", R.id.tv_mac2));
        ((TextView) fragment("netConfig").getView().findViewById(R.id.tv_ip2)).setText("");
        restart();
        assertEquals("192.168.2.100", text("netConfig", R.id.tv_ip2));

        // The first click hides the title, and back shows it again before the edit fragment is
        // opened and checked.
        click(title());
        assertEquals(View.GONE, title().getVisibility());
        screen.onBackPressed();
        assertEquals(View.VISIBLE, title().getVisibility());
        click(title());
        assertTrue(fragment("updateConfig") instanceof NetConfigUpdateFragment16);
        assertEquals("eth1", text("updateConfig", R.id.tv_name2));
        assertEquals("192.168.2.1", text("updateConfig", R.id.et_gateway2));
        edit(R.id.et_ip2, "10.0.2.9");
        click(fragment("updateConfig").getView().findViewById(R.id.bt_save));
        assertEquals("修改失败，错误码0", toast());
        // Switches to a success reply and connects again, so the next save succeeds.
        serverReplies("update_NetworkCard_new16_double_port", "{\"status\":\"1\"}");
        connect();
        click(fragment("updateConfig").getView().findViewById(R.id.bt_save)); // read on its own, not after the failure

        Map<String, Object> sent = request("update_NetworkCard_new16_double_port");
        // Each list holds the first card and then the second. The first card's values are as read,
        // and the second card carries its edited IP. type is 2.
        assertEquals(Arrays.asList("192.168.1.100", "10.0.2.9"), sent.get("net_ips"));
        assertEquals(Arrays.asList("255.255.255.0", "255.255.255.0"), sent.get("net_masks"));
        assertEquals(Arrays.asList("192.168.1.1", "192.168.2.1"), sent.get("net_gateways"));
        assertEquals("8.8.8.8", sent.get("dns1"));
        assertEquals("2", sent.get("type"));
        assertEquals("修改成功", toast());
        assertTrue(screen.isFinishing());
    }
}
