/*
 * Builds a new message from message info, which must be a w3, by passing ProtobufDefaults.INSTANCE
 * to its newInstance.
 */
package unnamed;

public final class ProtobufMessageInfoFactory implements MessageFactory {

  @Override
  public final Object newInstance(Object messageInfo) {
    return ((com.explorestack.protobuf.w3) messageInfo).newInstance(ProtobufDefaults.INSTANCE);
  }
}
