package app.datamatrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import codec.text.HighLevelEncoder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.datamatrix.DataMatrixReader;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;

public class DataMatrixWriterTest {

    /** Reads a symbol back with zxing's own Data Matrix reader. */
    static String read(BitMatrix m) throws Exception {
        int[] pixels = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                pixels[y * m.getWidth() + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(m.getWidth(), m.getHeight(), pixels)));
        return new DataMatrixReader().decode(bitmap, Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    private static BitMatrix encode(String text, EncodeHintType hint, Object value) {
        return new DataMatrixWriter().encode(text, BarcodeFormat.DATA_MATRIX, 0, 0, Collections.singletonMap(hint, value));
    }

    @Test
    public void encodesATextThatZxingReadsBack() throws Exception {
        Writer writer = new DataMatrixWriter();
        BitMatrix matrix = writer.encode("Hello, Data Matrix!", BarcodeFormat.DATA_MATRIX, 200, 200);
        assertEquals(200, matrix.getWidth());
        assertEquals("Hello, Data Matrix!", read(matrix));
    }

    @Test
    public void macroHeaderAndTrailerBecomeOneCodeword() throws Exception {
        for (String header : new String[] {"[)>\u001E05\u001D", "[)>\u001E06\u001D"}) {
            String text = header + "AB\u001E\u0004";
            BitMatrix matrix = new DataMatrixWriter().encode(text, BarcodeFormat.DATA_MATRIX, 0, 0, null);
            // macro codeword + "A" + "B" fit the 10x10 symbol; spelled out they would not
            assertEquals(10, matrix.getWidth());
            assertEquals(text, read(matrix));
        }
        assertEquals("[)>", read(new DataMatrixWriter().encode("[)>", BarcodeFormat.DATA_MATRIX, 0, 0, null)));
    }

    @Test
    public void shapeAndSizeHintsPickTheSymbol() throws Exception {
        BitMatrix rectangle = encode("ABCDEF123456", EncodeHintType.DATA_MATRIX_SHAPE, SymbolShapeHint.FORCE_RECTANGLE);
        assertTrue(rectangle.getWidth() > rectangle.getHeight());
        assertEquals("ABCDEF123456", read(rectangle));
        BitMatrix square = encode("ABCDEF123456", EncodeHintType.DATA_MATRIX_SHAPE, SymbolShapeHint.FORCE_SQUARE);
        assertEquals(square.getWidth(), square.getHeight());
        assertEquals(20, encode("A", EncodeHintType.MIN_SIZE, new Dimension(20, 20)).getWidth());
        assertThrows(IllegalArgumentException.class,
                () -> encode("ABCDEFGHIJKLMNOPQRSTUVWXYZ", EncodeHintType.MAX_SIZE, new Dimension(12, 12)));

        // 1500 codewords: the largest symbol, its data interleaved over ten blocks of 156 and 155
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < 3000; i++) {
            digits.append((char) ('0' + i * 7 % 10));
        }
        BitMatrix largest = encode(digits.toString(), EncodeHintType.DATA_MATRIX_SHAPE, SymbolShapeHint.FORCE_NONE);
        assertEquals(144, largest.getWidth());
        assertEquals(digits.toString(), read(largest));
    }

    @Test
    public void eachEncodationReadsBack() throws Exception {
        // text, and the latch codeword the encoder writes first (C40, Text, X12, EDIFACT, Base 256)
        Object[][] cases = {
            {"ABCDEFGHIJKL MNOP", 230}, {"the quick brown fox", 239}, {"ABC>DEF*GH\rIJ>KLM", 238},
            {".A.B.C.D.E.F.G.H", 240}, {"\u00e9\u00e8\u00ea\u00fc\u00e0\u00df\u00f1", 231},
        };
        for (Object[] c : cases) {
            String text = (String) c[0];
            assertEquals(text, c[1], (int) HighLevelEncoder.encodeHighLevel(text, SymbolShapeHint.FORCE_NONE, null, null).charAt(0));
            assertEquals(text, read(new DataMatrixWriter().encode(text, BarcodeFormat.DATA_MATRIX, 0, 0, null)));
        }
    }
}
