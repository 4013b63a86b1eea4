/*
 * Reads big-endian unsigned integers of up to eight bytes from a MediaInput, using one shared
 * scratch buffer.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayDeque;

public final class EbmlReader {
   public final byte[] scratch = new byte[8];
   public final ArrayDeque elementStack = new ArrayDeque();
   public final SampleHolder sampleHolder = new SampleHolder(0);
   public EbmlElement currentElement;
   public int state;
   public long position;
   public int depth;

   /**
    * The length must be at most 8, because scratch holds only 8 bytes. Each step shifts in one
    * byte, so bytes 0x01 0x02 give 258.
    */
   public final long readBigEndianLong(MediaInput input, int length) throws IOException {
      byte[] bytes = this.scratch;
      input.readFully(bytes, 0, length, false);

      long value = 0L;

      for(int i = 0; i < length; ++i) {
         // Masking with 255 stops a negative byte from sign-extending and overwriting the higher
         // bits.
         value = value << 8 | (long)(bytes[i] & 255);
      }

      return value;
   }
}
