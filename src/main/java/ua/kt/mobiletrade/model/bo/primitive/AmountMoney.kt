/*
 * Wraps a BigDecimal as a money value with Kotlin operators, so callers write a + b, -a or a / n.
 * Each operator returns a new instance and leaves both operands unchanged. Only the Double
 * constructor and the div operators round, to two places half-even; plus, minus and times keep the
 * exact result and its scale.
 */
package ua.kt.mobiletrade.model.bo.primitive

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Data class equality uses BigDecimal.equals, which compares scale too, so AmountMoney(1) and
 * AmountMoney("1.00") are not equal.
 */
data class AmountMoney(val amount: BigDecimal) {
    /**
     * BigDecimal(d) takes the exact binary value of the double, so 0.1 would carry many digits;
     * rounding makes it 0.10.
     */
    constructor(d: Double) : this(BigDecimal(d).setScale(2, RoundingMode.HALF_EVEN))
    constructor(s: String) : this(BigDecimal(s))
    constructor(l: Long) : this(BigDecimal(l))
    constructor(i: Int) : this(BigDecimal(i))

    operator fun unaryMinus(): AmountMoney {
        return AmountMoney(amount.negate())
    }

    operator fun unaryPlus(): AmountMoney {
        return AmountMoney(amount)
    }

    operator fun plus(other: AmountMoney): AmountMoney {
        return AmountMoney(amount.add(other.amount))
    }

    operator fun minus(other: AmountMoney): AmountMoney {
        return AmountMoney(amount.subtract(other.amount))
    }

    /**
     * The quotient is rounded to two places, half-even, as the Double constructor rounds, so 10 / 3
     * gives 3.33. A zero divisor throws ArithmeticException.
     */
    operator fun div(other: AmountMoney): AmountMoney {
        return AmountMoney(amount.divide(other.amount, 2, RoundingMode.HALF_EVEN))
    }

    operator fun div(other: Int): AmountMoney {
        return AmountMoney(amount.divide(BigDecimal(other), 2, RoundingMode.HALF_EVEN))
    }

    operator fun div(other: Long): AmountMoney {
        return AmountMoney(amount.divide(BigDecimal(other), 2, RoundingMode.HALF_EVEN))
    }

    operator fun times(other: Int): AmountMoney {
        return AmountMoney(amount.multiply(BigDecimal(other)))
    }

    operator fun times(other: Long): AmountMoney {
        return AmountMoney(amount.multiply(BigDecimal(other)))
    }

    /**
     * Scales add up, so 1.25 times 1.25 gives 1.5625 with four places.
     */
    operator fun times(other: AmountMoney): AmountMoney {
        return AmountMoney(amount.multiply(other.amount))
    }

    override fun toString(): String {
        return amount.toString()
    }

    fun toDouble(): Double {
        return amount.toDouble()
    }
}
