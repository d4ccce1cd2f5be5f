/*
 * Checks two parts of the shared app state: when a login counts as complete, and how a BLE write
 * is framed. The second test uses reflection to replace the private client field with a subclass.
 * That subclass records each written payload as text, so the exact sequence of header and chunks
 * can be compared.
 */
package cn.selleren.usbservercontrol.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.selleren.usbservercontrol.AppTest;
import cn.selleren.usbservercontrol.bean.LoginInfo;

import com.google.gson.Gson;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class GlobalVariableTest extends AppTest {
    @Test
    public void isLoginedNeedsSessidSessionNameAndToken() {
        GlobalVariable global = GlobalVariable.getInstance();
        assertFalse(global.IsLogined());
        // Each case lacks one of the three values or has an empty token, and each must count as
        // not logged in.
        for (String json : new String[]{"{session_name:'s',token:'t'}", "{sessid:'i',token:'t'}",
                "{sessid:'i',session_name:'s',token:''}"}) {
            global.setLogined(new Gson().fromJson(json, LoginInfo.class));
            assertFalse(json, global.IsLogined());
        }
        global.setLogined(new Gson().fromJson("{sessid:'i',session_name:'s',token:'t'}", LoginInfo.class));
        assertTrue(global.IsLogined());
    }

    @Test
    public void writeBleDataSendsByteLengthHeaderThen20ByteChunks() throws Exception {
        final List<String> writes = new ArrayList<>();
        Field client = GlobalVariable.class.getDeclaredField("mClient");
        client.setAccessible(true);
        // The overriding write records what would go to the device and checks that every write
        // targets the app's characteristic.
        client.set(GlobalVariable.getInstance(), new BluetoothClient(RuntimeEnvironment.getApplication()) {
            @Override
            public synchronized void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
                assertEquals(GlobalVariable.CHARACTERISTIC_UUID, character);
                writes.add(new String(value, StandardCharsets.UTF_8));
            }
        });
        String forty = "0123456789012345678901234567890123456789";
        // Each row is the input, then the expected writes: a JSON header with the UTF-8 byte
        // length as four digits, then 20-byte chunks. The third row is 40 ASCII bytes plus 中 (3
        // bytes) and ab, 45 bytes in all. So the header counts bytes, not characters, and the last
        // chunk holds 5 bytes. An empty input sends only the header.
        String[][] cases = {
                {"", "{\"len\":\"0000\"}"},
                {forty, "{\"len\":\"0040\"}", forty.substring(0, 20), forty.substring(20)},
                {forty + "中ab", "{\"len\":\"0045\"}", forty.substring(0, 20), forty.substring(20), "中ab"},
        };
        for (String[] c : cases) {
            writes.clear();
            GlobalVariable.getInstance().WriteBleData(c[0]);
            assertEquals(Arrays.asList(c).subList(1, c.length), writes);
        }
    }
}
