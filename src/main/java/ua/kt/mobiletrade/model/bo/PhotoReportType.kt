/*
 * Defines the four photo report kinds as fixed enum constants.
 */
package ua.kt.mobiletrade.model.bo

enum class PhotoReportType {

    PhotoStand,
    GeneralView,
    Facade,
    ProblemStand
}
