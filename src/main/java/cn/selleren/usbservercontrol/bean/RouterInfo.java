/*
 * Exposes seven text fields through getters only; with no setters or constructor, values come only
 * from deserialization, and any key missing from the reply stays null.
 */
package cn.selleren.usbservercontrol.bean;

/**
 * One entry of the read_router_info reply [{...}], filled by Gson by field name.
 */
public class RouterInfo {
    private String ip;
    private String mask;
    private String gate;
    private String mtu;
    private String bw;
    private String ds1;
    private String ds2;

    public String getIp() {
        return ip;
    }

    public String getMask() {
        return mask;
    }

    public String getGate() {
        return gate;
    }

    public String getMtu() {
        return mtu;
    }

    public String getBw() {
        return bw;
    }

    public String getDs1() {
        return ds1;
    }

    public String getDs2() {
        return ds2;
    }
}
