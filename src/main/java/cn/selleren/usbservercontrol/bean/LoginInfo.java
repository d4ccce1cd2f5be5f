package cn.selleren.usbservercontrol.bean;

/**
 * Login reply, filled by Gson by field name. status "1" means success.
 */
public class LoginInfo {
    private String status;
    private String sessid;
    private String session_name;
    private String token;

    public String getStatus() {
        return status;
    }

    public String getSessid() {
        return sessid;
    }

    public String getSession_name() {
        return session_name;
    }

    public String getToken() {
        return token;
    }
}
