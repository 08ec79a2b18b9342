/*
 * A fixed symbol layout whose data is split into ten blocks: nine of 156 codewords and a tenth of
 * 155.
 */
package codec.text;

final class SymbolInfoSquare extends SymbolInfo {

  SymbolInfoSquare() {
    super(false, 1558, 620, 22, 22, 36, -1, 62);
  }

  @Override
  public int getCapacity(int index) {
    return index <= 8 ? 156 : 155;
  }

  @Override
  public int getBlockCount() {
    return 10;
  }
}
