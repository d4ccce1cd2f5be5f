/*
 * Checks that each of the four entries on AdvancedConfigActivity starts its own screen when
 * clicked.
 */
package cn.selleren.usbservercontrol.activity;

import static org.junit.Assert.assertEquals;

import cn.selleren.usbservercontrol.AppTest;
import cn.selleren.usbservercontrol.R;

import org.junit.Test;

public class AdvancedConfigActivityTest extends AppTest {
    @Test
    public void entriesOpenTheirScreens() {
        AdvancedConfigActivity activity = start(AdvancedConfigActivity.class);
        // Each row pairs a view id with the activity class that its click must start, so one loop
        // checks every entry in turn.
        Object[][] entries = {{R.id.tv_restart, RestartActivity.class}, {R.id.tv_password, PasswordUpdateActivity.class},
                {R.id.tv_snmp, SNMPUpdateActivity.class}, {R.id.tv_update, SystemUpdateActivity.class}};
        for (Object[] entry : entries) {
            click(activity.findViewById((Integer) entry[0]));
            assertEquals(((Class<?>) entry[1]).getName(), nextStarted().getComponent().getClassName());
        }
    }
}
