package media.loader;

import com.google.android.exoplayer2.p1_2;

import datasource.DataSource;
import datasource.DataSpec;

import util.Assertions;

public abstract class MediaChunk extends Chunk {
   public final long chunkIndex;

   public MediaChunk(DataSource dataSource, DataSpec dataSpec, p1_2 trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long chunkIndex) {
      super(dataSource, dataSpec, 1, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
      // A null track format is rejected here, although super has already received it.
      Assertions.checkNotNull(trackFormat);
      this.chunkIndex = chunkIndex;
   }

   public long getNextChunkIndex() {
      long nextChunkIndex = this.chunkIndex;
      // -1 means no index and stays -1. Otherwise the next index follows, e.g. 7 gives 8.
      return nextChunkIndex != -1L ? nextChunkIndex + 1L : -1L;
   }

   public abstract boolean isLoadCompleted();
}
