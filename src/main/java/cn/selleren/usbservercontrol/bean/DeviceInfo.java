/*
 * Holds one port's fields as plain strings with getters and setters; nothing is parsed or checked,
 * so each value is null until it is set.
 */
package cn.selleren.usbservercontrol.bean;

/**
 * One USB port of the device list. An empty status means nothing is plugged in.
 */
public class DeviceInfo {
    private String port;
    private String descript;
    private String name;
    private String status;
    /**
     * No derivation is done: VID and PID stay joined in this one value as received.
     */
    private String VID_PID;

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVID_PID() {
        return VID_PID;
    }

    public void setVID_PID(String VID_PID) {
        this.VID_PID = VID_PID;
    }
}
