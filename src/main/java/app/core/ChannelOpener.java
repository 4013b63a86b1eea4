package app.core;

import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;

/** Opens a file channel on demand. */
public interface ChannelOpener {
    FileChannel openChannel() throws FileNotFoundException;
}
