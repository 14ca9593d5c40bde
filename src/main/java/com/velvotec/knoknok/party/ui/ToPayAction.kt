/*
 * A no-argument callback whose invoke does nothing when called.
 */
package com.velvotec.knoknok.party.ui

object ToPayAction:()->Unit {
    override fun invoke() {
    }
}
