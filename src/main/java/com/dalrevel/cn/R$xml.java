/*
 * Declares int ids for five XML resources as compile-time constants, numbered consecutively from
 * 2132082688 in name order; the private constructor prevents instantiation.
 */
package com.dalrevel.cn;

public final class R$xml {
  private R$xml() {}

  public static final int app_update_file                      =   2132082688;
  public static final int file_paths                       =   2132082689;
  public static final int image_share_filepaths               =   2132082690;
  public static final int ps_file_paths                     =   2132082691;
  public static final int util_code_provider_paths             =  2132082692;
}
