/*
 * A protobuf MessageOrBuilder type that adds no members of its own.
 */
package unnamed;

import com.explorestack.protobuf.MessageOrBuilder;

public interface WaterfallConfigOrBuilder extends MessageOrBuilder {
}
