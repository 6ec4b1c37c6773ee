package ua.kt.mobiletrade.model.tools

import ua.kt.mobiletrade.model.bo.legacy.Client

/**
 * @currentClient - хранилище текущего выбранного клиента
* */
class CurrentClientHelper { var currentClient: Client? = null }
