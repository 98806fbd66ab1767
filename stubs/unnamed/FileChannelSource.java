// Stand-in for a BidMachine SDK internal interface renamed into package unnamed (obfuscated name
// wh5): a source of a file channel.
package unnamed;

import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;

public interface FileChannelSource {
    FileChannel a() throws FileNotFoundException;
}
