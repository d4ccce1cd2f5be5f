package cn.selleren.usbservercontrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.selleren.usbservercontrol.base.GlobalVariable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base of the tests: the app as its manifest starts it, against the USB server stand-in in stubs/.
 * Resets GlobalVariable's process-wide state, records the requests the stand-in prints, and lets a
 * test give the stand-in its own data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The stand-in's HC-08 in its default data. */
    protected static final String HC08 = "00:11:22:33:44:55";

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream console;

    @Before
    public void resetApp() {
        GlobalVariable.isConfigBluetooth = false;
        GlobalVariable.getInstance().setLogined(null);
        GlobalVariable.getInstance().setBluetooth_DeviceAddress("");
        console = System.out;
        System.setOut(new PrintStream(printed, true) {
            @Override
            public void write(byte[] buf, int off, int len) {
                super.write(buf, off, len);
                console.write(buf, off, len);
            }
        });
    }

    @After
    public void restore() {
        System.setOut(console);
        System.clearProperty("usbserver.data");
    }

    /** Gives the stand-in this data file's text, and starts a new BLE client that reads it. */
    protected void serverData(String json) throws Exception {
        File file = File.createTempFile("usb-server", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("usbserver.data", file.getPath());
        GlobalVariable.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /**
     * The stand-in's default data with these replies changed: pairs of method (without
     * "usb_server/") and reply JSON, null for no reply.
     */
    protected void serverReplies(String... methodsAndReplies) throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(
                new File(AppTest.class.getResource("/usb-server.json").toURI()).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject replies = data.getAsJsonObject("replies");
        for (int i = 0; i < methodsAndReplies.length; i += 2) {
            replies.remove("usb_server/" + methodsAndReplies[i]);
            if (methodsAndReplies[i + 1] != null) {
                replies.add("usb_server/" + methodsAndReplies[i], JsonParser.parseString(methodsAndReplies[i + 1]));
            }
        }
        serverData(data.toString());
    }

    /** Configured and connected to the stand-in's HC-08, as after a scan and a tile tap. */
    protected void connect() {
        GlobalVariable.isConfigBluetooth = true;
        GlobalVariable.getInstance().setBluetooth_DeviceAddress(HC08);
        GlobalVariable.getInstance().getmClient().connect(HC08, (code, data) -> { });
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks a view as a user would, then lets the answers arrive. */
    protected void click(View view) {
        view.performClick();
        idle();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** The requests the stand-in has received whole, in order. */
    protected List<Map<String, Object>> requests() {
        List<Map<String, Object>> requests = new ArrayList<>();
        for (String line : printed.toString().split("\n")) {
            if (line.startsWith("usb-server <- ")) {
                requests.add(new Gson().fromJson(line.substring(14), new TypeToken<Map<String, Object>>() {
                }.getType()));
            }
        }
        return requests;
    }

    /** The last request of this method, or null. */
    protected Map<String, Object> request(String method) {
        Map<String, Object> found = null;
        for (Map<String, Object> request : requests()) {
            if (("usb_server/" + method).equals(request.get("method"))) {
                found = request;
            }
        }
        return found;
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
