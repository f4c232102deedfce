/*
 * Holds the binding id _all, which DataBinderMapperImpl maps back to the name "_all".
 */
package com.renlavia.languae;

public class BR {
  public static final int _all = 0;
}
