/*
 * Declares one static int constant with the same value as the coreutils class.
 */
package androidx.loader;

public final class R$string {
  public static final int status_bar_notification_info_overflow = 0x7f1100dd;
  private R$string() {}
}
