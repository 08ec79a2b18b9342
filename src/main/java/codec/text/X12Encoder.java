/*
 * Every character here is a single value, so each triplet is written as soon as three are
 * buffered, and the look-ahead is checked only after a write. handleEnd gives any leftover
 * characters back to ASCII.
 */
package codec.text;

/**
 * ANSI X12 编码：只有 CR、*、>、空格、数字和大写字母，每三个字符两个码字，不足三个的留给 ASCII。
 */
final class X12Encoder extends C40Encoder {

  @Override
  int getMode() {
    return X12;
  }

  @Override
  public void encode(EncoderContext context) {
    StringBuilder buffer = new StringBuilder();
    while (context.hasMore()) {
      char c = context.getCurrentChar();
      context.position++;
      encodeChar(c, buffer);
      if (buffer.length() % 3 == 0) {
        writeNextTriplet(context, buffer);
        int newMode = HighLevelEncoder.lookAheadMode(context.getMessage(), context.position, X12);
        if (newMode != X12) {
          context.setNewMode(ASCII);
          break;
        }
      }
    }
    handleEnd(context, buffer);
  }

  @Override
  int encodeChar(char c, StringBuilder sb) {
    if (c == '\r') {
      sb.append('\0');
    } else if (c == '*') {
      sb.append('\1');
    } else if (c == '>') {
      sb.append('\2');
    } else if (c == ' ') {
      sb.append('\3');
    } else if (c >= '0' && c <= '9') {
      sb.append((char) (c - '0' + 4));
    } else if (c >= 'A' && c <= 'Z') {
      sb.append((char) (c - 'A' + 14));
    } else {
      HighLevelEncoder.failUnsupported(c);
    }
    return 1;
  }

  /** 未凑成三元组的字符退回给 ASCII；除非剩余字符正好填满符号，否则写退出码字。 */
  @Override
  void handleEnd(EncoderContext context, StringBuilder buffer) {
    context.updateSymbolInfoAtEnd();
    int available = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();
    // The one or two unwritten characters are re-read by the next mode.
    context.position -= buffer.length();
    // The unlatch is skipped only when the remaining characters and free codewords are equal and
    // at most 1: both 0, or one character for one codeword.
    if (context.getRemainingCount() > 1 || available > 1 || context.getRemainingCount() != available) {
      context.appendChar(UNLATCH);
    }
    // A mode already set in encode is kept.
    if (context.getNewMode() < 0) {
      context.setNewMode(ASCII);
    }
  }
}
