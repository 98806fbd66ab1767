package unnamed;

import com.explorestack.protobuf.MessageLite;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;

/** The output that messages write themselves to; nested messages go length-delimited. */
public final class MessageCodedOutput extends CodedOutput {
    public MessageCodedOutput(CodedOutputStream out) {
        super(out);
    }

    /** Writes message as field fieldNumber. */
    public void M(MessageLite message, int fieldNumber) throws IOException {
        out.writeTag(fieldNumber, 2);
        out.writeUInt32NoTag(message.getSerializedSize());
        message.writeTo(this);
    }

    /** The size of message written as field fieldNumber. */
    public static int o(MessageLite message, int fieldNumber) {
        int size = message.getSerializedSize();
        return CodedOutputStream.computeTagSize(fieldNumber) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }
}
