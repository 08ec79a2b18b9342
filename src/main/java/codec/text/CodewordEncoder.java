/*
 * Appends Reed-Solomon check codewords to a data string that must exactly fill the chosen symbol.
 * The data is split round-robin into blocks, and each block gets its own check codewords. The
 * check codewords are then interleaved by position after the unchanged data.
 */
package codec.text;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

/**
 * ECC200 纠错：在数据码字后追加 Reed-Solomon 纠错码字，多块符号按块交错。
 */
public final class CodewordEncoder {

  private CodewordEncoder() {
  }

  /**
   * 为已填满符号容量的数据码字生成纠错码字。
   *
   * @param codewords  数据码字（每个字符 0..255）
   * @param symbolInfo 选定的符号
   * @return 数据码字加纠错码字
   */
  public static String encode(String codewords, SymbolInfo symbolInfo) {
    int capacity = symbolInfo.getDataCapacity();
    if (codewords.length() != capacity) {
      throw new IllegalArgumentException("The number of codewords does not match the selected symbol");
    }
    int blockCount = symbolInfo.getBlockCount();
    // 码字按在符号中的位置轮流分给各块：位置 p 属于第 p % blockCount 块，数据和纠错码字都一样。
    // 144x144 的 1558 个数据码字不能被 10 整除，所以它的纠错码字从第 9 块开始轮。
    String[] ecc = new String[blockCount];
    for (int block = 0; block < blockCount; block++) {
      StringBuilder data = new StringBuilder(symbolInfo.getCapacity(block + 1));
      // With 2 blocks, block 0 takes data positions 0, 2, 4, … and block 1 takes 1, 3, 5, ….
      for (int d = block; d < capacity; d += blockCount) {
        data.append(codewords.charAt(d));
      }
      ecc[block] = createEccBlock(data, symbolInfo.blockErrors);
    }
    StringBuilder sb = new StringBuilder(capacity + symbolInfo.errorCodewords);
    sb.append(codewords);
    int[] next = new int[blockCount];
    // next[block] counts the check codewords each block has given so far; with 204 data and 84
    // check codewords, position 204 takes block 0's first one.
    for (int p = capacity; p < capacity + symbolInfo.errorCodewords; p++) {
      int block = p % blockCount;
      sb.append(ecc[block].charAt(next[block]++));
    }
    return sb.toString();
  }

  /** 用 Data Matrix 的 GF(256)（本原多项式 0x12D）为一块数据计算纠错码字。 */
  private static String createEccBlock(CharSequence data, int numEcc) {
    int[] block = new int[data.length() + numEcc];
    for (int i = 0; i < data.length(); i++) {
      block[i] = data.charAt(i);
    }
    // The encoder fills the last numEcc entries of block in place, and only those are copied out.
    new ReedSolomonEncoder(GenericGF.DATA_MATRIX_FIELD_256).encode(block, numEcc);
    StringBuilder ecc = new StringBuilder(numEcc);
    for (int i = data.length(); i < block.length; i++) {
      ecc.append((char) block[i]);
    }
    return ecc.toString();
  }
}
