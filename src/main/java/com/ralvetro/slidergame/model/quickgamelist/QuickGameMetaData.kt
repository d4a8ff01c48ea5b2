/*
 * Holds one list entry's name and Int image value, compared by value.
 */
package com.ralvetro.slidergame.model.quickgamelist

data class QuickGameMetaData (val quickgamename : String,val quickgameimage : Int)
