package cn.selleren.usbservercontrol.listener;

/**
 * Lets a host activity's save button trigger the save of the fragment on top.
 */
public interface OnSaveListener {
    void save();
}
