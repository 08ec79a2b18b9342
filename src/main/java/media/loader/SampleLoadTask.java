/*
 * Loads a whole resource as a single key-frame sample, written straight to track 0 of the given
 * type. It uses no extractor and declares the given format before any data. The sample takes the
 * chunk's start time. The chunk counts as complete once load returns without throwing.
 */
package media.loader;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.BaseMediaChunk;
import com.google.android.exoplayer2.source.chunk.BaseMediaChunkOutput;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceUtil;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;

public final class SampleLoadTask extends BaseMediaChunk {
   private final Format format;
   private final int trackType;
   private long nextLoadPosition;
   private boolean loadCompleted;

   public SampleLoadTask(
      DataSource dataSource,
      DataSpec dataSpec,
      Format trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long startTimeUs,
      long endTimeUs,
      long chunkIndex,
      int trackType,
      Format format
   ) {
      super(
         dataSource,
         dataSpec,
         trackFormat,
         trackSelectionReason,
         trackSelectionData,
         startTimeUs,
         endTimeUs,
         C.TIME_UNSET,
         C.TIME_UNSET,
         chunkIndex
      );
      this.trackType = trackType;
      this.format = format;
   }

   @Override
   public void load() throws IOException {
      BaseMediaChunkOutput output = this.getOutput();
      // An offset of 0 means the sample time is written exactly as given.
      output.setSampleOffsetUs(0L);
      TrackOutput sampleQueue = output.track(0, this.trackType);
      // The format is declared before any sample data is written to the track.
      sampleQueue.format(this.format);

      try {
         DataSpec loadDataSpec = this.dataSpec.subrange(this.nextLoadPosition);
         long length;
         length = this.dataSource.open(loadDataSpec);
         // open returns the remaining length of the subrange. Adding the bytes already loaded
         // gives the full length, which matches the input's start position. For example, resuming
         // at 300 with 700 bytes left gives 1000. An unknown length stays unset.
         if (length != C.LENGTH_UNSET) {
            length += this.nextLoadPosition;
         }

         DefaultExtractorInput input = new DefaultExtractorInput(this.dataSource, this.nextLoadPosition, length);

         // The whole input becomes the data of a single sample.
         int bytesAppended;
         // With allowEndOfInput set to true, the end of the data returns RESULT_END_OF_INPUT
         // instead of throwing. Each append advances nextLoadPosition by the number of bytes
         // added.
         while((bytesAppended = sampleQueue.sampleData(input, Integer.MAX_VALUE, true)) != C.RESULT_END_OF_INPUT) {
            this.nextLoadPosition += bytesAppended;
         }

         // The sample size is the total number of bytes loaded, cast to int. An offset of 0 means
         // the sample ends at the last byte appended, and null means the sample carries no
         // encryption data.
         sampleQueue.sampleMetadata(this.startTimeUs, C.BUFFER_FLAG_KEY_FRAME, (int)this.nextLoadPosition, 0, null);
      } finally {
         DataSourceUtil.closeQuietly(this.dataSource);
      }

      this.loadCompleted = true;
   }

   @Override
   public boolean isLoadCompleted() {
      return this.loadCompleted;
   }

   /**
    * Cancelling has no effect, so load always reads until end of input or until an error occurs.
    */
   @Override
   public void cancelLoad() {
   }
}
