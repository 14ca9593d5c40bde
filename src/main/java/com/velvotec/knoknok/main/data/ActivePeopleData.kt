/*
 * Pairs one sponsor with a plain Int type code.
 */
package com.velvotec.knoknok.main.data

data class ActivePeopleData(
  val  activePeopleType: Int,
  val  sponsor: Sponsor
)
