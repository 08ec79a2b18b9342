/*
 * Text mode is C40 with its own mode number and lowercase base letters.
 */
package codec.text;

/**
 * Text 编码：与 C40 相同，只是基本集是小写字母，大写字母移到 Shift 3。
 */
final class TextEncoder extends C40Encoder {

  @Override
  int getMode() {
    return TEXT;
  }

  @Override
  char firstLetter() {
    return 'a';
  }
}
