/*
 * Checks LoginActivity. With both fields filled, it sends the trimmed username and the password,
 * and on status 1 marks GlobalVariable logged in and closes. Blank fields are refused on the
 * screen itself, and any other status keeps the screen open and logged out.
 */
package cn.selleren.usbservercontrol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import cn.selleren.usbservercontrol.AppTest;
import cn.selleren.usbservercontrol.R;
import cn.selleren.usbservercontrol.base.GlobalVariable;

import org.junit.Test;

import java.util.Map;

public class LoginActivityTest extends AppTest {
    /**
     * Starts a fresh activity on each call, fills both fields and clicks login, so one test can
     * try several inputs.
     */
    private LoginActivity login(String name, String pass) {
        LoginActivity activity = start(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.usename)).setText(name);
        ((EditText) activity.findViewById(R.id.password)).setText(pass);
        click(activity.findViewById(R.id.login));
        return activity;
    }

    @Test
    public void loginWithStatus1LogsInAndCloses() {
        connect();
        LoginActivity activity = login(" admin ", "secret");

        Map<String, Object> sent = request("login");
        assertEquals("admin", sent.get("username"));
        assertEquals("secret", sent.get("pass"));
        assertTrue(GlobalVariable.getInstance().IsLogined());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFieldIsRefusedAndSendsNothing() {
        connect();
        assertFalse(login("  ", "secret").isFinishing());
        assertEquals("用户名不能为空", toast());
        assertFalse(login("admin", "  ").isFinishing());
        assertEquals("密码不能为空", toast());
        // Neither refused attempt sent anything, so no login request was recorded.
        assertNull(request("login"));
    }

    @Test
    public void otherStatusKeepsScreenOpenAndLoggedOut() throws Exception {
        // The same HC-08 device, but the login reply carries status 0 together with session
        // fields. That reply must not count as a login.
        serverData("{devices:[{name:'HC-08',address:'" + HC08 + "'}],replies:{'usb_server/login':"
                + "{status:'0',sessid:'a1b2c3d4',session_name:'SESSusb',token:'t0k3n'}}}");
        connect();
        assertFalse(login("admin", "wrong").isFinishing());
        assertFalse(GlobalVariable.getInstance().IsLogined());
    }
}
