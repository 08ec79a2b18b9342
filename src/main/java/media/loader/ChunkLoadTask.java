/*
 * Loads a chunk marked as initialization data through a ChunkExtractor, which writes into the
 * output given by setOutput. setOutput must be called before the first load, because init uses
 * that output. Progress is kept in nextLoadPosition, so a load that is interrupted by an error or
 * a cancel resumes from the next unread byte.
 */
package media.loader;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceUtil;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.StatsDataSource;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

public final class ChunkLoadTask extends Chunk {
   private final ChunkExtractor extractor;
   private ChunkExtractor.TrackOutputProvider output;
   private long nextLoadPosition;
   private volatile boolean loadCanceled;

   public ChunkLoadTask(DataSource dataSource, DataSpec dataSpec, Format trackFormat, int trackSelectionReason, Object trackSelectionData, ChunkExtractor extractor) {
      super(dataSource, dataSpec, C.DATA_TYPE_MEDIA_INITIALIZATION, trackFormat, trackSelectionReason, trackSelectionData, C.TIME_UNSET, C.TIME_UNSET);
      this.extractor = extractor;
   }

   @Override
   public void load() throws IOException {
      // The extractor is set up only on the first load, not when resuming.
      if (this.nextLoadPosition == 0L) {
         // The output is passed as stored, so a null output at this point is handed to the
         // extractor unchanged.
         this.extractor.init(this.output, C.TIME_UNSET, C.TIME_UNSET);
      }

      try {
         // The subrange begins at the bytes already consumed, so a retry does not feed the
         // extractor data it has already seen.
         DataSpec loadDataSpec = this.dataSpec.subrange(this.nextLoadPosition);
         StatsDataSource source = this.dataSource;
         // The input is given the absolute start position and the length returned by open, so its
         // positions line up with dataSpec.
         ExtractorInput input = new DefaultExtractorInput(source, loadDataSpec.position, source.open(loadDataSpec));

         try {
            // The loop stops when the extractor returns false at end of input, or when cancelLoad
            // has been called.
            while(!this.loadCanceled && this.extractor.read(input)) {
            }
         } finally {
            // Progress is recorded even if a read throws. For example, with dataSpec.position at
            // 1000 and the input stopped at 5000, nextLoadPosition becomes 4000.
            this.nextLoadPosition = input.getPosition() - this.dataSpec.position;
         }
      } finally {
         DataSourceUtil.closeQuietly(this.dataSource);
      }

   }

   @Override
   public void cancelLoad() {
      this.loadCanceled = true;
   }

   public void setOutput(ChunkExtractor.TrackOutputProvider output) {
      this.output = output;
   }
}
