/*
 * Interface that adds no members to protobuf's MessageOrBuilder.
 */
package unnamed;

import com.explorestack.protobuf.MessageOrBuilder;

public interface ProtoMessageOrBuilder extends MessageOrBuilder
{
}
