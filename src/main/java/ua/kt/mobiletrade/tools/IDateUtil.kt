/*
 * Contract for the time and date helpers that DateUtil implements.
 */
package ua.kt.mobiletrade.tools

import java.util.Calendar

interface IDateUtil {
  fun getDeadlineTimestampUpdateDb(): Long

  fun getCurrentTimeStamp(): Long

  fun getTodayLong(): Long

  fun getCalendar(): Calendar

  fun getDayMonthYearFromLong(time: Long): String
}
