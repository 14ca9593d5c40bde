/*
 * Maps each transaction kind to a fixed Int code, numbered one through nine.
 */
package com.velvotec.knoknok.game.data

enum class KKCTransactionsType(val value:Int){
    /**
     * Codes come from value, not ordinal; ordinals start at zero, so they differ by one.
     */
    QualifyingRewards(1),ChampionshipWin(2),TournamentTickets(3),TopUpKnoknokWallet(4),WithdrawMoneyToPolygonWallet(5),Task(6),TopUpGas(7),WithdrawGas(8),InviteTeam(9)
}
