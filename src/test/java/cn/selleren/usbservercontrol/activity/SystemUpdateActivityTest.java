/*
 * Checks that the version update screen shows its title and that its back button finishes it, with
 * no server connection opened first.
 */
package cn.selleren.usbservercontrol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import cn.selleren.usbservercontrol.AppTest;
import cn.selleren.usbservercontrol.R;

import org.junit.Test;

public class SystemUpdateActivityTest extends AppTest {
    @Test
    public void showsTitleAndBackCloses() {
        SystemUpdateActivity activity = start(SystemUpdateActivity.class);
        assertEquals("版本更新", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        click(activity.findViewById(R.id.ib_back));
        assertTrue(activity.isFinishing());
    }
}
