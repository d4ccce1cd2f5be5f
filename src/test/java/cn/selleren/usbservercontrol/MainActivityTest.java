/*
 * Starts MainActivity, checks that its title button reads 登录, and checks that clicking that button
 * starts LoginActivity, taken from the next started intent's component class.
 */
package cn.selleren.usbservercontrol;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import cn.selleren.usbservercontrol.activity.LoginActivity;

import org.junit.Test;

public class MainActivityTest extends AppTest {
    @Test
    public void titleButtonOpensLogin() {
        MainActivity main = start(MainActivity.class);
        TextView login = main.findViewById(R.id.bt_title_operate);
        assertEquals("登录", login.getText().toString());

        click(login);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
