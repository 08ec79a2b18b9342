/*
 * Base class for a media-data chunk that knows its index within its track. The constructor rejects
 * a null track format, and subclasses report whether their load finished.
 */
package media.loader;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.Chunk;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import com.google.android.exoplayer2.util.Assertions;

public abstract class MediaChunk extends Chunk {
   public final long chunkIndex;

   public MediaChunk(DataSource dataSource, DataSpec dataSpec, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long chunkIndex) {
      super(dataSource, dataSpec, C.DATA_TYPE_MEDIA, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
      Assertions.checkNotNull(trackFormat);
      this.chunkIndex = chunkIndex;
   }

   public long getNextChunkIndex() {
      // -1 stands for an unknown index and stays -1. Otherwise the next index is one higher, so 7
      // gives 8.
      return this.chunkIndex != -1L ? this.chunkIndex + 1L : -1L;
   }

   public abstract boolean isLoadCompleted();
}
