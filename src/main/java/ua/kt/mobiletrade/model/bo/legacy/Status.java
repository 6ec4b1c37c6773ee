/*
 * Four load states; Client stores one through setStatus.
 */
package ua.kt.mobiletrade.model.bo.legacy;

public enum Status {
    NODATA,
    LOADING,
    SUCCESS,
    ERROR
}
