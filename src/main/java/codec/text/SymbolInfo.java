/*
 * Describes each ECC200 symbol by its codeword counts and data-region layout, and picks one for a
 * message. lookup walks the table in order, filters by shape and by whole-symbol size, and returns
 * the first row with enough data capacity. The size getters derive module counts from region size
 * and region count. getBlockCount tells CodewordEncoder how to split the data.
 */
package codec.text;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

/**
 * ECC200 符号的尺寸与容量：数据码字数、纠错码字数、每个数据区的模块数和数据区个数。
 */
public class SymbolInfo {

  /** 按容量从小到大排列的全部 ECC200 符号（方形与矩形）。 */
  private static final SymbolInfo[] SYMBOLS = {
      new SymbolInfo(false, 3, 5, 8, 8, 1),
      new SymbolInfo(false, 5, 7, 10, 10, 1),
      new SymbolInfo(true, 5, 7, 16, 6, 1),
      new SymbolInfo(false, 8, 10, 12, 12, 1),
      new SymbolInfo(true, 10, 11, 14, 6, 2),
      new SymbolInfo(false, 12, 12, 14, 14, 1),
      new SymbolInfo(true, 16, 14, 24, 10, 1),
      new SymbolInfo(false, 18, 14, 16, 16, 1),
      new SymbolInfo(false, 22, 18, 18, 18, 1),
      new SymbolInfo(true, 22, 18, 16, 10, 2),
      new SymbolInfo(false, 30, 20, 20, 20, 1),
      new SymbolInfo(true, 32, 24, 16, 14, 2),
      new SymbolInfo(false, 36, 24, 22, 22, 1),
      new SymbolInfo(false, 44, 28, 24, 24, 1),
      new SymbolInfo(true, 49, 28, 22, 14, 2),
      new SymbolInfo(false, 62, 36, 14, 14, 4),
      new SymbolInfo(false, 86, 42, 16, 16, 4),
      new SymbolInfo(false, 114, 48, 18, 18, 4),
      new SymbolInfo(false, 144, 56, 20, 20, 4),
      new SymbolInfo(false, 174, 68, 22, 22, 4),
      new SymbolInfo(false, 204, 84, 24, 24, 4, 102, 42),
      new SymbolInfo(false, 280, 112, 14, 14, 16, 140, 56),
      new SymbolInfo(false, 368, 144, 16, 16, 16, 92, 36),
      new SymbolInfo(false, 456, 192, 18, 18, 16, 114, 48),
      new SymbolInfo(false, 576, 224, 20, 20, 16, 144, 56),
      new SymbolInfo(false, 696, 272, 22, 22, 16, 174, 68),
      new SymbolInfo(false, 816, 336, 24, 24, 16, 136, 56),
      new SymbolInfo(false, 1050, 408, 18, 18, 36, 175, 68),
      new SymbolInfo(false, 1304, 496, 20, 20, 36, 163, 62),
      new SymbolInfoSquare(),
  };

  private final boolean rectangular;
  private final int dataCapacity;
  /**
   * Total check codewords over all blocks; blockErrors is the count per block.
   */
  final int errorCodewords;
  public final int regionWidth;
  public final int regionHeight;
  private final int regions;
  /**
   * Data codewords per block; the six-argument constructor sets it to the whole capacity, so those
   * symbols have one block.
   */
  private final int blockData;
  final int blockErrors;

  private SymbolInfo(boolean rectangular, int dataCapacity, int errorCodewords,
                     int regionWidth, int regionHeight, int regions) {
    this(rectangular, dataCapacity, errorCodewords, regionWidth, regionHeight, regions,
        dataCapacity, errorCodewords);
  }

  SymbolInfo(boolean rectangular, int dataCapacity, int errorCodewords, int regionWidth,
             int regionHeight, int regions, int blockData, int blockErrors) {
    this.rectangular = rectangular;
    this.dataCapacity = dataCapacity;
    this.errorCodewords = errorCodewords;
    this.regionWidth = regionWidth;
    this.regionHeight = regionHeight;
    this.regions = regions;
    this.blockData = blockData;
    this.blockErrors = blockErrors;
  }

  /**
   * 找出能容纳给定码字数、符合形状和尺寸限制的最小符号。
   *
   * @param fail 找不到时是否抛出 IllegalArgumentException（否则返回 null）
   */
  public static SymbolInfo lookup(int dataCodewords, SymbolShapeHint shape, Dimension minSize,
                                  Dimension maxSize, boolean fail) {
    for (SymbolInfo symbol : SYMBOLS) {
      // Shape is tested first, then the full symbol size with borders, then capacity. For example,
      // 20 codewords with FORCE_SQUARE skip the rectangular rows and the 18-codeword square, then
      // return the 22-codeword square, which is 18 + 2 = 20 modules each way.
      if (shape == SymbolShapeHint.FORCE_SQUARE && symbol.rectangular
          || shape == SymbolShapeHint.FORCE_RECTANGLE && !symbol.rectangular) {
        continue;
      }
      if (minSize != null && (symbol.getSymbolWidth() < minSize.getWidth()
          || symbol.getSymbolHeight() < minSize.getHeight())) {
        continue;
      }
      if (maxSize != null && (symbol.getSymbolWidth() > maxSize.getWidth()
          || symbol.getSymbolHeight() > maxSize.getHeight())) {
        continue;
      }
      if (dataCodewords <= symbol.dataCapacity) {
        return symbol;
      }
    }
    // Without fail, callers must handle a null result.
    if (fail) {
      throw new IllegalArgumentException(
          "Can't find a symbol arrangement that matches the message. Data codewords: " + dataCodewords);
    }
    return null;
  }

  /** 水平方向的数据区个数：1、4、16、36 个数据区排成正方形，2 个数据区左右并排。 */
  private int getHorizontalRegions() {
    // 16 regions give 4 across and 36 give 6.
    return regions == 2 ? 2 : (int) Math.sqrt(regions);
  }

  private int getVerticalRegions() {
    // Two regions sit side by side in one row; every other layout is square.
    return regions == 2 ? 1 : getHorizontalRegions();
  }

  /** 不含定位边和对齐边的数据模块宽度。 */
  public final int getSymbolDataWidth() {
    return getHorizontalRegions() * regionWidth;
  }

  public final int getSymbolDataHeight() {
    return getVerticalRegions() * regionHeight;
  }

  /** 含每个数据区两条边的符号总宽度。 */
  public final int getSymbolWidth() {
    // The 62-codeword symbol has 4 regions of 14, giving 2 * 14 = 28 data modules plus 2 * 2
    // border modules, 32 in all.
    return getSymbolDataWidth() + getHorizontalRegions() * 2;
  }

  public final int getSymbolHeight() {
    return getSymbolDataHeight() + getVerticalRegions() * 2;
  }

  public final int getDataCapacity() {
    return dataCapacity;
  }

  /**
   * 交错块的数据码字数。
   *
   * @param index 块序号，从 1 开始
   */
  public int getCapacity(int index) {
    return blockData;
  }

  /** 纠错时数据被交错分成的块数。 */
  public int getBlockCount() {
    // 1050 / 175 gives 6 blocks and 204 / 102 gives 2.
    return dataCapacity / blockData;
  }
}
