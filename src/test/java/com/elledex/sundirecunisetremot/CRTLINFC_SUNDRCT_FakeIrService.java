// Stand-in for the phone's IR emitter, which is the device's: a fake IConsumerIrService that the
// tests register with Robolectric's ServiceManager before a screen looks the service up. It says
// whether an emitter is there and records what transmit was given.
package com.elledex.sundirecunisetremot;

import android.hardware.IConsumerIrService;

public class CRTLINFC_SUNDRCT_FakeIrService extends IConsumerIrService.Default {

    /**
     * True by default, so screens find an emitter; a test sets it false to take the emitter away.
     */
    boolean hasEmitter = true;
    int frequency;
    /**
     * Null until the first transmit, which is how tests tell that nothing was sent; each transmit
     * overwrites both fields, so only the last call is kept.
     */
    int[] pattern;

    @Override
    public boolean hasIrEmitter() {
        return hasEmitter;
    }

    @Override
    public void transmit(String packageName, int carrierFrequency, int[] pattern) {
        this.frequency = carrierFrequency;
        this.pattern = pattern;
    }
}
