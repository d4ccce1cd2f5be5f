// Stand-in for the BluetoothKit library, which no registry serves: a search of BLE devices made
// of one or more scans of a fixed duration. Only the total time matters to the stand-in.
package com.inuker.bluetooth.library.search;

public class SearchRequest {
    private final int totalTime;

    private SearchRequest(int totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * Milliseconds from the start of the search until it stops by itself.
     */
    public int getTotalTime() {
        return totalTime;
    }

    public static class Builder {
        private int totalTime = 0;

        public Builder searchBluetoothLeDevice(int duration) {
            return searchBluetoothLeDevice(duration, 1);
        }

        /**
         * Adds times scans of duration milliseconds each.
         */
        public Builder searchBluetoothLeDevice(int duration, int times) {
            totalTime += duration * times;
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(totalTime);
        }
    }
}
