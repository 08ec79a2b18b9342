/*
 * Encodes text as a PDF417 barcode bit matrix. encode rejects other formats and turns the hints
 * into encoder settings plus a margin and an error correction level. encodeScaled then builds the
 * symbol, rotates it if its orientation differs from the requested area, and picks the largest
 * integer scale that fits. buildBarcodeMatrix copies the result into a BitMatrix with the margin
 * on every side.
 */
package app.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;

import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.Map;

import com.google.zxing.common.BitMatrix;

public final class PDF417Writer implements Writer {
    private static BitMatrix buildBarcodeMatrix(byte[][] encoded, int margin) {
        int doubleMargin = margin * 2;
        // Width is the module columns plus a margin on both sides, and height is the rows plus the
        // same; for example, a 100 by 20 array with margin 30 gives a 160 by 80 matrix.
        BitMatrix matrix = new BitMatrix(encoded[0].length + doubleMargin, encoded.length + doubleMargin);
        matrix.clear();
        // Rows are written bottom to top, with array row 0 landing on the lowest row inside the
        // bottom margin, so the image is flipped vertically relative to the array.
        int outputY = (matrix.getHeight() - margin) - 1;
        for (int row = 0; row < encoded.length; row++) {
            byte[] rowData = encoded[row];
            for (int col = 0; col < encoded[0].length; col++) {
                if (rowData[col] == 1) {
                    matrix.set(col + margin, outputY);
                }
            }
            outputY--;
        }
        return matrix;
    }

    /**
     * Encodes with the default margin (30) and error correction level (2).
     */
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        if (format != BarcodeFormat.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
        }
        PDF417 encoder = new PDF417();
        // These defaults apply when hints is null or the hint is absent.
        int margin = 30;
        int errorCorrectionLevel = 2;
        if (hints != null) {
            EncodeHintType compactHint = EncodeHintType.PDF417_COMPACT;
            if (hints.containsKey(compactHint)) {
                // Hint values are read through toString, so a Boolean or its String form both
                // work; margin and level likewise accept an Integer or a numeric String.
                encoder.setCompact(Boolean.valueOf(hints.get(compactHint).toString()));
            }
            EncodeHintType compactionHint = EncodeHintType.PDF417_COMPACTION;
            if (hints.containsKey(compactionHint)) {
                encoder.setCompaction(Compaction.valueOf(hints.get(compactionHint).toString()));
            }
            EncodeHintType dimensionsHint = EncodeHintType.PDF417_DIMENSIONS;
            if (hints.containsKey(dimensionsHint)) {
                Dimensions dimensions = (Dimensions) hints.get(dimensionsHint);
                // Arguments go in the order max cols, min cols, max rows, min rows.
                encoder.setDimensions(dimensions.getMaxCols(), dimensions.getMinCols(), dimensions.getMaxRows(), dimensions.getMinRows());
            }
            EncodeHintType marginHint = EncodeHintType.MARGIN;
            if (hints.containsKey(marginHint)) {
                margin = Integer.parseInt(hints.get(marginHint).toString());
            }
            EncodeHintType errorCorrectionHint = EncodeHintType.ERROR_CORRECTION;
            if (hints.containsKey(errorCorrectionHint)) {
                errorCorrectionLevel = Integer.parseInt(hints.get(errorCorrectionHint).toString());
            }
            EncodeHintType charsetHint = EncodeHintType.CHARACTER_SET;
            if (hints.containsKey(charsetHint)) {
                encoder.setEncoding(Charset.forName(hints.get(charsetHint).toString()));
            }
        }
        return encodeScaled(encoder, contents, errorCorrectionLevel, width, height, margin);
    }

    private static BitMatrix encodeScaled(PDF417 encoder, String contents, int errorCorrectionLevel, int width, int height, int margin) throws WriterException {
        encoder.generateBarcodeLogic(contents, errorCorrectionLevel);
        // A scale of 1 across and 4 down gives the base shape, which is used to decide rotation
        // and scale.
        byte[][] matrix = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
        boolean rotated = false;
        // Rotates when the requested area and the symbol disagree on orientation, for example a
        // request with height greater than width for a symbol wider than tall.
        if ((height > width) != (matrix[0].length < matrix.length)) {
            matrix = rotateMatrix(matrix);
            rotated = true;
        }
        // Integer division: width 500 over 120 columns gives scaleX 4, and height 200 over 60 rows
        // gives scaleY 3, so scale is 3.
        int scaleX = width / matrix[0].length;
        int scaleY = height / matrix.length;
        int scale = Math.min(scaleX, scaleY);
        // Below scale 2 the base matrix is used as is, so with scale 0 the result exceeds the
        // requested size.
        if (scale <= 1) {
            return buildBarcodeMatrix(matrix, margin);
        }
        // Regenerated at the chosen scale with the same 1 to 4 ratio, and the rotation decided on
        // the base is applied again.
        byte[][] scaledMatrix = encoder.getBarcodeMatrix().getScaledMatrix(scale, scale << 2);
        if (rotated) {
            scaledMatrix = rotateMatrix(scaledMatrix);
        }
        return buildBarcodeMatrix(scaledMatrix, margin);
    }

    private static byte[][] rotateMatrix(byte[][] matrix) {
        byte[][] rotated = (byte[][]) Array.newInstance(byte.class, new int[]{matrix[0].length, matrix.length});
        int y = 0;
        while (y < matrix.length) {
            // Original row y becomes column length-1-y and column j becomes row j, which is a
            // clockwise quarter turn.
            int rotatedX = (matrix.length - y) - 1;
            for (int j = 0; j < matrix[0].length; j++) {
                rotated[j][rotatedX] = matrix[y][j];
            }
            y++;
        }
        return rotated;
    }
}
