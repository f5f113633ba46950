// Stand-in for BluetoothKit's SearchRequest (com.inuker.bluetooth.library.search): the scan phases and their durations.
package com.inuker.bluetooth.library.search;

public class SearchRequest {
    private final int totalDuration;

    private SearchRequest(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    /** How long the whole scan runs, in ms: every phase's duration times its repeats. */
    public int getTotalDuration() {
        return totalDuration;
    }

    public static class Builder {
        private int totalDuration;

        public Builder searchBluetoothLeDevice(int duration, int times) {
            totalDuration += duration * times;
            return this;
        }

        public Builder searchBluetoothLeDevice(int duration) {
            return searchBluetoothLeDevice(duration, 1);
        }

        public Builder searchBluetoothClassicDevice(int duration) {
            totalDuration += duration;
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(totalDuration);
        }
    }
}
