/*
 * Holds one static int constant; the private constructor stops anyone from creating instances.
 */
package androidx.legacy.coreutils;

public final class R$string {
  public static final int status_bar_notification_info_overflow = 0x7f1100dd;
  private R$string() {}
}
