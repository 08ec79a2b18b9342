/*
 * Reads the whole resource named by the DataSpec into a growing byte array, then passes the array
 * and the number of bytes read to the subclass's consume. If loading is cancelled, consume is
 * never called. The data source is closed whether the load succeeds or fails.
 */
package media.loader;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.Chunk;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceUtil;
import com.google.android.exoplayer2.upstream.DataSpec;

import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.Arrays;

public abstract class ByteArrayLoadTask extends Chunk {
   private byte[] data;
   private volatile boolean loadCanceled;

   public ByteArrayLoadTask(
           DataSource dataSource, DataSpec dataSpec, int dataType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, byte[] data
   ) {
      super(dataSource, dataSpec, dataType, trackFormat, trackSelectionReason, trackSelectionData, C.TIME_UNSET, C.TIME_UNSET);
      this.data = data == null ? Util.EMPTY_BYTE_ARRAY : data;
   }

   // Grows the buffer so that one more read of 16384 bytes fits after limit.
   private void ensureBufferCapacity(int limit) {
      byte[] currentData = this.data;
      // The array grows by 16384 bytes at a time. For example, starting from an empty array, the
      // first pass grows it to 16384. After a full read, limit is 16384 and 32768 bytes are
      // needed, so it grows to 32768.
      if (currentData.length < limit + 16384) {
         this.data = Arrays.copyOf(currentData, currentData.length + 16384);
      }

   }

   @Override
   public final void load() throws IOException {
      try {
         this.dataSource.open(this.dataSpec);
         int limit = 0;
         int bytesRead = 0;

         // Cancellation is only checked between reads, so a read already in progress still
         // finishes.
         while (bytesRead != C.RESULT_END_OF_INPUT && !this.loadCanceled) {
            this.ensureBufferCapacity(limit);
            bytesRead = this.dataSource.read(this.data, limit, 16384);
            if (bytesRead != C.RESULT_END_OF_INPUT) {
               limit += bytesRead;
            }
         }

         // A cancelled load skips consume, so the subclass never sees partial data.
         if (!this.loadCanceled) {
            this.consume(this.data, limit);
         }
      } finally {
         DataSourceUtil.closeQuietly(this.dataSource);
      }

   }

   @Override
   public final void cancelLoad() {
      this.loadCanceled = true;
   }

   protected abstract void consume(byte[] data, int limit) throws IOException;

   /**
    * The array may be longer than the data read, and it can be the caller's own array passed to
    * the constructor. Only consume receives the count of valid bytes.
    */
   public byte[] getData() {
      return this.data;
   }
}
