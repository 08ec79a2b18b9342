/*
 * Encodes a run of raw bytes, kept until the look-ahead picks another mode, behind one length
 * slot; every byte, the slot included, is randomised as it is appended.
 */
package codec.text;

/**
 * Base 256 编码：长度字段加原始字节，每个码字按位置做 255 态随机化。
 */
final class Base256Encoder implements Encoder {

  @Override
  public void encode(EncoderContext context) {
    StringBuilder buffer = new StringBuilder();
    buffer.append('\0');
    while (context.hasMore()) {
      buffer.append(context.getCurrentChar());
      context.position++;
      int newMode = HighLevelEncoder.lookAheadMode(context.getMessage(), context.position, BASE256);
      if (newMode != BASE256) {
        context.setNewMode(ASCII);
        break;
      }
    }
    // Character 0 is the length slot, so a buffer of 7 gives dataCount 6 and a currentSize of the
    // codewords so far plus 7.
    int dataCount = buffer.length() - 1;
    int currentSize = context.getCodewordCount() + dataCount + 1;
    context.updateSymbolInfo(currentSize);
    boolean mustPad = context.getSymbolInfo().getDataCapacity() - currentSize > 0;
    // 数据一直到符号末尾时长度字段为 0，否则写出长度（超过 249 用两个字节）
    if (context.hasMore() || mustPad) {
      if (dataCount <= 249) {
        buffer.setCharAt(0, (char) dataCount);
      } else if (dataCount <= 1555) {
        // 300 bytes give 300 / 250 + 249 = 250, then 300 % 250 = 50; 1555 is the largest count
        // that keeps the first byte within 255.
        buffer.setCharAt(0, (char) (dataCount / 250 + 249));
        buffer.insert(1, (char) (dataCount % 250));
      } else {
        throw new IllegalStateException("Message length not in valid ranges: " + dataCount);
      }
    }
    for (int i = 0; i < buffer.length(); i++) {
      context.appendChar(randomize255(buffer.charAt(i), context.getCodewordCount() + 1));
    }
  }

  private static char randomize255(char ch, int position) {
    // Position 1 adds 149 + 1 = 150, so 5 becomes 155; a sum above 255 wraps by subtracting 256.
    int value = ch + (149 * position) % 255 + 1;
    return (char) (value <= 255 ? value : value - 256);
  }
}
