/*
 * Loads a media chunk by running a ChunkExtractor over its data, writing samples into the
 * BaseMediaChunk output with a fixed sample offset applied. On the first load the extractor is set
 * up with the clipped start and end times, shifted by that offset. Progress is kept in
 * nextLoadPosition, so a retried load continues where the last one stopped. The chunk counts as
 * complete only if load returns without being cancelled.
 */
package media.loader;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.BaseMediaChunk;
import com.google.android.exoplayer2.source.chunk.BaseMediaChunkOutput;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceUtil;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.StatsDataSource;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public class ExtractorLoadTask extends BaseMediaChunk {
   private final ChunkExtractor extractor;
   /**
    * This offset is added to chunkIndex in getNextChunkIndex, which replaces the usual index plus
    * one.
    */
   private final int chunkIndexOffset;
   /**
    * This offset is set on the output and subtracted from the clip times given to the extractor.
    */
   private final long sampleOffsetUs;
   private long nextLoadPosition;
   private boolean loadCompleted;
   private volatile boolean loadCanceled;

   public ExtractorLoadTask(
      DataSource dataSource,
      DataSpec dataSpec,
      Format trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long startTimeUs,
      long endTimeUs,
      long chunkStartTimeUs,
      long chunkEndTimeUs,
      long chunkIndexInTrack,
      int chunkIndexOffset,
      long sampleOffsetUs,
      ChunkExtractor extractor
   ) {
      super(
         dataSource,
         dataSpec,
         trackFormat,
         trackSelectionReason,
         trackSelectionData,
         startTimeUs,
         endTimeUs,
         chunkStartTimeUs,
         chunkEndTimeUs,
         chunkIndexInTrack
      );
      this.chunkIndexOffset = chunkIndexOffset;
      this.sampleOffsetUs = sampleOffsetUs;
      this.extractor = extractor;
   }

   @Override
   public final void load() throws IOException {
      // The extractor is set up only on the first load, not when resuming.
      if (this.nextLoadPosition == 0L) {
         // getOutput requires that the output was already given to this chunk before load is
         // called.
         BaseMediaChunkOutput output = this.getOutput();
         output.setSampleOffsetUs(this.sampleOffsetUs);
         ChunkExtractor chunkExtractor = this.extractor;
         // Subclasses can override wrapOutput to put a wrapper around the output. By default the
         // output is passed through as it is.
         ChunkExtractor.TrackOutputProvider extractorOutput = this.wrapOutput(output);
         long initStartUs;
         // C.TIME_UNSET is passed on unchanged, because subtracting the offset
         // from it could overflow. Other times are shifted by the sample offset, e.g. 10,000,000
         // minus 2,000,000 gives 8,000,000.
         if (this.clippedStartTimeUs == C.TIME_UNSET) {
            initStartUs = C.TIME_UNSET;
         } else {
            initStartUs = this.clippedStartTimeUs - this.sampleOffsetUs;
         }

         long initEndUs;
         // The end time follows the same rule as the start time.
         if (this.clippedEndTimeUs == C.TIME_UNSET) {
            initEndUs = C.TIME_UNSET;
         } else {
            initEndUs = this.clippedEndTimeUs - this.sampleOffsetUs;
         }

         chunkExtractor.init(extractorOutput, initStartUs, initEndUs);
      }

      try {
         // Resuming from nextLoadPosition means the extractor is not fed bytes it has already
         // read.
         DataSpec loadDataSpec = this.dataSpec.subrange(this.nextLoadPosition);
         StatsDataSource source = this.dataSource;
         ExtractorInput input = new DefaultExtractorInput(source, loadDataSpec.position, source.open(loadDataSpec));

         try {
            while(!this.loadCanceled && this.extractor.read(input)) {
            }
         } finally {
            // Progress is saved even when a read throws, measured relative to the chunk's own
            // start position.
            this.nextLoadPosition = input.getPosition() - this.dataSpec.position;
         }
      } finally {
         DataSourceUtil.closeQuietly(this.dataSource);
      }

      // A cancelled load, or one that threw before this line, leaves loadCompleted false.
      this.loadCompleted = !this.loadCanceled;
   }

   @Override
   public final void cancelLoad() {
      this.loadCanceled = true;
   }

   @Override
   public long getNextChunkIndex() {
      // For example, chunkIndex 5 with offset 1 gives 6. An offset of 0 returns this chunk's own
      // index.
      return this.chunkIndex + this.chunkIndexOffset;
   }

   @Override
   public boolean isLoadCompleted() {
      return this.loadCompleted;
   }

   protected ChunkExtractor.TrackOutputProvider wrapOutput(BaseMediaChunkOutput trackOutput) {
      return trackOutput;
   }
}
