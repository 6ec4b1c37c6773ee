@file:JvmName("PartnerPointInfoRepositoryKt")

package ua.kt.mobiletrade.screens.partnerpoint

/**
 * Internal, so visible only within this module.
 */
internal const val CARTS_KEY = "carts"
