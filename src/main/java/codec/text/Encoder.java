/*
 * Shared mode numbers and unlatch codeword, plus the single entry point every mode implements.
 */
package codec.text;

/**
 * 一种编码模式：从上下文的当前位置起编码字符，需要换模式时通过 setNewMode 通知。
 * <p>
 * 模式序号与 HighLevelEncoder 中的编码器数组一致。
 */
interface Encoder {

  int ASCII = 0;
  int C40 = 1;
  int TEXT = 2;
  int X12 = 3;
  int EDIFACT = 4;
  int BASE256 = 5;

  /** C40、Text、X12 的退出码字。 */
  char UNLATCH = 254;

  void encode(EncoderContext context);
}
