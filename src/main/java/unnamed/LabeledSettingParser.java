/*
 * Parses a LabeledSetting from protobuf input: parsePartialFrom passes the input and extension
 * registry to the message's reading constructor.
 */
package unnamed;

import com.explorestack.protobuf.h;
import com.explorestack.protobuf.t2;
import java.io.IOException;

/** Parser of LabeledSetting. */
public final class LabeledSettingParser extends AbstractMessageParser {
    @Override
    public Object parsePartialFrom(h input, t2 extensionRegistry) throws IOException {
        return new LabeledSetting(input, extensionRegistry);
    }
}
