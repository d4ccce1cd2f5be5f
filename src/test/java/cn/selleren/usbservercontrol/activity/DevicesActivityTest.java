/*
 * Tests DevicesActivity's grid of USB ports. The cells are filled from the device-list reply, and
 * a tap shows a cell's details. A double tap opens DeviceUpdateActivity with that cell's fields as
 * extras, but only for a port in use. Taps go through performItemClick with a view from the
 * adapter. Double taps depend on hitting the same cell within real wall-clock time.
 */
package cn.selleren.usbservercontrol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import cn.selleren.usbservercontrol.AppTest;
import cn.selleren.usbservercontrol.R;
import cn.selleren.usbservercontrol.bean.DeviceInfo;

import org.junit.Test;

public class DevicesActivityTest extends AppTest {
    private DevicesActivity screen;
    private GridView grid;

    private void open() {
        connect();
        screen = start(DevicesActivity.class);
        grid = screen.findViewById(R.id.gl_devices);
    }

    private DeviceInfo cell(int position) {
        return (DeviceInfo) grid.getAdapter().getItem(position);
    }

    private void tap(int position) {
        // Builds a fresh view for the position and clicks it through the grid. It then runs
        // pending work, so the detail labels update before the checks.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        idle();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void gridFillsTapShowsPortDoubleTapOpensUsedPortOnly() {
        open();
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("1-1", cell(0).getPort());
        assertEquals("USB Printer", cell(0).getName());
        assertEquals("connected", cell(0).getStatus());

        // Cell 1 is port 1-2 with no name, so its details show an empty name, and a second tap
        // starts nothing.
        tap(1);
        assertEquals("1-2", text(R.id.tv_port));
        assertEquals("", text(R.id.tv_name));
        tap(1);
        assertNull(nextStarted());

        tap(0);
        assertEquals("1-1", text(R.id.tv_port));
        assertEquals("printer", text(R.id.tv_context));
        assertEquals("USB Printer", text(R.id.tv_name));
        assertEquals("connected", text(R.id.tv_status));
        // A second tap on cell 0 inside the window opens the editor, carrying all five of the
        // cell's fields as extras.
        tap(0);
        Intent opened = nextStarted();
        assertEquals(DeviceUpdateActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1-1", opened.getStringExtra("port"));
        assertEquals("printer", opened.getStringExtra("descript"));
        assertEquals("USB Printer", opened.getStringExtra("name"));
        assertEquals("03f0:2b17", opened.getStringExtra("VID"));
        assertEquals("connected", opened.getStringExtra("status"));
    }

    @Test
    public void doubleTapNeedsTheSameCellWithin250ms() throws Exception {
        open();
        tap(0);
        Thread.sleep(250); // the screen reads the wall clock
        tap(0);
        assertNull(nextStarted());
        tap(0); // the late tap became the first one
        assertNotNull(nextStarted());

        // A tap on another cell in between breaks the pair, so only the next tap on cell 0 counts
        // as the second tap.
        tap(1);
        tap(0);
        assertNull(nextStarted());
        tap(0);
        assertNotNull(nextStarted());
    }

    @Test
    public void replyPortsFillTheCellsWhoseNameHoldsThem() throws Exception {
        // This reply names only port 1-2. Cell 0 therefore keeps a null status, while cell 1 takes
        // the reply's name and VID_PID.
        serverReplies("read_usb_device_list", "{\"status\":[{\"port\":\"1-2\",\"descript\":\"cam\",\"name\":\"网络摄像头\","
                + "\"status\":\"connected\",\"VID_PID\":\"046d:0825\"}]}");
        open();
        assertNull(cell(0).getStatus());
        assertEquals("网络摄像头", cell(1).getName()); // its second character is split between two notifications
        click(screen.findViewById(R.id.bt_set)); // a second read rebuilds the list
        assertEquals(2, grid.getAdapter().getCount());
        // After the rebuild, cell 0 has no port at all, yet the list still has two cells.
        assertNull(cell(0).getPort());
        assertEquals("046d:0825", cell(1).getVID_PID());

        // The short port 1 fits both cells, so both cells take its name, Hub.
        serverReplies("read_usb_device_list", "{\"status\":[{\"port\":\"1\",\"name\":\"Hub\",\"status\":\"connected\"}]}");
        open();
        assertEquals("Hub", cell(0).getName());
        assertEquals("Hub", cell(1).getName());
    }
}
