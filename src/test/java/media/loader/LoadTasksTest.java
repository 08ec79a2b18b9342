/*
 * Tests the media.loader tasks on 20000 patterned bytes served from a ByteArrayDataSource.
 * ByteArrayLoadTask hands the bytes to consume. ChunkLoadTask and ExtractorLoadTask pass them
 * through CopyingExtractor, which writes them as one video sample into a SampleQueue through
 * BaseMediaChunkOutput, and SampleLoadTask writes the sample itself. readSample reads back the
 * format and then that sample. Each task must be given its output, by init or setOutput, before
 * load. The last test also covers resuming after a failed read and loading a canceled task.
 */
package media.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.extractor.ChunkIndex;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.SampleQueue;
import com.google.android.exoplayer2.source.chunk.BaseMediaChunkOutput;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.util.MimeTypes;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadTasksTest {

    /**
     * readSample expects the queue's format to equal this one.
     */
    private static final Format FORMAT =
            new Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).build();
    private static final DataSpec SPEC = new DataSpec(Uri.parse("test://input"));

    /** More than one 16384-byte read of the data task. */
    private final byte[] input = new byte[20000];
    private final SampleQueue queue = SampleQueue.createWithoutDrm(new DefaultAllocator(true, 4096));
    /**
     * Maps the video track type to the one queue, so every task's output ends up in queue.
     */
    private final BaseMediaChunkOutput output =
            new BaseMediaChunkOutput(new int[] {C.TRACK_TYPE_VIDEO}, new SampleQueue[] {queue});

    public LoadTasksTest() {
        for (int i = 0; i < input.length; i++) {
            // i * 31 truncated to a byte gives varied content, so a shifted, repeated or dropped
            // range shows up in the array comparisons.
            input[i] = (byte) (i * 31);
        }
    }

    private static final class DataTask extends ByteArrayLoadTask {
        byte[] consumed;

        DataTask(byte[] input) {
            super(new ByteArrayDataSource(input), SPEC, C.DATA_TYPE_MEDIA, FORMAT, 0, null, null);
        }

        @Override
        protected void consume(byte[] data, int limit) {
            // Only the first limit bytes count, so the copy is trimmed to limit.
            consumed = Arrays.copyOf(data, limit);
        }
    }

    /** Copies the input, up to 1000 bytes a read, into one sample of the video track. */
    private static final class CopyingExtractor implements ChunkExtractor {
        TrackOutputProvider output;
        long startUs;
        long endUs;
        /**
         * Counts init calls, which the resume test uses to show the extractor is not set up again.
         */
        int inits;
        int reads;
        /**
         * Index of the read call that throws, where -1 means none does.
         */
        int failingRead = -1;
        /**
         * Bytes written into the current sample so far, used as its size at end of input.
         */
        int size;

        @Override
        public void init(TrackOutputProvider output, long startTimeUs, long endTimeUs) {
            this.output = output;
            startUs = startTimeUs;
            endUs = endTimeUs;
            inits++;
            // The format is declared before any sample data, which readSample depends on.
            output.track(0, C.TRACK_TYPE_VIDEO).format(FORMAT);
        }

        @Override
        public boolean read(ExtractorInput input) throws IOException {
            // Post-increment compares the old count, so failingRead = 2 throws on the third call,
            // after 2000 bytes were written.
            if (reads++ == failingRead) {
                throw new IOException("connection dropped");
            }
            TrackOutput track = output.track(0, C.TRACK_TYPE_VIDEO);
            // Up to 1000 bytes per call, and allowEndOfInput = true returns RESULT_END_OF_INPUT
            // instead of throwing, so 20000 bytes take 20 data reads and one final read.
            int read = track.sampleData(input, 1000, true);
            if (read == C.RESULT_END_OF_INPUT) {
                // One key-frame sample at time 0 covering all size bytes just written.
                track.sampleMetadata(0, C.BUFFER_FLAG_KEY_FRAME, size, 0, null);
                return false;
            }
            size += read;
            return true;
        }

        @Override
        public ChunkIndex getChunkIndex() {
            return null;
        }

        @Override
        public Format[] getSampleFormats() {
            return null;
        }

        @Override
        public void release() {
        }
    }

    /** Reads the first sample the tasks wrote, after its format. */
    private DecoderInputBuffer readSample() {
        FormatHolder formatHolder = new FormatHolder();
        DecoderInputBuffer buffer =
                new DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL);
        // With formatRequired true the first read yields the format, and the next read yields the
        // sample.
        assertEquals(C.RESULT_FORMAT_READ, queue.read(formatHolder, buffer, 0, true));
        assertEquals(FORMAT, formatHolder.format);
        assertEquals(C.RESULT_BUFFER_READ, queue.read(formatHolder, buffer, 0, true));
        // flip readies the data for reading from position 0.
        buffer.flip();
        return buffer;
    }

    private static byte[] bytes(DecoderInputBuffer buffer) {
        byte[] bytes = new byte[buffer.data.remaining()];
        buffer.data.get(bytes);
        return bytes;
    }

    private ExtractorLoadTask extractorTask(DataSpec spec, CopyingExtractor extractor) {
        ExtractorLoadTask task = new ExtractorLoadTask(new ByteArrayDataSource(input), spec, FORMAT,
                0, null, 0, 5_000_000, 10_000_000, 12_000_000, 5, 3, 2_000_000, extractor);
        // The task is bound to the shared output before it is returned, since load writes there.
        task.init(output);
        return task;
    }

    @Test
    public void dataTaskHandsOnEveryByteItRead() throws IOException {
        DataTask task = new DataTask(input);
        task.load();
        // consumed equals the input exactly, so the reads were joined and nothing past the data
        // was kept.
        assertArrayEquals(input, task.consumed);
    }

    @Test
    public void chunkTaskFeedsTheWholeInputToItsExtractor() throws IOException {
        CopyingExtractor extractor = new CopyingExtractor();
        ChunkLoadTask task = new ChunkLoadTask(new ByteArrayDataSource(input), SPEC, FORMAT, 0,
                null, extractor);
        // The output is set before load, because the extractor's init writes the format to it.
        task.setOutput(output);
        task.load();
        assertArrayEquals(input, bytes(readSample()));
    }

    @Test
    public void extractorTaskShiftsTimesBySampleOffsetAndCompletes() throws IOException {
        CopyingExtractor extractor = new CopyingExtractor();
        ExtractorLoadTask task = extractorTask(SPEC, extractor);
        task.load();

        // The expected values relate to the extractorTask arguments: 8_000_000 and 10_000_000 are
        // 10_000_000 and 12_000_000 less 2_000_000, and the next chunk index 8 is 5 plus 3.
        assertEquals(8_000_000, extractor.startUs);
        assertEquals(10_000_000, extractor.endUs);
        assertTrue(task.isLoadCompleted());
        assertEquals(8, task.getNextChunkIndex());
        DecoderInputBuffer sample = readSample();
        // The extractor wrote the sample at time 0, so the 2_000_000 was added by the task.
        assertEquals(2_000_000, sample.timeUs);
        assertArrayEquals(input, bytes(sample));
    }

    @Test
    public void sampleTaskWritesTheInputAsOneSampleAtItsStartTime() throws IOException {
        SampleLoadTask task = new SampleLoadTask(new ByteArrayDataSource(input), SPEC, FORMAT, 0,
                null, 3_000_000, 4_000_000, 1, C.TRACK_TYPE_VIDEO, FORMAT);
        task.init(output);
        task.load();

        assertTrue(task.isLoadCompleted());
        DecoderInputBuffer sample = readSample();
        // The sample carries the task's 3_000_000 start time.
        assertEquals(3_000_000, sample.timeUs);
        assertArrayEquals(input, bytes(sample));
    }

    @Test
    public void aFailedLoadResumesWhereItStoppedAndACanceledOneHandsNothingOn() throws IOException {
        CopyingExtractor extractor = new CopyingExtractor();
        extractor.failingRead = 2;
        // subrange(100) starts the data at byte 100, so the sample must hold input[100..] only.
        ExtractorLoadTask task = extractorTask(SPEC.subrange(100), extractor);
        try {
            task.load();
            fail("the first load should fail");
        } catch (IOException expected) {
        }
        // A single init and a sample free of repeated bytes show the second load continued from
        // where the failed one stopped.
        task.load();
        assertEquals(1, extractor.inits);
        assertArrayEquals(Arrays.copyOfRange(input, 100, input.length), bytes(readSample()));

        DataTask canceled = new DataTask(input);
        canceled.cancelLoad();
        // Canceled before loading, the task never calls consume, so consumed stays null.
        canceled.load();
        assertNull(canceled.consumed);
    }
}
