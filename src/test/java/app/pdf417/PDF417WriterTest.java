/*
 * Round-trips text through PDF417Writer and zxing's PDF417Reader, and checks how encoding hints
 * change the symbol's size and layout. Each symbol is turned into black and white pixels and
 * decoded, so an assertion on the content also proves the symbol is readable. The encode helper
 * takes hints as alternating key and value pairs.
 */
package app.pdf417;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417Reader;
import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import java.util.EnumMap;
import java.util.Map;
import org.junit.Test;

public class PDF417WriterTest {

    /** Reads a symbol back with zxing's own PDF417 reader. */
    private static String read(BitMatrix m) throws Exception {
        // Set modules become opaque black pixels and the rest white, stored row by row as
        // RGBLuminanceSource expects.
        int[] pixels = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                pixels[y * m.getWidth() + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        // No hints are passed, so the reader must find the symbol in the image on its own.
        return new PDF417Reader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(m.getWidth(), m.getHeight(), pixels)))).getText();
    }

    private static BitMatrix encode(String text, int width, int height, Object... hints) throws Exception {
        Map<EncodeHintType, Object> map = new EnumMap<>(EncodeHintType.class);
        // hints[i] is a key and hints[i + 1] its value; an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < hints.length; i += 2) {
            map.put((EncodeHintType) hints[i], hints[i + 1]);
        }
        return new PDF417Writer().encode(text, BarcodeFormat.PDF_417, width, height, map);
    }

    @Test
    public void encodesATextThatZxingReadsBack() throws Exception {
        Writer writer = new PDF417Writer();
        BitMatrix matrix = writer.encode("PDF417 job 123, hello", BarcodeFormat.PDF_417, 400, 200);
        assertEquals("PDF417 job 123, hello", read(matrix));
    }

    @Test
    public void hintsShapeTheSymbol() throws Exception {
        // two columns of 17 modules between start, row indicators and stop: (2 + 4) * 17 + 1 wide, no margin
        BitMatrix fixed = encode("ABCDEFGHIJKLMNOPQRSTUVW", 0, 0,
                EncodeHintType.MARGIN, "0", EncodeHintType.PDF417_DIMENSIONS, new Dimensions(2, 2, 10, 20));
        // Dimensions(2, 2, 10, 20) fixes two data columns and allows 10 to 20 rows, which fixes
        // the width at 103.
        assertEquals(103, fixed.getWidth());
        // The writer draws each row several modules tall, 4 by default, so ten rows give at least
        // 40.
        assertTrue(fixed.getHeight() >= 10 * 4);
        // MARGIN is given here as an Integer and above as a String; the writer reads both as no
        // margin.
        BitMatrix level2 = encode("ABCDEFGHIJKLMNOP", 0, 0, EncodeHintType.MARGIN, 0);
        BitMatrix level5 = encode("ABCDEFGHIJKLMNOP", 0, 0, EncodeHintType.MARGIN, 0, EncodeHintType.ERROR_CORRECTION, "5");
        // Level 5 adds 2^(5+1) = 64 error correction codewords, against 8 at the default level 2,
        // so the same text needs a larger symbol.
        assertTrue(level5.getWidth() * level5.getHeight() > level2.getWidth() * level2.getHeight());
        // a box taller than wide turns the symbol upright
        BitMatrix upright = encode("PDF417 job 123, hello", 200, 400);
        assertTrue(upright.getHeight() > upright.getWidth());
        // The upright symbol must still decode.
        assertEquals("PDF417 job 123, hello", read(upright));
    }

    @Test
    public void compactionAndCharacterSetHints() throws Exception {
        // Exactly three columns with 3 to 30 rows, so extra codewords show up only as extra rows
        // and the heights can be compared.
        Dimensions threeColumns = new Dimensions(3, 3, 3, 30);
        BitMatrix text = encode("ABCDEFGHIJKLMNOP", 0, 0, EncodeHintType.PDF417_DIMENSIONS, threeColumns,
                EncodeHintType.PDF417_COMPACTION, Compaction.TEXT);
        // The compaction is given as the string "BYTE" here and as the enum above; the writer
        // accepts either.
        BitMatrix bytes = encode("ABCDEFGHIJKLMNOP", 0, 0, EncodeHintType.PDF417_DIMENSIONS, threeColumns,
                EncodeHintType.PDF417_COMPACTION, "BYTE");
        // text compaction packs two letters a codeword, byte compaction six bytes in five
        assertTrue(bytes.getHeight() > text.getHeight());
        // 16 letters take 8 text codewords. In bytes they take 14: two groups of six bytes at five
        // codewords each, then four single bytes. So the byte symbol has more rows and must still
        // decode.
        assertEquals("ABCDEFGHIJKLMNOP", read(bytes));
        // compact symbols drop the right row indicator and most of the stop pattern
        BitMatrix compact = encode("ABCDEFGHIJKLMNOP", 0, 0, EncodeHintType.PDF417_DIMENSIONS, threeColumns,
                EncodeHintType.PDF417_COMPACT, "true");
        // Index 2 of the enclosing rectangle is the width of the set modules, so the margins do
        // not affect the comparison.
        assertTrue(compact.getEnclosingRectangle()[2] < text.getEnclosingRectangle()[2]);
        // The CHARACTER_SET hint makes the writer encode the Cyrillic text as UTF-8, and it must
        // decode to the same string.
        assertEquals("Привет, мир", read(encode("Привет, мир", 400, 200, EncodeHintType.CHARACTER_SET, "UTF-8")));
    }
}
