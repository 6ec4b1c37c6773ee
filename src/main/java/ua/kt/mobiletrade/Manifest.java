/*
 * Declares one permission-name constant, grouped under a nested permission class.
 */
package ua.kt.mobiletrade;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "ua.kt.mobiletrade.permission.C2D_MESSAGE";
  }
}
