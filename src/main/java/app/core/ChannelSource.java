package app.core;

import java.io.IOException;
import java.nio.channels.FileChannel;

/** Opens a file channel to read from. */
public interface ChannelSource {
    FileChannel openChannel() throws IOException;
}
