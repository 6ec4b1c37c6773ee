package ua.kt.mobiletrade.tools

import ua.kt.mobiletrade.BuildConfig

/**
 * Класс пока только с 1 функцией. Нужен для выборки функционала, который будет
 * разрешен или запрещен в зависимости от флегов.
 */
class FeatureToggle {

  /**
   * Set at build time by a BuildConfig flag, so it cannot change while the app runs.
   */
  private val erpMode = BuildConfig.IS_ERP_PARTNER_NEED_TO_SHOW

  fun isErpModeOn(): Boolean = erpMode
}
