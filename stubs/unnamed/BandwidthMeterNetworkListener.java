// Stand-in for an obfuscated class of a media engine bundled by an ad SDK (the network-type listener of its
// bandwidth meter): a the meter.
package unnamed;

public final class BandwidthMeterNetworkListener {
    public final MediaEngineBandwidthMeter a;

    public BandwidthMeterNetworkListener(MediaEngineBandwidthMeter meter) {
        this.a = meter;
    }
}
