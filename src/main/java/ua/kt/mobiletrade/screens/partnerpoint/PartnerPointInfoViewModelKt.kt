package ua.kt.mobiletrade.screens.partnerpoint
