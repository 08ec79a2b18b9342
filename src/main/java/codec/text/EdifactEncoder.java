/*
 * Packs four 6-bit values into three codewords. encode flushes each full group and checks the
 * look-ahead after it. It then appends the unlatch value 31, so handleEnd can write the last
 * partial group or hand its characters back to ASCII. The finally block always sets the mode back
 * to ASCII.
 */
package codec.text;

/**
 * EDIFACT 编码：ASCII 32..94 的字符各取 6 位，每四个字符三个码字，以值 31 退出。
 */
final class EdifactEncoder implements Encoder {

  @Override
  public void encode(EncoderContext context) {
    StringBuilder buffer = new StringBuilder();
    while (context.hasMore()) {
      encodeChar(context.getCurrentChar(), buffer);
      context.position++;
      if (buffer.length() >= 4) {
        context.appendString(encodeToCodewords(buffer));
        buffer.delete(0, 4);
        int newMode = HighLevelEncoder.lookAheadMode(context.getMessage(), context.position, EDIFACT);
        if (newMode != EDIFACT) {
          context.setNewMode(ASCII);
          break;
        }
      }
    }
    buffer.append((char) 31);
    handleEnd(context, buffer);
  }

  /**
   * 写出最后不足四个的值（含退出值）。符号末尾只剩一两个字符时改用 ASCII 编码它们；
   * 只剩退出值且符号已满时不写退出码字。
   */
  private static void handleEnd(EncoderContext context, CharSequence buffer) {
    try {
      int count = buffer.length();
      if (count == 0) {
        return;
      }
      // Only the unlatch is left: when the input still to come fits in the one or two codewords
      // free, if need be after growing the symbol by one, nothing is written and ASCII carries on.
      if (count == 1) {
        context.updateSymbolInfoAtEnd();
        int available = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();
        int remaining = context.getRemainingCount();
        if (remaining > available) {
          context.updateSymbolInfo(context.getCodewordCount() + 1);
          available = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();
        }
        if (remaining <= available && available <= 2) {
          return;
        }
      }
      if (count > 4) {
        throw new IllegalStateException("Count must not exceed 4");
      }
      // restChars excludes the unlatch. At the end of input up to two characters go back to ASCII,
      // unless three or more codewords stay free once the symbol is sized for them; in that case
      // the packed group is written.
      int restChars = count - 1;
      String encoded = encodeToCodewords(buffer);
      boolean restInAscii = !context.hasMore() && restChars <= 2;
      if (restChars <= 2) {
        context.updateSymbolInfo(context.getCodewordCount() + restChars);
        int available = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();
        if (available >= 3) {
          restInAscii = false;
          context.updateSymbolInfo(context.getCodewordCount() + encoded.length());
        }
      }
      if (restInAscii) {
        context.resetSymbolInfo();
        // Moving position back makes ASCII encode these characters again.
        context.position -= restChars;
      } else {
        context.appendString(encoded);
      }
    } finally {
      context.setNewMode(ASCII);
    }
  }

  private static void encodeChar(char c, StringBuilder sb) {
    if (c >= ' ' && c <= '?') {
      sb.append(c);
    } else if (c >= '@' && c <= '^') {
      // '@'..'^' map to 0..30 while ' '..'?' keep 32..63, so 'A' becomes 1.
      sb.append((char) (c - 64));
    } else {
      HighLevelEncoder.failUnsupported(c);
    }
  }

  /** 1 到 4 个 6 位值按高位在前拼起来，取前 1 到 3 个字节。 */
  private static String encodeToCodewords(CharSequence sb) {
    int len = sb.length();
    int v = 0;
    for (int i = 0; i < 4; i++) {
      // Values 1, 2, 3, 4 give bits 000001 000010 000011 000100, read as bytes 4, 32 and 196;
      // missing values count as 0.
      v = (v << 6) + (i < len ? sb.charAt(i) : 0);
    }
    StringBuilder res = new StringBuilder(3);
    for (int i = 0; i < Math.min(len, 3); i++) {
      res.append((char) ((v >> (16 - 8 * i)) & 255));
    }
    return res.toString();
  }
}
