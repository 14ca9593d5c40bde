package com.velvotec.knoknok.party.game

/**
 * Pay action with no effect; calling it changes nothing.
 */
object ToPayAction :
    () -> Unit {
    override fun invoke() {
        // Intentionally does nothing
    }
}
