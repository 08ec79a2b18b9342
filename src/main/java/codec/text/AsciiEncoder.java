/*
 * Each call encodes one step of the message in ASCII mode and moves context.position past what it
 * used, or latches to another mode without using any character.
 */
package codec.text;

/**
 * ASCII 编码：两个数字合成一个码字，其他字符一个码字（扩展字符前加 Upper Shift），
 * 前瞻认为其他模式更省时写入切换码字。
 */
final class AsciiEncoder implements Encoder {

  @Override
  public void encode(EncoderContext context) {
    String msg = context.getMessage();
    if (HighLevelEncoder.countDigits(msg, context.position) >= 2) {
      // Two digits become one codeword: for "42", 4*10+2 = 42, and 42 + 130 gives 172.
      int pair = (msg.charAt(context.position) - '0') * 10 + msg.charAt(context.position + 1) - '0';
      context.appendChar((char) (pair + 130));
      context.position += 2;
      return;
    }
    char c = context.getCurrentChar();
    int newMode = HighLevelEncoder.lookAheadMode(msg, context.position, ASCII);
    if (newMode != ASCII) {
      // Nothing is used up here; position stays put, so the new mode's encoder starts at the same
      // character.
      context.appendChar(latch(newMode));
      context.setNewMode(newMode);
    } else if (HighLevelEncoder.isExtended(c)) {
      context.appendChar((char) 235);
      // An extended character goes out as codeword 235 followed by c - 127; for example, c = 200
      // gives 73.
      context.appendChar((char) (c - 128 + 1));
      context.position++;
    } else {
      // Plain characters are offset by one, so 'A' (65) becomes 66.
      context.appendChar((char) (c + 1));
      context.position++;
    }
  }

  /** 从 ASCII 切换到给定模式的码字。 */
  private static char latch(int mode) {
    switch (mode) {
      case C40:
        return 230;
      case BASE256:
        return 231;
      case X12:
        return 238;
      case TEXT:
        return 239;
      case EDIFACT:
        return 240;
      default:
        throw new IllegalStateException("Illegal mode: " + mode);
    }
  }
}
