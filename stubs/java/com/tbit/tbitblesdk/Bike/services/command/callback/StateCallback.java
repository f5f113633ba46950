// Stand-in for TbitBle's state callback (com.tbit.tbitblesdk.Bike.services.command.callback).
package com.tbit.tbitblesdk.Bike.services.command.callback;

import com.tbit.tbitblesdk.Bike.model.BikeState;

public interface StateCallback {
    void onStateUpdated(BikeState bikeState);
}
