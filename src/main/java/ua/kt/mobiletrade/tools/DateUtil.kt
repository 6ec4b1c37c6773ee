/*
 * Date helpers: a daily 9:00 deadline in the device time zone, today's midnight in UTC, and
 * conversions between milliseconds and the strings dd.MM.yyyy, yyyyMMddHHmmss and yyyy-MM-dd.
 * Callers must note which zone each method uses.
 */
package ua.kt.mobiletrade.tools

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateUtil : IDateUtil {
  /**
   * The latest 09:00:00 passed in the device time zone (yesterday's before 9:00). Milliseconds
   * keep their current value.
   */
  override fun getDeadlineTimestampUpdateDb(): Long {
    val calendar = Calendar.getInstance()
    // today at 9:00
    calendar.set(Calendar.HOUR_OF_DAY, 9)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    // At 08:30, today's 9:00 is still ahead, so the result is yesterday's 9:00; at 10:00 the
    // result stays today's 9:00.
    if (calendar.timeInMillis > getCurrentTimeStamp()) calendar.add(Calendar.DAY_OF_MONTH, -1)
    return calendar.timeInMillis
  }

  override fun getCurrentTimeStamp(): Long = Calendar.getInstance().timeInMillis

  override fun getTodayLong() = getCalendar().timeInMillis

  override fun getCalendar(): Calendar = Calendar.getInstance().apply {
    // The zone is set to UTC before the fields are cleared, and AM with HOUR 0 gives 00:00, so the
    // result is midnight UTC of the current UTC date.
    timeZone = TimeZone.getTimeZone("UTC")
    set(Calendar.AM_PM, Calendar.AM)
    set(Calendar.HOUR, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
  }

  override fun getDayMonthYearFromLong(time: Long): String {
    val calendar = getCalendar()
    // The formatter uses the device time zone, not the calendar's UTC zone.
    calendar.timeInMillis = time
    return SimpleDateFormat("dd.MM.yyyy", Locale.US).format(calendar.time)
  }

  fun get1CTimeFormat(date: Date): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(date)

  fun getHumanDateFrom1CTimeFormat(date: String): String {
    // parse throws ParseException if the input does not match yyyyMMddHHmmss.
    val dateFF = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(date)
    return SimpleDateFormat("dd.MM.yyyy", Locale.US).format(dateFF)
  }

  /**
   * This overload gives only a yyyy-MM-dd date, formatted in the device time zone.
   */
  fun get1CTimeFormat(timestamp: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().apply { timeInMillis = timestamp}.time)

  /**
   * Adds 86,400,000 ms to today's UTC midnight.
   */
  fun getTomorrow() =
    Calendar.getInstance().apply { timeInMillis = getCalendar().timeInMillis + 1000L * 60 * 60 * 24 }.timeInMillis

}
