/*
 * Sets the voucher storage, voucher date parser and locale provider fields of a
 * VoucherCodeFragment directly; each static method writes one field and does not depend on the
 * others being called first.
 */
package de.fenrorel.lounge.ui.vouchercode;

import de.fenrorel.lounge.ui.util.LocaleProvider;
import de.fenrorel.lounge.voucher.VoucherDateParser;
import de.fenrorel.lounge.voucher.VoucherStorage;

public final class VoucherCodeFragment_MembersInjector {
  public static void injectVoucherStorage(
      VoucherCodeFragment instance, VoucherStorage voucherStorage) {
    instance.voucherStorage = voucherStorage;
  }

  public static void injectVoucherDateParser(
      VoucherCodeFragment instance, VoucherDateParser voucherDateParser) {
    instance.voucherDateParser = voucherDateParser;
  }

  public static void injectLocaleProvider(
      VoucherCodeFragment instance, LocaleProvider localeProvider) {
    instance.localeProvider = localeProvider;
  }
}
