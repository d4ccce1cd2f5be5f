// Stand-in for the USB server device the app configures over BLE: a plain in-process model of what
// it advertises and of its request/reply protocol, driven by a JSON data file.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Data file (the class-path resource /usb-server.json, or the file named by the system property
 * usbserver.data):
 * {"devices":[{"name":"HC-08","address":"00:11:22:33:44:55","rssi":-50}, ...],
 *  "replies":{"usb_server/login":{...}, ...}}
 * Each reply is sent as its compact JSON text. A method without a reply gets none.
 */
public class UsbServer {
    public static final String DATA_PROPERTY = "usbserver.data";
    public static final String DEFAULT_RESOURCE = "/usb-server.json";
    /** Largest notification the server sends, as BLE allows by default. */
    public static final int CHUNK = 20;

    private static final Pattern MAC = Pattern.compile("([0-9A-F]{2}:){5}[0-9A-F]{2}");
    private static final Pattern HEADER = Pattern.compile("\\{\"len\":\"(\\d+)\"\\}");

    private final List<Device> devices;
    private final Map<String, String> replies;

    private UsbServer(List<Device> devices, Map<String, String> replies) {
        this.devices = devices;
        this.replies = replies;
    }

    /**
     * Reads the data file anew on every call, so a run or test can set usbserver.data first.
     */
    public static UsbServer get() {
        String path = System.getProperty(DATA_PROPERTY);
        try {
            if (path != null && !path.isEmpty()) {
                return parse(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            }
            InputStream in = UsbServer.class.getResourceAsStream(DEFAULT_RESOURCE);
            if (in == null) {
                throw new IllegalStateException("usb-server: no class-path resource " + DEFAULT_RESOURCE);
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                StringBuilder text = new StringBuilder();
                char[] buf = new char[4096];
                int n;
                while ((n = reader.read(buf)) > 0) {
                    text.append(buf, 0, n);
                }
                return parse(text.toString());
            }
        } catch (IOException e) {
            throw new IllegalStateException("usb-server: cannot read data file "
                    + (path != null ? path : DEFAULT_RESOURCE), e);
        }
    }

    private static UsbServer parse(String text) {
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        List<Device> devices = new ArrayList<>();
        if (root.has("devices")) {
            for (JsonElement e : root.getAsJsonArray("devices")) {
                JsonObject o = e.getAsJsonObject();
                String address = o.get("address").getAsString();
                if (!MAC.matcher(address).matches()) {
                    throw new IllegalStateException("usb-server: not an upper-case MAC address: " + address);
                }
                String name = o.has("name") ? o.get("name").getAsString() : null;
                int rssi = o.has("rssi") ? o.get("rssi").getAsInt() : -60;
                devices.add(new Device(name, address, rssi));
            }
        }
        Map<String, String> replies = new HashMap<>();
        if (root.has("replies")) {
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("replies").entrySet()) {
                // toString() writes compact JSON without Gson's HTML escaping.
                replies.put(e.getKey(), e.getValue().toString());
            }
        }
        return new UsbServer(Collections.unmodifiableList(devices), replies);
    }

    /**
     * The devices it advertises, in data file order.
     */
    public List<Device> advertised() {
        return devices;
    }

    public boolean hasDevice(String address) {
        for (Device d : devices) {
            if (d.address.equalsIgnoreCase(String.valueOf(address))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The reply text for a method, or null when it has none.
     */
    public String reply(String method) {
        return replies.get(method);
    }

    public Session newSession() {
        return new Session(this);
    }

    public static class Device {
        public final String name;
        public final String address;
        public final int rssi;

        public Device(String name, String address, int rssi) {
            this.name = name;
            this.address = address;
            this.rssi = rssi;
        }
    }

    /**
     * One client's connection: it holds the half-received request. A write {"len":"NNNN"}
     * announces an NNNN-byte request that the following writes carry.
     */
    public static class Session {
        private final UsbServer server;
        private int expected = -1;
        private ByteArrayOutputStream request = new ByteArrayOutputStream();

        public Session(UsbServer server) {
            this.server = server;
        }

        /**
         * Takes one write and returns the notifications to send back: empty until a request is
         * whole, then its reply split into UTF-8 chunks of at most 20 bytes.
         */
        public List<byte[]> receive(byte[] value) {
            if (expected < 0) {
                Matcher m = HEADER.matcher(new String(value, StandardCharsets.UTF_8));
                if (!m.matches()) {
                    System.out.println("usb-server ignores " + new String(value, StandardCharsets.UTF_8));
                    return Collections.emptyList();
                }
                expected = Integer.parseInt(m.group(1));
                request = new ByteArrayOutputStream();
            } else {
                request.write(value, 0, Math.min(value.length, expected - request.size()));
            }
            if (request.size() < expected) {
                return Collections.emptyList();
            }
            String text = new String(request.toByteArray(), StandardCharsets.UTF_8);
            expected = -1;
            request = new ByteArrayOutputStream();
            return answer(text);
        }

        private List<byte[]> answer(String text) {
            System.out.println("usb-server <- " + text);
            String method = null;
            try {
                JsonElement field = JsonParser.parseString(text).getAsJsonObject().get("method");
                if (field != null) {
                    method = field.getAsString();
                }
            } catch (RuntimeException e) {
                System.out.println("usb-server: not a JSON object request");
            }
            String reply = method == null ? null : server.reply(method);
            if (reply == null) {
                System.out.println("usb-server -> (no reply)");
                return Collections.emptyList();
            }
            System.out.println("usb-server -> " + reply);
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            List<byte[]> chunks = new ArrayList<>();
            for (int i = 0; i < bytes.length; i += CHUNK) {
                byte[] chunk = new byte[Math.min(CHUNK, bytes.length - i)];
                System.arraycopy(bytes, i, chunk, 0, chunk.length);
                chunks.add(chunk);
            }
            return chunks;
        }
    }
}
