package codec.text;

import static codec.text.Encoder.ASCII;
import static codec.text.Encoder.BASE256;
import static codec.text.Encoder.C40;
import static codec.text.Encoder.EDIFACT;
import static codec.text.Encoder.TEXT;
import static codec.text.Encoder.UNLATCH;
import static codec.text.Encoder.X12;

import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.util.Arrays;

/**
 * 高级编码：选择编码模式并把消息转换为码字序列。
 */
public final class HighLevelEncoder {

  public static int countDigits(CharSequence msg, int start) {
    int count = 0;
    int len = msg.length();
    if (start < len) {
      char c = msg.charAt(start);
      while (isDigit(c) && start < len) {
        ++count;
        start++;
        if (start < len) {
          c = msg.charAt(start);
        }
      }
    }
    return count;
  }

  public static String encodeHighLevel(String msg, SymbolShapeHint shape, com.google.zxing.Dimension minSize, com.google.zxing.Dimension maxSize) {
    //the codewords 0..255 are encoded as Unicode characters
    Encoder[] encoderSet = {new AsciiEncoder(), new C40Encoder(), new TextEncoder(), new X12Encoder(), new EdifactEncoder(), new Base256Encoder()};

    int encodingMode = ASCII; //ASCII encodation by default
    EncoderContext context = new EncoderContext(msg);
    context.setShapeHint(shape);
    context.setSizeLimits(minSize, maxSize);

    //特定前后缀：写入标记码字，跳过前 7 个字符并忽略末尾 2 个字符
    if (msg.startsWith("[)>\u001E05\u001D") && msg.endsWith("\u001E\u0004")) {
      context.appendChar(Character.toChars(236)[0]);
      context.setEndOffset(2);
      context.position += 7;
    } else if (msg.startsWith("[)>\u001E06\u001D") && msg.endsWith("\u001E\u0004")) {
      context.appendChar(Character.toChars(237)[0]);
      context.setEndOffset(2);
      context.position += 7;
    }

    while (context.hasMore()) {
      encoderSet[encodingMode].encode(context);
      if (context.getNewMode() >= 0) {
        encodingMode = context.getNewMode();
        context.resetNewMode();
      }
    }
    //准备数据完成并检查是否填满了符号
    int len = context.getCodewordCount();
    context.updateSymbolInfoAtEnd();
    int capacity = context.getSymbolInfo().getDataCapacity();
    if (len < capacity &&
      encodingMode != ASCII && encodingMode != BASE256 && encodingMode != EDIFACT) {
      context.appendChar(UNLATCH);
    }
    StringBuilder codewords = context.getCodewords();

    if (codewords.length() < capacity) {
      codewords.append(Character.toChars(129)[0]);
    }

    while (codewords.length() < capacity) {
      codewords.append(padChar('\u0081', codewords.length() + 1));
    }

    return context.getCodewords().toString();
  }

  private static int findMinimums(float[] charCounts, int[] intCharCounts, int min, byte[] mins) {
    Arrays.fill(mins, (byte) 0);
    for (int i = 0; i < 6; i++) {
      int current = intCharCounts[i] = (int) Math.ceil(charCounts[i]);
      if (min > current) {
        min = current;
        Arrays.fill(mins, (byte) 0);
      }
      if (min == current) {
        mins[i]++;
      }
    }
    return min;
  }

  private static int countMinimums(byte[] mins) {
    int minCount = 0;
    for (int i = 0; i < 6; i++) {
      minCount += mins[i];
    }
    return minCount;
  }

  /**
   * 抛出异常表示编码器无法编码某个字符。
   *
   * @param c 无法编码的字符
   */
  static void failUnsupported(char c) {
    String hexDigits = Integer.toHexString(c);
    String hex = "0000".substring(0, 4 - hexDigits.length()) + hexDigits;
    throw new IllegalArgumentException("" + c + "" + hex + "");
  }

  /**
   * 根据后续字符估算各编码模式的代价，返回最合适的编码模式。
   *
   * @param msg     消息
   * @param ix      当前消息中字符的位置
   * @param current 当前编码模式
   * @return 新的编码模式
   */
  static int lookAheadMode(CharSequence msg, int ix, int current) {
    if (ix >= msg.length()) {
      return current;
    } else {
      float[] charCounts;
      if (current == ASCII) {
        charCounts = new float[]{0, 1, 1, 1, 1, 1.25f};
      } else {
        charCounts = new float[]{1, 2, 2, 2, 2, 2.25f};
        charCounts[current] = 0;
      }
      int charsProcessed = 0;
      while (true) {
        //已到消息末尾：选出代价最小的模式
        if (ix + charsProcessed == msg.length()) {
          byte[] mins = new byte[6];
          int[] intCharCounts = new int[6];
          int min = findMinimums(charCounts, intCharCounts, Integer.MAX_VALUE, mins);
          int minCount = countMinimums(mins);

          if (intCharCounts[ASCII] == min) {
            return ASCII;
          }
          if (minCount == 1 && mins[BASE256] > 0) {
            return BASE256;
          }
          if (minCount == 1 && mins[EDIFACT] > 0) {
            return EDIFACT;
          }
          if (minCount == 1 && mins[TEXT] > 0) {
            return TEXT;
          }
          if (minCount == 1 && mins[X12] > 0) {
            return X12;
          }
          return C40;
        }

        char c = msg.charAt(ix + charsProcessed);
        charsProcessed++;

        //累加各模式的编码代价
        if (isDigit(c)) {
          charCounts[ASCII] += 0.5f;
        } else if (isExtended(c)) {
          charCounts[ASCII] = (float) Math.ceil(charCounts[ASCII]);
          charCounts[ASCII] += 2;
        } else {
          charCounts[ASCII] = (float) Math.ceil(charCounts[ASCII]);
          charCounts[ASCII]++;
        }

        if (isUpperAlphanumeric(c)) {
          charCounts[C40] += 2.0f / 3.0f;
        } else if (isExtended(c)) {
          charCounts[C40] += 8.0f / 3.0f;
        } else {
          charCounts[C40] += 4.0f / 3.0f;
        }

        if (isTextChar(c)) {
          charCounts[TEXT] += 2.0f / 3.0f;
        } else if (isExtended(c)) {
          charCounts[TEXT] += 8.0f / 3.0f;
        } else {
          charCounts[TEXT] += 4.0f / 3.0f;
        }

        if (isX12Char(c)) {
          charCounts[X12] += 2.0f / 3.0f;
        } else if (isExtended(c)) {
          charCounts[X12] += 13.0f / 3.0f;
        } else {
          charCounts[X12] += 10.0f / 3.0f;
        }

        if (isPrintableAscii(c)) {
          charCounts[EDIFACT] += 3.0f / 4.0f;
        } else if (isExtended(c)) {
          charCounts[EDIFACT] += 17.0f / 4.0f;
        } else {
          charCounts[EDIFACT] += 13.0f / 4.0f;
        }

        if (isNotEncodable(c)) {
          charCounts[BASE256] += 4;
        } else {
          charCounts[BASE256]++;
        }

        if (charsProcessed >= 4) {
          int[] intCharCounts = new int[6];
          byte[] mins = new byte[6];
          findMinimums(charCounts, intCharCounts, Integer.MAX_VALUE, mins);
          int minCount = countMinimums(mins);

          if (intCharCounts[ASCII] < intCharCounts[BASE256] &&
            intCharCounts[ASCII] < intCharCounts[C40] &&
            intCharCounts[ASCII] < intCharCounts[TEXT] &&
            intCharCounts[ASCII] < intCharCounts[X12] &&
            intCharCounts[ASCII] < intCharCounts[EDIFACT]) {
            return ASCII;
          }
          if (intCharCounts[BASE256] < intCharCounts[ASCII] || mins[C40] + mins[TEXT] + mins[X12] + mins[EDIFACT] == 0) {
            return BASE256;
          }
          if (minCount == 1 && mins[EDIFACT] > 0) {
            return EDIFACT;
          }
          if (minCount == 1 && mins[TEXT] > 0) {
            return TEXT;
          }
          if (minCount == 1 && mins[X12] > 0) {
            return X12;
          }
          if (intCharCounts[C40] + 1 < intCharCounts[ASCII] &&
            intCharCounts[C40] + 1 < intCharCounts[BASE256] &&
            intCharCounts[C40] + 1 < intCharCounts[EDIFACT] &&
            intCharCounts[C40] + 1 < intCharCounts[TEXT]) {
            if (intCharCounts[C40] < intCharCounts[X12]) {
              return C40;
            }
            if (intCharCounts[C40] == intCharCounts[X12]) {
              for (int i = ix + charsProcessed + 1; i < msg.length(); i++) {
                char nextChar = msg.charAt(i);
                if (isSeparatorChar(nextChar)) {
                  return X12;
                }
                if (!isX12Char(nextChar)) {
                  break;
                }
              }
              return C40;
            }
          }
        }
      }
    }
  }

  private static char padChar(char codeword, int position) {
    int pad = codeword;
    pad += (position * 149) % 253 + 1;
    return (char) (pad <= 254 ? pad : pad - 254);
  }

  /**
   * 确定一个字符是否是数字字符。这里我们首先限制为数字：ASCII 48 到 57。
   *
   * @param ch 要检查的 ASCII 字符
   * @return 如果字符在该范围内，则为 true；否则为 false。
   */
  static boolean isDigit(char ch) {
    return ch >= '0' && ch <= '9';
  }

  /**
   * 确定一个字符是否是扩展 ASCII 字符（128 到 255）。
   *
   * @param ch 要检查的字符
   * @return 如果字符在该范围内，则为 true；否则为 false。
   */
  static boolean isExtended(char ch) {
    return ch >= 128 && ch <= 255;
  }

  /**
   * 确定一个字符是否是分隔符、空格、数字或大写字母。
   *
   * @param ch 要检查的 ASCII 字符
   * @return 如果字符在该集中，则为 true；否则为 false。
   */
  private static boolean isX12Char(char ch) {
    return isSeparatorChar(ch) || ch == ' ' || ch >= '0' && ch <= '9' || ch >= 'A' && ch <= 'Z';
  }

  /**
   * 确定一个字符是否是大写字母数字。这里我们限制为：空格、数字 48 到 57 和大写字母（ASCII）65 到 90。
   *
   * @param ch 要检查的 ASCII 字符
   * @return 如果字符在该范围内，则为 true；否则为 false。
   */
  private static boolean isUpperAlphanumeric(char ch) {
    return ch == ' ' || ch >= '0' && ch <= '9' || ch >= 'A' && ch <= 'Z';
  }

  /**
   * 确定一个字符是否是 32 到 94 范围内的可打印 ASCII 字符。
   *
   * @param ch 要检查的字符
   * @return 如果字符在该范围内，则为 true；否则为 false。
   */
  private static boolean isPrintableAscii(char ch) {
    return ch >= ' ' && ch <= '^';
  }

  /**
   * 确定一个字符是否是文本字符。这里我们限制为空格、数字 48 到 57 和小写字母（ASCII）97 到 122。
   *
   * @param ch 要检查的 ASCII 字符
   * @return 如果字符在该范围内，则为 true；否则为 false。
   */
  private static boolean isTextChar(char ch) {
    return ch == ' ' || ch >= '0' && ch <= '9' || ch >= 'a' && ch <= 'z';
  }


  private static boolean isNotEncodable(char c) {
    return false;
  }

  private static boolean isSeparatorChar(char c) {
    return c == '\r' || c == '*' || c == '>';
  }

}
