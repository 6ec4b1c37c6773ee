/*
 * Personal details of a remote manager; only sex reaches Manager.
 */
package ua.kt.mobiletrade.model.bo.remote.manager

data class Person(
        val surname: String,
        val sex: String,
        val name: String,
        val middlename: String
)
