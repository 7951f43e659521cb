/*
 * Holds this module's single binding id, zero, named _all.
 */
package com.lansadex.module_yuanweibizhiyuan;

public class BR {
  public static final int _all = 0;
}
