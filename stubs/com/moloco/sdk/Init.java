// Stand-in for the Moloco SDK's init protobuf messages: SDKInitResponse keeps the bytes of a valid
// protobuf message (parseFrom reads every field and fails on a malformed one).
package com.moloco.sdk;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

public final class Init {
    private Init() {
    }

    public static final class SDKInitResponse {
        public final byte[] bytes;

        private SDKInitResponse(byte[] bytes) {
            this.bytes = bytes;
        }

        public static SDKInitResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            CodedInputStream input = CodedInputStream.newInstance(bytes);
            try {
                int tag;
                while ((tag = input.readTag()) != 0) {
                    input.skipField(tag);
                }
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e);
            }
            return new SDKInitResponse(bytes);
        }
    }
}
