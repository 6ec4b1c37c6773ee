package ua.kt.mobiletrade.tools

/**
 * Вспомогательный класс. Нужен для LivaData, что наблюдают за
 * изменением текущего дня, и маршрута торгового.
 */
data class ClientsRouteLivedataHelper(
    var firebaseUid: String = "",
    var day: Long = 0L,
    var isNeedBase: Boolean = false
)
