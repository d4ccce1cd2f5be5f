package cn.selleren.usbservercontrol.bean;

/**
 * Network card replies. readNetworkCard answers {"status":{...}}, read as NetInfoStatus; the
 * double-port call answers {"status":[{...},{...}]}, read as a map of NetInfo lists. Gson fills
 * the fields by name, so each field keeps the reply's key.
 */
public class NetDateBean {

    public static class NetInfoStatus {
        private NetInfo status;

        public NetInfo getStatus() {
            return status;
        }
    }

    public static class NetInfo {
        private String netcard_name;
        private String ip;
        private String ip6;
        private String ip6_pre_len;
        private String netmask;
        private String gateway;
        private String dns1;
        private String dns2;
        private String mtu;
        private String mac;

        public String getNetcard_name() {
            return netcard_name;
        }

        public String getIp() {
            return ip;
        }

        public String getIp6() {
            return ip6;
        }

        public String getIp6_pre_len() {
            return ip6_pre_len;
        }

        public String getNetmask() {
            return netmask;
        }

        public String getGateway() {
            return gateway;
        }

        public String getDns1() {
            return dns1;
        }

        public String getDns2() {
            return dns2;
        }

        public String getMtu() {
            return mtu;
        }

        public String getMac() {
            return mac;
        }
    }
}
