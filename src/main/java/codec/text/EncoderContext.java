/*
 * Holds the mutable state shared by the encoders while one message becomes codewords. Encoders
 * read characters at position, append codewords and request a mode switch through newMode, and the
 * symbol is looked up as the codeword count grows.
 */
package codec.text;

import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

/**
 * 高级编码过程中的状态：待编码的消息、当前位置、已生成的码字以及选定的符号。
 * <p>
 * 消息中不属于 ISO-8859-1 的字符会导致 IllegalArgumentException。
 */
final class EncoderContext {

  private String message;
  private SymbolShapeHint shapeHint;
  private com.google.zxing.Dimension minSize;
  private com.google.zxing.Dimension maxSize;
  private final StringBuilder codewords;
  /**
   * Index of the next character to encode; package-visible so callers can advance it directly, as
   * HighLevelEncoder does by 7 for its prefix.
   */
  int position;
  /**
   * -1 means no mode change is requested; the encode loop reads it after each step and resets it.
   */
  private int newMode;
  /**
   * Number of trailing message characters left out of encoding, such as the 2-character suffix
   * HighLevelEncoder skips.
   */
  private int endOffset;
  private SymbolInfo symbolInfo;

  /**
   * 构造一个新的编码器上下文。
   */
  EncoderContext(String msg) {
    // getBytes replaces each character ISO-8859-1 cannot map with '?', so a '?' byte where the
    // input char at the same index is not '?' exposes an unsupported character; for example '€'
    // triggers the exception while 'é' becomes 0xE9.
    byte[] bytes;
    bytes = msg.getBytes(StandardCharsets.ISO_8859_1);

    StringBuilder sb = new StringBuilder(bytes.length);
    for (int i = 0, c = bytes.length; i < c; i++) {
      // Masking with 0xff turns bytes 128 to 255 into chars 128 to 255 instead of negative values.
      char ch = (char) (bytes[i] & 0xff);
      if (ch == '?' && msg.charAt(i) != '?') {
        throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
      }
      sb.append(ch);
    }
    message = sb.toString();

    shapeHint = SymbolShapeHint.FORCE_NONE;
    codewords = new StringBuilder(msg.length());
    newMode = -1;
  }

  /**
   * 消息中需要编码的字符上限（消息长度减去末尾偏移）。
   *
   * @return 字符上限
   */
  private int getLimit() {
    // Example: a 20-character message with end offset 2 gives a limit of 18.
    return message.length() - endOffset;
  }

  /**
   * 获取生成的码字数量。
   *
   * @return 码字数量
   */
  public int getCodewordCount() {
    return codewords.length();
  }

  /**
   * Returns the live builder, so a caller's appends change this context's codeword count.
   */
  public StringBuilder getCodewords() {
    return codewords;
  }

  /**
   * 获取当前位置的字符。
   *
   * @return 当前位置的字符
   */
  public char getCurrentChar() {
    return message.charAt(position);
  }

  /**
   * 获取消息。
   *
   * @return 消息
   */
  public String getMessage() {
    return message;
  }

  public int getNewMode() {
    return newMode;
  }

  /**
   * 在当前位置，还剩下多少个字符需要进行编码。
   *
   * @return 剩余字符数量
   */
  public int getRemainingCount() {
    // With limit 18 and position 7, 11 characters remain; the count turns negative once position
    // passes the limit.
    return getLimit() - position;
  }

  public SymbolInfo getSymbolInfo() {
    return symbolInfo;
  }

  public boolean hasMore() {
    return position < getLimit();
  }

  public void resetNewMode() {
    newMode = -1;
  }

  public void resetSymbolInfo() {
    symbolInfo = null;
  }

  public void setSizeLimits(com.google.zxing.Dimension minSize, com.google.zxing.Dimension maxSize) {
    this.minSize = minSize;
    this.maxSize = maxSize;
  }

  public void setEndOffset(int offset) {
    endOffset = offset;
  }

  public void setShapeHint(SymbolShapeHint shapeHint) {
    this.shapeHint = shapeHint;
  }

  public void setNewMode(int mode) {
    newMode = mode;
  }

  public void updateSymbolInfoAtEnd() {
    updateSymbolInfo(getCodewordCount());
  }

  public void updateSymbolInfo(int codewordCount) {
    // A lookup happens only when no symbol is chosen yet or the codewords no longer fit, so the
    // chosen symbol never gets smaller; resetSymbolInfo forces a fresh lookup.
    if (symbolInfo == null || codewordCount > symbolInfo.getDataCapacity()) {
      symbolInfo = SymbolInfo.lookup(codewordCount, shapeHint, minSize, maxSize, true);
    }
  }

  public void appendChar(char c) {
    codewords.append(c);
  }

  public void appendString(String codewords) {
    this.codewords.append(codewords);
  }
}
