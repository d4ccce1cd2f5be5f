/*
 * Checks the JSON bodies that RequestJson builds by parsing each one back into a map with Gson.
 * The tests pin down wire names that differ from parameter names, and that booleans become Yes or
 * No and numbers become strings. They also check that the two-port network body lists values in
 * port order and that a null argument drops its key. Gson reads JSON numbers in an Object map as
 * doubles, so a matching string shows the value was sent as a string.
 */
package cn.selleren.usbservercontrol.bean.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

public class RequestJsonTest {
    /**
     * The anonymous TypeToken subclass keeps the Map<String, Object> type at runtime for Gson to
     * parse into.
     */
    private static Map<String, Object> body(String json) {
        return new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    @Test
    public void renamedKeys() {
        Map<String, Object> l2tp = body(RequestJson.getl2Tp_vpn("10.0.0.2-10.0.0.9", "vpn", "pw", "key"));
        assertEquals("usb_server/operate_l2tp_vpn", l2tp.get("method"));
        assertEquals("key", l2tp.get("mypsk"));
        assertEquals("pw", l2tp.get("password"));
        // The pre-shared key is sent under mypsk only, never under psk.
        assertFalse(l2tp.containsKey("psk"));

        assertEquals("03f0:2b17", body(RequestJson.getResetPort("03f0:2b17")).get("vid_pid"));
        assertEquals("1-1", body(RequestJson.getReadPermission("1-1")).get("port"));
        Map<String, Object> descrip = body(RequestJson.getUpdateDescrip("1-1", "printer"));
        assertEquals("1-1", descrip.get("port"));
        assertEquals("printer", descrip.get("descp"));
        Map<String, Object> ips = body(RequestJson.getUpdatePermission("1-2", "10.0.0.0/8"));
        // Permission and password updates reuse the update_descrip method and are told apart only
        // by their keys.
        assertEquals("usb_server/update_descrip", ips.get("method"));
        assertEquals("1-2", ips.get("port"));
        assertEquals("10.0.0.0/8", ips.get("ips"));
        Map<String, Object> pass = body(RequestJson.getUpdateDevicePassword("1-2", "s3cret"));
        assertEquals("usb_server/update_descrip", pass.get("method"));
        assertEquals("s3cret", pass.get("password"));
    }

    @Test
    public void flagsAndNumbersTravelAsStrings() {
        Map<String, Object> system = body(RequestJson.getUpdateSystem(true, "32032", false, true, "10.0.0.1:514", 3));
        assertEquals("Yes", system.get("auto_share"));
        assertEquals("No", system.get("user_connect"));
        assertEquals("Yes", system.get("log_enable"));
        assertEquals("32032", system.get("port"));
        assertEquals("10.0.0.1:514", system.get("log_connect_parameter"));
        assertEquals("3", system.get("log_level"));
        // The opposite arguments turn auto_share to No, so the value follows the flag rather than
        // being fixed.
        assertEquals("No", body(RequestJson.getUpdateSystem(false, "1", true, false, "", 1)).get("auto_share"));

        Map<String, Object> share = body(RequestJson.getUpdateShare(0, "1-2"));
        assertEquals("usb_server/update_port_shared", share.get("method"));
        // The share flag is passed as an int, yet arrives as the string 0.
        assertEquals("0", share.get("is_share"));
        assertEquals("1-2", share.get("port"));
    }

    @Test
    public void doublePortListsKeepPortOrder() {
        Map<String, Object> body = body(RequestJson.getSetIp16Json("10.0.0.1", "255.0.0.0", "10.0.0.254",
                "10.0.1.1", "255.255.0.0", "10.0.1.254", "8.8.8.8", "1.1.1.1"));
        // Arguments come as ip, mask and gateway for the first port, then the same for the second,
        // then two DNS servers; the body regroups them into one list per kind, first port first.
        assertEquals(Arrays.asList("10.0.0.1", "10.0.1.1"), body.get("net_ips"));
        assertEquals(Arrays.asList("255.0.0.0", "255.255.0.0"), body.get("net_masks"));
        assertEquals(Arrays.asList("10.0.0.254", "10.0.1.254"), body.get("net_gateways"));
        assertEquals("8.8.8.8", body.get("dns1"));
        assertEquals("1.1.1.1", body.get("dns2"));
        // type is 2 for this two-port form.
        assertEquals("2", body.get("type"));
    }

    @Test
    public void nullArgumentDropsItsKey() {
        Map<String, Object> login = body(RequestJson.getLogin("admin", null));
        assertEquals("admin", login.get("username"));
        // With a null password the pass key is absent rather than null, matching Gson's default of
        // skipping null fields.
        assertFalse(login.containsKey("pass"));
        assertFalse(body(RequestJson.getSetSNMP("usb", null, "lab")).containsKey("sysContact"));
    }
}
