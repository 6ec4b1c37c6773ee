package ua.kt.mobiletrade.db.firebase
