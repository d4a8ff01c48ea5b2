package com.dalmenia.betdroid_lib.pos.tournament;

public class TournamentData {
}
