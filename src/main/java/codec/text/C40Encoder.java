/*
 * Packs characters into values 0..39, three values to two codewords. encode feeds encodeChar one
 * character at a time and resizes the symbol after each one. At the end of input it backs
 * characters off when the leftover values would not fit, and it consults the look-ahead only on a
 * triplet boundary. handleEnd then flushes the buffer, decides on the unlatch and always returns
 * to ASCII.
 */
package codec.text;

/**
 * C40 编码：每个字符取 1 到 4 个 C40 值（基本集或 Shift 1/2/3 加一个值），每三个值合成两个码字。
 * TextEncoder 只换基本集里的字母；X12Encoder 换字符集，并在每个三元组后就写出码字。
 */
class C40Encoder implements Encoder {

  int getMode() {
    return C40;
  }

  @Override
  public void encode(EncoderContext context) {
    StringBuilder buffer = new StringBuilder();
    while (context.hasMore()) {
      char c = context.getCurrentChar();
      context.position++;
      // The size is kept so backtrackOneCharacter can remove exactly this character's values,
      // which number from 1 to 4.
      int lastCharSize = encodeChar(c, buffer);

      // Only whole triplets count: 7 values give 2 triplets and 4 codewords, with the seventh
      // value still pending.
      int unwritten = buffer.length() / 3 * 2;
      int count = context.getCodewordCount() + unwritten;
      context.updateSymbolInfo(count);
      int available = context.getSymbolInfo().getDataCapacity() - count;

      if (!context.hasMore()) {
        // 末尾不留半个三元组：退回的字符交给 ASCII 编码
        StringBuilder removed = new StringBuilder();
        // Two spare values need a padded triplet of 2 codewords; unless exactly 2 codewords are
        // free, the last character is handed back instead.
        if (buffer.length() % 3 == 2 && available != 2) {
          lastCharSize = backtrackOneCharacter(context, buffer, removed, lastCharSize);
        }
        // One spare value stays only when exactly one codeword is free and the character took at
        // most 3 values; handleEnd then leaves that character to ASCII.
        while (buffer.length() % 3 == 1 && (lastCharSize > 3 || available != 1)) {
          lastCharSize = backtrackOneCharacter(context, buffer, removed, lastCharSize);
        }
        break;
      }

      if (buffer.length() % 3 == 0) {
        int newMode = HighLevelEncoder.lookAheadMode(context.getMessage(), context.position, getMode());
        if (newMode != getMode()) {
          // 回到 ASCII，由它写入新模式的切换码字
          context.setNewMode(ASCII);
          break;
        }
      }
    }
    handleEnd(context, buffer);
  }

  private int backtrackOneCharacter(EncoderContext context, StringBuilder buffer, StringBuilder removed,
                                    int lastCharSize) {
    int count = buffer.length();
    // Drops the last character's values and steps position back onto it. removed only receives a
    // re-encoding of the character now under position, to learn the size to return. The symbol
    // choice is reset because it was made for the longer buffer.
    buffer.delete(count - lastCharSize, count);
    context.position--;
    int size = encodeChar(context.getCurrentChar(), removed);
    context.resetSymbolInfo();
    return size;
  }

  /** 把缓冲区前三个值写成两个码字。 */
  static void writeNextTriplet(EncoderContext context, StringBuilder buffer) {
    // Base 40 plus one: values 14, 15, 16 give 1600*14 + 40*15 + 16 + 1 = 23017, written as 89 and
    // 233.
    int v = 1600 * buffer.charAt(0) + 40 * buffer.charAt(1) + buffer.charAt(2) + 1;
    context.appendChar((char) (v / 256));
    context.appendChar((char) (v % 256));
    buffer.delete(0, 3);
  }

  /** 写出缓冲区剩余的值，按需补 Shift 1 或写退出码字，然后回到 ASCII。 */
  void handleEnd(EncoderContext context, StringBuilder buffer) {
    int unwritten = buffer.length() / 3 * 2;
    int rest = buffer.length() % 3;
    int count = context.getCodewordCount() + unwritten;
    context.updateSymbolInfo(count);
    int available = context.getSymbolInfo().getDataCapacity() - count;

    if (rest == 2) {
      // A zero value (Shift 1) fills the third slot so the last pair can go out as a triplet.
      buffer.append('\0');
      while (buffer.length() >= 3) {
        writeNextTriplet(context, buffer);
      }
      if (context.hasMore()) {
        context.appendChar(UNLATCH);
      }
    } else if (available == 1 && rest == 1) {
      // 只剩一个码字：最后一个字符用 ASCII 编码，不写退出码字
      while (buffer.length() >= 3) {
        writeNextTriplet(context, buffer);
      }
      if (context.hasMore()) {
        context.appendChar(UNLATCH);
      }
      context.position--;
    } else if (rest == 0) {
      while (buffer.length() >= 3) {
        writeNextTriplet(context, buffer);
      }
      // No unlatch when the data ends exactly at the symbol's capacity and no input is left.
      if (available > 0 || context.hasMore()) {
        context.appendChar(UNLATCH);
      }
    } else {
      throw new IllegalStateException("Unexpected case. Please report!");
    }
    context.setNewMode(ASCII);
  }

  /** 基本集里的字母：C40 为大写，Text 为小写；另一种大小写在 Shift 3 集里。 */
  char firstLetter() {
    return 'A';
  }

  /**
   * 把一个字符的值追加到 sb：基本集（空格、数字、字母）一个值，其余为 Shift 1 控制字符、
   * Shift 2 标点或 Shift 3 集加一个值，扩展字符先写 Shift 2 的 Upper Shift。
   *
   * @return 追加的值个数
   */
  int encodeChar(char c, StringBuilder sb) {
    char letter = firstLetter();
    char otherLetter = (char) (letter ^ 0x20);
    if (c == ' ') {
      sb.append('\3');
      return 1;
    }
    if (c >= '0' && c <= '9') {
      sb.append((char) (c - '0' + 4));
      return 1;
    }
    if (c >= letter && c < letter + 26) {
      sb.append((char) (c - letter + 14));
      return 1;
    }
    if (c < ' ') {
      sb.append('\0').append(c);
    } else if (c <= '/') {
      sb.append('\1').append((char) (c - '!'));
    } else if (c <= '@') {
      // ':'..'@' come after the 15 values for '!'..'/', and '['..'_' start at 22, so '#' is Shift
      // 2 value 2.
      sb.append('\1').append((char) (c - ':' + 15));
    } else if (c >= '[' && c <= '_') {
      sb.append('\1').append((char) (c - '[' + 22));
    } else if (c == '`') {
      sb.append('\2').append('\0');
    } else if (c >= otherLetter && c < otherLetter + 26) {
      sb.append('\2').append((char) (c - otherLetter + 1));
    } else if (c <= 127) {
      sb.append('\2').append((char) (c - '{' + 27));
    } else {
      sb.append("\1\u001e");
      // Character 233 becomes Upper Shift plus 105, a lowercase letter and so a Shift 3 pair in
      // C40, giving 4 values in all.
      return 2 + encodeChar((char) (c - 128), sb);
    }
    return 2;
  }
}
