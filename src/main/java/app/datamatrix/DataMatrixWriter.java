package app.datamatrix;

import codec.text.CodewordEncoder;
import codec.text.HighLevelEncoder;
import codec.text.SymbolInfo;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.util.Map;

import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.common.BitMatrix;

/** This object renders a Data Matrix code as a {@link BitMatrix}. */
public final class DataMatrixWriter implements Writer {

  /** Encodes without hints: any symbol shape and size. */
  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
                          BarcodeFormat format,
                          int width,
                          int height,
                          Map<EncodeHintType,?> hints) {

    // Null contents fail here with a NullPointerException before any other check; empty contents
    // are rejected explicitly.
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != BarcodeFormat.DATA_MATRIX) {
      throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
    }

    // Zero is allowed: scaleMatrix raises each requested size to at least the symbol's module
    // size.
    if (width < 0 || height < 0) {
      throw new IllegalArgumentException("Requested dimensions can't be negative: " + width + 'x' +
                                         height);
    }

    // Try to get force shape & min / max size
    SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;

    Dimension minSize = null;
    Dimension maxSize = null;
    if (hints != null) {
      SymbolShapeHint requestedShape =
          (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
      if (requestedShape != null) {
        shape = requestedShape;
      }
      minSize = (Dimension) hints.get(EncodeHintType.MIN_SIZE);
      maxSize = (Dimension) hints.get(EncodeHintType.MAX_SIZE);
    }

    //1. step: Data encodation
    String encoded = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize);

    // The symbol is sized from the encoded codeword count, using the same shape and size bounds as
    // the encoder so that both agree.
    SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(), shape, minSize, maxSize, true);

    //2. step: ECC generation
    String codewords = CodewordEncoder.encode(encoded, symbolInfo);

    //3. step: Module placement in Matrix
    DefaultPlacement placer = new DefaultPlacement(codewords, symbolInfo.getSymbolDataWidth(),
                                                                symbolInfo.getSymbolDataHeight());
    // This must run before buildMatrix reads modules through getBit.
    placer.place();

    //4. step: low-level encoding
    return buildMatrix(placer, symbolInfo, width, height);
  }

  /**
   * Lays out the placed modules together with the finder and alignment edges of every
   * region and scales the result to the requested size.
   */
  private static BitMatrix buildMatrix(DefaultPlacement placer, SymbolInfo symbolInfo, int width, int height) {


    // The data width and height leave out the finder and alignment edges, which the full symbol
    // width and height include.
    int dataWidth = symbolInfo.getSymbolDataWidth();
    int dataHeight = symbolInfo.getSymbolDataHeight();

    ByteMatrix matrix = new ByteMatrix(
        symbolInfo.getSymbolWidth(),
        symbolInfo.getSymbolHeight());

    int matrixY = 0;

    // Each data row becomes one matrix row. A region's first row also emits a top edge row before
    // it, and its last row a bottom edge row after it. With regionHeight 10, data rows 0..9 fill
    // matrix rows 1..10, with edges at rows 0 and 11.
    for (int y = 0; y < dataHeight; y++) {
      // Fill the top edge with alternate 0 / 1
      int matrixX;
      // The top edge alternates starting with a set module at x 0.
      if ((y % symbolInfo.regionHeight) == 0) {
        matrixX = 0;
        for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
          matrix.set(matrixX, matrixY, (x % 2) == 0);
          matrixX++;
        }
        matrixY++;
      }
      matrixX = 0;
      for (int x = 0; x < dataWidth; x++) {
        // Fill the left edge with full 1
        if ((x % symbolInfo.regionWidth) == 0) {
          matrix.set(matrixX, matrixY, true);
          matrixX++;
        }
        matrix.set(matrixX, matrixY, placer.getBit(x, y));
        matrixX++;
        // Fill the right edge with alternate 0 / 1
        if ((x % symbolInfo.regionWidth) == (symbolInfo.regionWidth - 1)) {
          matrix.set(matrixX, matrixY, (y % 2) == 0);
          matrixX++;
        }
      }
      matrixY++;
      // Fill the bottom edge with full 1
      if ((y % symbolInfo.regionHeight) == (symbolInfo.regionHeight - 1)) {
        matrixX = 0;
        for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
          matrix.set(matrixX, matrixY, true);
          matrixX++;
        }
        matrixY++;
      }
    }

    //Convert byte matrix to bit matrix
    return scaleMatrix(matrix, width, height);
  }

  private static BitMatrix scaleMatrix(ByteMatrix matrix, int width, int height) {
    int matrixWidth = matrix.getWidth();
    int matrixHeight = matrix.getHeight();
    int outputWidth = Math.max(width, matrixWidth);
    int outputHeight = Math.max(height, matrixHeight);

    // This is the largest whole scale that fits both sides. A 20x20 matrix into 100x90 gives
    // min(5,4)=4, left padding (100-80)/2=10 and top padding (90-80)/2=5.
    int scale = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);
    int leftPadding = (outputWidth - (matrixWidth * scale)) / 2;
    int topPadding = (outputHeight  - (matrixHeight * scale)) / 2;

    BitMatrix output;

    // remove padding if requested width or height is too small
    if (height < matrixHeight || width < matrixWidth) {
      leftPadding = 0;
      topPadding = 0;
      output = new BitMatrix(matrixWidth, matrixHeight);
    } else {
      output = new BitMatrix(width, height);
    }

    output.clear();

    // Each set module becomes a scale by scale block; pixels left over from the integer division
    // stay unset.
    for (int matrixY = 0, outputY = topPadding; matrixY < matrixHeight; matrixY++, outputY += scale) {
      for (int matrixX = 0, outputX = leftPadding; matrixX < matrixWidth; matrixX++, outputX += scale) {
        if (matrix.get(matrixX, matrixY) == 1) {
          output.setRegion(outputX, outputY, scale, scale);
        }
      }
    }
    return output;
  }

}
