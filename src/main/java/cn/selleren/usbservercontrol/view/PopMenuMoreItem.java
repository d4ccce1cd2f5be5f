package cn.selleren.usbservercontrol.view;

/**
 * One entry of a PopMenuMore: the id the listener switches on and the text shown.
 */
public class PopMenuMoreItem {
    public int id;
    public String text;

    public PopMenuMoreItem(int id, String text) {
        this.id = id;
        this.text = text;
    }
}
