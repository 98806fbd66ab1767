// Stand-in for BidMachine rendering's ad phase load listener (obfuscated name f): a phase
// controller loaded, or failed to load with an error.
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.model.Error;

public interface f {

    void a(e adPhaseController);

    void a(e adPhaseController, Error error);
}
