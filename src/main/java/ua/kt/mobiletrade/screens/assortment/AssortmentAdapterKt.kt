package ua.kt.mobiletrade.screens.assortment

/**
 * The only view type getItemViewType returns.
 */
const val ROW_ASSORTMENT = 0
