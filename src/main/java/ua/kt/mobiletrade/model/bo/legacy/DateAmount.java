/*
 * Pairs a time value with a sum in public, mutable fields.
 */
package ua.kt.mobiletrade.model.bo.legacy;

public class DateAmount {
    public long time;
    public double sum;

    public DateAmount(long time, double sum) {
        this.time = time;
        this.sum = sum;
    }
}
