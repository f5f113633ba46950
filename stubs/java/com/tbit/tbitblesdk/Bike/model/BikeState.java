// Stand-in for TbitBle's BikeState (com.tbit.tbitblesdk.Bike.model): the lock's state as the bike reports it.
package com.tbit.tbitblesdk.Bike.model;

public class BikeState {
    private final boolean locked;

    public BikeState(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }

    @Override
    public String toString() {
        return "BikeState{locked=" + locked + "}";
    }
}
