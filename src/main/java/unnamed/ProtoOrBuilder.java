/*
 * Marker interface that adds no members to protobuf's MessageOrBuilder.
 */
package unnamed;

import com.explorestack.protobuf.MessageOrBuilder;

public interface ProtoOrBuilder extends MessageOrBuilder {
}
