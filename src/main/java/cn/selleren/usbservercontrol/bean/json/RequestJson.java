/*
 * Builds the JSON request bodies for the USB server's control commands, one static method per
 * command, with no state shared between calls. Each method fills a fresh HashMap whose "method"
 * entry names a "usb_server/..." command and whose other entries carry that command's arguments as
 * strings, then serializes it with a new Gson instance. Because a HashMap is used, key order in
 * the output is not fixed, so a receiver has to read fields by name. Nothing here opens a
 * connection or validates arguments.
 */
package cn.selleren.usbservercontrol.bean.json;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestJson {
    /**
     * Read-only query whose body holds only the "method" key, e.g.
     * {"method":"usb_server/readNetworkCard"}.
     */
    public static String getIPJson() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "usb_server/readNetworkCard");
        return new Gson().toJson(map);

    }

    /**
     * Double-port counterpart of getIPJson; the matching write is built by getSetIp16Json, whose
     * method name also carries the double-port suffix.
     */
    public static String getIp_16Json() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "usb_server/readNetworkCard_16_double_port");
        return new Gson().toJson(map);

    }


    public static String getUsbVersionRouter() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "usb_server/read_usb_version_router");
        return new Gson().toJson(map);

    }

    public static String readRouterInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "usb_server/read_router_info");
        return new Gson().toJson(map);

    }
    /**
     * Both WAN links go in one flat object: each argument sits under a key equal to its parameter
     * name, wan1_* for the first link and wan2_* for the second, all as strings, so an MTU of 1500
     * is sent as "1500". With Gson's default settings an entry whose value is null is left out, so
     * a null argument drops its key instead of sending null.
     */
    public static String updateRouterInfo(String wan1_ip,
                                          String wan1_mask,
                                          String wan1_gate,
                                          String wan1_mtu,
                                          String wan1_bw,
                                          String wan1_ds1,
                                          String wan1_ds2,
                                          String wan2_ip,
                                          String wan2_mask,
                                          String wan2_gate,
                                          String wan2_mtu,
                                          String wan2_bw,
                                          String wan2_ds1,
                                          String wan2_ds2){
        Map<String, String> map = new HashMap<>();
        map.put("method", "usb_server/update_router_ip");
        map.put("wan1_ip",wan1_ip);
        map.put("wan1_mask",wan1_mask);
        map.put("wan1_gate",wan1_gate);
        map.put("wan1_mtu",wan1_mtu);
        map.put("wan1_bw",wan1_bw);
        map.put("wan1_ds1",wan1_ds1);
        map.put("wan1_ds2",wan1_ds2);
        map.put("wan2_ip",wan2_ip);
        map.put("wan2_mask",wan2_mask);
        map.put("wan2_gate",wan2_gate);
        map.put("wan2_mtu",wan2_mtu);
        map.put("wan2_bw",wan2_bw);
        map.put("wan2_ds1",wan2_ds1);
        map.put("wan2_ds2",wan2_ds2);
        return new Gson().toJson(map);
    }


    /**
     * Single-port network write; the five address values sit beside the update method under keys
     * matching their parameter names.
     */
    public static String getSetIpJson(String net_ip, String net_mask, String net_gateway, String dns1 ,String dns2) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "usb_server/updateNetworkCard");
        map.put("net_ip", net_ip);
        map.put("net_mask", net_mask);
        map.put("net_gateway", net_gateway);
        map.put("dns1", dns1);
        map.put("dns2", dns2);
        return new Gson().toJson(map);
    }

    public static String getSetIp16Json(String net_ip, String net_mask, String net_gateway,String net_ip_2, String net_mask_2, String net_gateway_2 , String dns1 ,String dns2) {
        Map<String, Object> map = new HashMap<>();
        map.put("method", "usb_server/update_NetworkCard_new16_double_port");
        // The mask, IP and gateway lists must all be filled in the same port order, since the only
        // link between a port's three values is their shared index.
        List<String> masks = new ArrayList<>();
        masks.add(net_mask);
        masks.add(net_mask_2);
        map.put("net_masks", masks);

        List<String> ips = new ArrayList<>();
        ips.add(net_ip);
        ips.add(net_ip_2);
        map.put("net_ips", ips);

        List<String> gateways = new ArrayList<>();
        gateways.add(net_gateway);
        gateways.add(net_gateway_2);
        map.put("net_gateways", gateways);


        map.put("dns1", dns1);
        map.put("dns2", dns2);
        // type is fixed at the string "2" and not taken from any argument.
        map.put("type", "2");
        return new Gson().toJson(map);
    }

    public static String getCurrVersion() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "usb_server/current_version");
        return new Gson().toJson(map);
    }

    /**
     * Credentials go out as plain username and pass fields; nothing is hashed or encoded here
     * beyond Gson's string escaping.
     */
    public static String getLogin(String username, String pass) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "usb_server/login");
        map.put("username", username);
        map.put("pass", pass);
        return new Gson().toJson(map);
    }

    /**
     * Takes no argument; status is always the string "1".
     */
    public static String getOpenVpn() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "usb_server/operate_open_vpn");
        map.put("status", "1");
        return new Gson().toJson(map);
    }
    /**
     * The pre-shared key is sent under the key mypsk, not psk, while the other three fields keep
     * their parameter names.
     */
    public static String getl2Tp_vpn(String iprange, String username, String password,String psk) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "usb_server/operate_l2tp_vpn");
        map.put("iprange", iprange);
        map.put("username", username);
        map.put("mypsk", psk);
        map.put("password",password);
        return new Gson().toJson(map);
    }

    public static String getVpnStatus() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "usb_server/read_vpn_status");
        return new Gson().toJson(map);
    }

    /**
     * The int is written as its decimal text under is_share, so 1 becomes "1".
     */
    public static String getUpdateShare(int type, String port) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "usb_server/update_port_shared");
        map.put("is_share", "" + type);
        map.put("port", port);
        return new Gson().toJson(map);
    }

    public static String getReadSystem() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "usb_server/read_system_setting");
        return new Gson().toJson(map);

    }

    /**
     * Each boolean becomes "Yes" or "No" under a key that differs from its parameter name:
     * isAutoShare goes to auto_share, rebootConnect to user_connect, usbLogEnable to log_enable.
     * usbLogAddress is sent as log_connect_parameter and level as text under log_level. For
     * example, getUpdateSystem(true, "8000", false, true, addr, 3) yields auto_share "Yes",
     * user_connect "No", log_enable "Yes" and log_level "3".
     */
    public static String getUpdateSystem(boolean isAutoShare, String port,boolean rebootConnect, boolean usbLogEnable,String usbLogAddress,int level){
        Map<String, String> map = new HashMap<>();
        map.put("method", "usb_server/update_system_setting");
        map.put("auto_share", isAutoShare ? "Yes" : "No");
        map.put("port",port);
        map.put("user_connect",rebootConnect ? "Yes" : "No");
        map.put("log_enable",usbLogEnable ? "Yes" : "No");
        map.put("log_connect_parameter",usbLogAddress);
        map.put("log_level", "" + level);
        return new Gson().toJson(map);


    }

    public static String getDeviceUseList() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "usb_server/read_usb_device_list");
        return new Gson().toJson(map);

    }

    /**
     * The vid_pid argument is sent under a key of the same name.
     */
    public static String getResetPort(String vid_pid) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "usb_server/reset_port");
        map.put("vid_pid", vid_pid);
        return new Gson().toJson(map);

    }

    /**
     * Unlike getResetPort, the vid_pid argument is sent under the key port, and the description
     * under descp.
     */
    public static String getUpdateDescrip(String vid_pid, String descp) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "usb_server/update_descrip");
        map.put("port", vid_pid);
        map.put("descp", descp);
        return new Gson().toJson(map);
    }

    /**
     * vid_pid is sent under port here as well.
     */
    public static String getReadPermission(String vid_pid) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "usb_server/read_permission");
        map.put("port", vid_pid);
        return new Gson().toJson(map);
    }

    /**
     * ips is passed through as one string under ips rather than split into a list.
     */
    public static String getUpdatePermission(String vid_pid, String ips) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "usb_server/update_descrip");
        map.put("port", vid_pid);
        map.put("ips", ips);
        return new Gson().toJson(map);
    }

    /**
     * The device key again goes under port, with the new password beside it.
     */
    public static String getUpdateDevicePassword(String vid_pid, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "usb_server/update_descrip");
        map.put("port", vid_pid);
        map.put("password", password);
        return new Gson().toJson(map);
    }

    /**
     * Restart and shutdown carry no arguments beyond the method name.
     */
    public static String getRestart() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "usb_server/restart");
        return new Gson().toJson(map);
    }

    public static String getShutDown() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "usb_server/shutdown");
        return new Gson().toJson(map);
    }

    /**
     * The old and new passwords are sent under oldpass and newpass.
     */
    public static String getUpdatePassword(String oldPass, String newPass) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "usb_server/alterpass");
        map.put("oldpass", oldPass);
        map.put("newpass", newPass);
        return new Gson().toJson(map);
    }

    public static String getSNMP() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "usb_server/read_system_snmp");
        return new Gson().toJson(map);
    }

    /**
     * The three arguments map to the SNMP-style keys sysName, sysContact and sysLocation.
     */
    public static String getSetSNMP(String name, String contact, String location) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "usb_server/update_system_snmp");
        map.put("sysName", name);
        map.put("sysContact", contact);
        map.put("sysLocation", location);
        return new Gson().toJson(map);
    }
}
