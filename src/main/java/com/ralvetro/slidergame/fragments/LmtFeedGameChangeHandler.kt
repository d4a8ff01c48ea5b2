/*
 * Forwards each (game, position) callback to the fragment's handleGameChangeEvent with the list
 * given at construction, which must be non-null when invoked.
 */
package com.ralvetro.slidergame.fragments

import com.ralvetro.slidergame.model.gamelist.GameMetaData

class LmtFeedGameChangeHandler(


    private val fragment : SliderGameFragment,
    private val list: ArrayList<GameMetaData>?


) :Function2<GameMetaData, Int,Unit> {
    override fun invoke(game: GameMetaData, position: Int) {

        fragment.handleGameChangeEvent(list!!,game,position)
    }

}
