/*
 * Unit of measure id and name; within this package it shadows kotlin.Unit.
 */
package ua.kt.mobiletrade.model.bo.remote.prices

data class Unit(
	val id: String,
	val name: String
)
