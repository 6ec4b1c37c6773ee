/*
 * Converts recommended-order payment types between numeric codes and short display labels, and
 * lists the labels in a fixed order. Both lookups fall back to the cash type for unknown input, so
 * a conversion never fails but can quietly turn a bad value into cash. The codes are public
 * top-level constants, while the labels stay private to this file.
 */
package ua.kt.mobiletrade.model.tools

class RecommendedOrderPaymentTypeConverter {

    companion object {

        val typesNames = arrayListOf(CASH_NAME, CASHLESS_NAME, CASH_DELAY_NAME, CASHLESS_DELAY_NAME)

        /**
         * Example: 10 gives CASH_DELAY_NAME, while 5 or 0 gives CASH_NAME.
         */
        fun getPaymentTypeName(type: Int): String {

            return when (type) {

                CASH_VALUE -> CASH_NAME
                CASHLESS_VALUE -> CASHLESS_NAME
                CASH_DELAY_VALUE -> CASH_DELAY_NAME
                CASHLESS_DELAY_VALUE -> CASHLESS_DELAY_NAME

                else -> CASH_NAME
            }
        }

        /**
         * Matching is exact and case-sensitive, so a label without its trailing dot maps to
         * CASH_VALUE.
         */
        fun getPaymentTypeValue(name: String): Int {

            return when (name) {

                CASH_NAME -> CASH_VALUE
                CASHLESS_NAME -> CASHLESS_VALUE
                CASH_DELAY_NAME -> CASH_DELAY_VALUE
                CASHLESS_DELAY_NAME -> CASHLESS_DELAY_VALUE

                else -> CASH_VALUE
            }
        }
    }

}

const val CASH_VALUE = 1
const val CASHLESS_VALUE = 2
const val CASH_DELAY_VALUE = 10
const val CASHLESS_DELAY_VALUE = 20

private const val CASH_NAME = "Нал."
private const val CASHLESS_NAME = "Безнал."
private const val CASH_DELAY_NAME = "Нал. От."
private const val CASHLESS_DELAY_NAME = "Безнал. От."
