// Stand-in for kotlinx-serialization's SerialDescriptor (kotlinx-serialization-core is not on
// this build's class path yet): only the type is used, as a map key.
package kotlinx.serialization.descriptors;

public interface SerialDescriptor {
    String getSerialName();
}
