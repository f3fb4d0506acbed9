/*
 * Defines app permission names as string constants that code can reference.
 */
package com.lorrerex.meetme;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.lorrerex.meetme.permission.C2D_MESSAGE";
    public static final String MAPS_RECEIVE="com.lorrerex.meetme.MAPS_RECEIVE";
  }
}
