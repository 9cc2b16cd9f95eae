/*
 * Declares int ids for two raw resources as consecutive compile-time constants.
 */
package com.dalrevel.cn;

public final class R$raw {
  private R$raw() {}

  public static final int provider_init                     =    2131820544;
  public static final int ps_click_music                     =   2131820545;
}
