/*
 * Holds the plural resource id for mtrl_badge_content_description as a compile-time constant.
 */
package com.dalrevel.cn;

public final class R$plurals {
  private R$plurals() {}

  public static final int mtrl_badge_content_description    =    2131755008;
}
