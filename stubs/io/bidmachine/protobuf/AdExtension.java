// Stand-in for BidMachine's ad extension message: its rendering configuration, a list of phases
// that each list ads by name and source. toByteArray and parseFrom carry it as bytes (a plain
// length-prefixed layout of this stand-in's own, not the protobuf wire format).
package io.bidmachine.protobuf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes its phases to bytes and reads them back in one order: a phase count, then for each phase
 * an ad count and each ad's name and source. Unlike protobuf's generated toByteArray, which
 * declares no checked exception, toByteArray here declares IOException, and writeUTF fails on a
 * null name or source.
 */
public final class AdExtension {
    private final RenderingConfiguration renderingConfiguration;

    public AdExtension(RenderingConfiguration renderingConfiguration) {
        this.renderingConfiguration = renderingConfiguration;
    }

    public RenderingConfiguration getRenderingConfiguration() {
        return renderingConfiguration;
    }

    public byte[] toByteArray() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        List<Phase> phases = renderingConfiguration.getPhasesList();
        out.writeInt(phases.size());
        for (Phase phase : phases) {
            out.writeInt(phase.getAdsList().size());
            for (RenderingAd ad : phase.getAdsList()) {
                out.writeUTF(ad.getName());
                out.writeUTF(ad.getSource());
            }
        }
        out.flush();
        return bytes.toByteArray();
    }

    public static AdExtension parseFrom(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        List<Phase> phases = new ArrayList<>();
        for (int p = in.readInt(); p > 0; p--) {
            List<RenderingAd> ads = new ArrayList<>();
            for (int a = in.readInt(); a > 0; a--) {
                ads.add(new RenderingAd(in.readUTF(), in.readUTF()));
            }
            phases.add(new Phase(ads));
        }
        return new AdExtension(new RenderingConfiguration(phases));
    }

    public static final class RenderingConfiguration {
        private final List<Phase> phases;

        public RenderingConfiguration(List<Phase> phases) {
            this.phases = phases;
        }

        public List<Phase> getPhasesList() {
            return phases;
        }
    }

    public static final class Phase {
        private final List<RenderingAd> ads;

        public Phase(List<RenderingAd> ads) {
            this.ads = ads;
        }

        public List<RenderingAd> getAdsList() {
            return ads;
        }
    }

    public static final class RenderingAd {
        private final String name;
        private final String source;

        public RenderingAd(String name, String source) {
            this.name = name;
            this.source = source;
        }

        public String getName() {
            return name;
        }

        public String getSource() {
            return source;
        }
    }
}
