// Stand-in for the phone's IR emitter, a device: a consumer_ir system service that reports an
// emitter and records (and prints) each code sent. Robolectric has no IR service of its own, so
// without this the app runs as on a phone with no IR. The start example and the tests publish it.
package com.blogspot.landedor.dvbremotecontrol.stubs;

import android.content.Context;
import android.hardware.IConsumerIrService;

import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class FakeConsumerIrService extends IConsumerIrService.Default {

    public final List<Integer> frequencies = new ArrayList<>();
    public final List<int[]> patterns = new ArrayList<>();

    /**
     * Publishes a new emitter; call it before the app first looks the service up.
     */
    public static FakeConsumerIrService publish() {
        FakeConsumerIrService service = new FakeConsumerIrService();
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, service);
        return service;
    }

    /**
     * Takes the emitter away again: Robolectric's reset between tests does not.
     */
    public static void remove() {
        Map<String, ?> services = ReflectionHelpers.getStaticField(ShadowServiceManager.class, "binderServices");
        services.remove(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public boolean hasIrEmitter() {
        return true;
    }

    @Override
    public void transmit(String packageName, int carrierFrequency, int[] pattern) {
        frequencies.add(carrierFrequency);
        patterns.add(pattern.clone());
        System.out.println("IR emitter: sent " + pattern.length + " durations at " + carrierFrequency + " Hz: " + Arrays.toString(pattern));
    }

    @Override
    public int[] getCarrierFrequencies() {
        return new int[] {30000, 60000};
    }
}
