/*
 * Picks and builds the object that formats an event's score, along two separate paths. The first
 * path picks a SportScoreboardStrategy by scoreboard type and then by sport, and returns a new
 * instance on every call. The second path feeds makeMicroScoreboard and makeScores. It looks up
 * the event's sport id in a static table of strategy classes and creates the class through its
 * public Long constructor. The strategy is then initialized with the Context and parsed against
 * the scoreboard before it yields a string or an array. The table is filled once when the class
 * loads, and the shown code only reads it afterwards.
 */
package com.dalmenia.betdroid_lib.scoreboard;

import android.content.Context;

import com.dalmenia.betdroid_lib.Sports;
import com.dalmenia.betdroid_lib.scoreboard.old.AbstractSportStrategy;
import com.dalmenia.betdroid_lib.scoreboard.old.BandyStrategy;
import com.dalmenia.betdroid_lib.scoreboard.old.BaseballStrategy;
import com.dalmenia.betdroid_lib.scoreboard.old.BasketballStrategy;
import com.dalmenia.betdroid_lib.scoreboard.old.ChessStrategy;
import com.dalmenia.betdroid_lib.scoreboard.old.DartsStrategy;
import com.dalmenia.betdroid_lib.scoreboard.old.DefaultSportStrategy;
import com.dalmenia.betdroid_lib.scoreboard.old.FootballStrategy;
import com.dalmenia.betdroid_lib.scoreboard.old.Formula1Strategy;
import com.dalmenia.betdroid_lib.scoreboard.old.GenericSportStrategy;
import com.dalmenia.betdroid_lib.scoreboard.old.HandballStrategy;
import com.dalmenia.betdroid_lib.scoreboard.old.HockeyStrategy;
import com.dalmenia.betdroid_lib.scoreboard.old.SnookerStrategy;
import com.dalmenia.betdroid_lib.scoreboard.old.SportStrategy;
import com.dalmenia.betdroid_lib.scoreboard.old.SwimmingStrategy;
import com.dalmenia.betdroid_lib.scoreboard.old.TennisStrategy;
import com.dalmenia.betdroid_lib.scoreboard.sports.BaseballScoreboard;
import com.dalmenia.betdroid_lib.scoreboard.sports.BasketballScoreboard;
import com.dalmenia.betdroid_lib.scoreboard.sports.BowlsScoreboard;
import com.dalmenia.betdroid_lib.scoreboard.sports.DartsScoreboard;
import com.dalmenia.betdroid_lib.scoreboard.sports.FootballScoreboard;
import com.dalmenia.betdroid_lib.scoreboard.sports.Formula1Scoreboard;
import com.dalmenia.betdroid_lib.scoreboard.sports.GeneralTournamentScoreboard;
import com.dalmenia.betdroid_lib.scoreboard.sports.HandballScoreboard;
import com.dalmenia.betdroid_lib.scoreboard.sports.HockeyScoreboard;
import com.dalmenia.betdroid_lib.scoreboard.sports.PairGameScoreboard;
import com.dalmenia.betdroid_lib.scoreboard.sports.PairSetsScoreboard;
import com.dalmenia.betdroid_lib.scoreboard.sports.SnookerScoreboard;
import com.dalmenia.betdroid_lib.scoreboard.sports.SoccerScoreboard;
import com.dalmenia.betdroid_lib.scoreboard.sports.SportScoreboardStrategy;
import com.dalmenia.betdroid_lib.scoreboard.sports.TennisScoreboard;
import com.dalmenia.betdroid_lib.search.Event;
import com.dalmenia.betdroid_lib.search.Scoreboard;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class SportManager {

	/**
	 * Keys are boxed Long values, so each int id is cast to long before it is stored. An Integer
	 * key would never equal the Long sportId passed to lookForSportStrategy. Several sports share
	 * one class, for example Cycling, Golf and Speedway all map to Formula1Strategy.
	 */
	private static Map<Long, Class<? extends AbstractSportStrategy>> strategyLookup = new HashMap<Long, Class<? extends AbstractSportStrategy>>();

	static {
		// Unknown maps to the same class that lookForSportStrategy uses for ids missing from the
		// table. Plain Rugby has no entry, so its id also ends up with DefaultSportStrategy.
		strategyLookup.put((long) Sports.Unknown.id, DefaultSportStrategy.class);
		strategyLookup.put((long) Sports.Football.id, FootballStrategy.class);
		strategyLookup.put((long) Sports.Tennis.id, TennisStrategy.class);
		strategyLookup.put((long) Sports.FormulaOne.id, Formula1Strategy.class);
		strategyLookup.put((long) Sports.Basketball.id, BasketballStrategy.class);
		strategyLookup.put((long) Sports.Cycling.id, Formula1Strategy.class);
		strategyLookup.put((long) Sports.AmericanFootball.id, BasketballStrategy.class);
		strategyLookup.put((long) Sports.IceHockey.id, HockeyStrategy.class);
		strategyLookup.put((long) Sports.Golf.id, Formula1Strategy.class);
		strategyLookup.put((long) Sports.Handball.id, HandballStrategy.class);
		strategyLookup.put((long) Sports.Volleyball.id, GenericSportStrategy.class);
		strategyLookup.put((long) Sports.Cricket.id, FootballStrategy.class);
		strategyLookup.put((long) Sports.Baseball.id, BaseballStrategy.class);
		strategyLookup.put((long) Sports.Bandy.id, BandyStrategy.class);
		strategyLookup.put((long) Sports.RugbyLeague.id, FootballStrategy.class);
		strategyLookup.put((long) Sports.RugbyUnion.id, FootballStrategy.class);
		strategyLookup.put((long) Sports.Snooker.id, SnookerStrategy.class);
		strategyLookup.put((long) Sports.Darts.id, DartsStrategy.class);
		strategyLookup.put((long) Sports.Bowls.id, GenericSportStrategy.class);
		strategyLookup.put((long) Sports.AussieRules.id, FootballStrategy.class);
		strategyLookup.put((long) Sports.Pool.id, GenericSportStrategy.class);
		strategyLookup.put((long) Sports.Speedway.id, Formula1Strategy.class);
		strategyLookup.put((long) Sports.Badminton.id, GenericSportStrategy.class);
		strategyLookup.put((long) Sports.Hockey.id, HockeyStrategy.class);
		strategyLookup.put((long) Sports.Squash.id, GenericSportStrategy.class);
		strategyLookup.put((long) Sports.Swimming.id, SwimmingStrategy.class);
		strategyLookup.put((long) Sports.WaterPolo.id, FootballStrategy.class);
		strategyLookup.put((long) Sports.Softball.id, GenericSportStrategy.class);

		strategyLookup.put((long) Sports.TableTennis.id, GenericSportStrategy.class);
		strategyLookup.put((long) Sports.BeachVolleyball.id, GenericSportStrategy.class);
		strategyLookup.put((long) Sports.Curling.id, FootballStrategy.class);
		strategyLookup.put((long) Sports.Chess.id, ChessStrategy.class);
		strategyLookup.put((long) Sports.Futsal.id, FootballStrategy.class);
		strategyLookup.put((long) Sports.IndoorSoccer.id, FootballStrategy.class);
		strategyLookup.put((long) Sports.Netball.id, FootballStrategy.class);
		strategyLookup.put((long) Sports.Padel.id, TennisStrategy.class);
		strategyLookup.put((long) Sports.Lacrosse.id, FootballStrategy.class);
		strategyLookup.put((long) Sports.BeachSoccer.id, FootballStrategy.class);
		strategyLookup.put((long) Sports.CrossCountry.id, SwimmingStrategy.class);

		strategyLookup.put((long) Sports.BeachHandball.id, FootballStrategy.class);
	}

	/**
	 * Only SPORT_SPECIFIC and UNKNOWN look at the sport. Every other type ignores it, and any type
	 * not listed falls to the tournament layout. A null type throws NullPointerException at the
	 * switch, as Java does for enum switches.
	 */
	public static SportScoreboardStrategy getScoreboardStrategy(Scoreboard.Type type, Sports sport) {
		SportScoreboardStrategy strategy;

		switch (type) {

			case GENERAL_TOURNAMENT:
				strategy = new GeneralTournamentScoreboard();
				break;

			case SPORT_SPECIFIC:
			case UNKNOWN:
				strategy = getSportScoreboardStrategy(sport);
				break;

			case GENERAL_PAIRGAME:
				strategy = new PairGameScoreboard();
				break;

			default:
				strategy = new GeneralTournamentScoreboard();
		}

		return strategy;
	}

	/**
	 * This mapping is independent of strategyLookup, so changing one leaves the other as it was.
	 * For example, Bandy gets HockeyScoreboard here but BandyStrategy in the table, and Softball
	 * gets PairSetsScoreboard here but GenericSportStrategy there. A null sport throws
	 * NullPointerException.
	 */
	private static SportScoreboardStrategy getSportScoreboardStrategy(Sports sport) {
		SportScoreboardStrategy strategy;

		switch (sport) {

			// Padel reuses the tennis layout here, just as it reuses TennisStrategy in the table.
			case Tennis:
			case Padel:
				strategy = new TennisScoreboard();
				break;

			case Football:
				strategy = new SoccerScoreboard();
				break;

			case AmericanFootball:
			case Basketball:
				strategy = new BasketballScoreboard();
				break;

			case Baseball:
				strategy = new BaseballScoreboard();
				break;

			case Hockey:
			case Bandy:
			case IceHockey:
				strategy = new HockeyScoreboard();
				break;

			case Handball:
				strategy = new HandballScoreboard();
				break;

			case Volleyball:
			case Squash:
			case TableTennis:
			case Badminton:
			case BeachVolleyball:
				strategy = new PairSetsScoreboard();
				break;

			case Snooker:
				strategy = new SnookerScoreboard();
				break;

			case Darts:
				strategy = new DartsScoreboard();
				break;

			case RugbyLeague:
			case RugbyUnion:
			case Rugby:
			case AussieRules:
			case Cricket:
			case WaterPolo:
			case Curling:
			case Futsal:
			case IndoorSoccer:
			case Netball:
			case Lacrosse:
			case BeachSoccer:
			case BeachHandball:
				strategy = new FootballScoreboard();
				break;

			// Softball and Pool get the same sets layout as Volleyball, even though they are
			// listed as a separate group.
			case Softball:
			case Pool:
				strategy = new PairSetsScoreboard();
				break;

			case Bowls:
				strategy = new BowlsScoreboard();
				break;

			case FormulaOne:
				strategy = new Formula1Scoreboard();
				break;

			// These cases produce the same result as the default branch. Removing one from this
			// list would not change its layout, but moving one to another group would.
			case Cycling:
			case Golf:
			case Speedway:

			case Swimming:
			case Rowing:
			case Sailing:
			case Weightlifting:
			case Archery:
			case Gymnastics:

			case Skiing:
			case NordicSki:
			case Biathlon:
			case Bobsleigh:
			case FigureSkating:
			case Luge:
			case Skeleton:
			case Snowboarding:
			case SpeedSkating:

			case Nascar:
			case Motorbikes:
			case Motorsports:
			case Rally:
			case HorseRacing:
			case Equestrian:
			case GaelicSports:
			case ShowJumping:
			case Trotting:
			case Motorsport:
			case Motocross:
			case Greyhounds:
			case Canoeing:
			case CrossCountry:
			case Shooting:
			case Athletics:
			case Triathlon:
			case Diving:
			case FreestyleSkiing:
			case ModernPentathlon:
			case Entertainment:
			case Politics:
			case Financial:
			case OlympicsSpecials:
			case Schwingen:
			case NordicCombined:
			case SkiJumping:
				strategy = new GeneralTournamentScoreboard();
				break;

			// Chess, Boxing and the rest of this group use the pair-game layout, the same one that
			// GENERAL_PAIRGAME gives for every sport.
			case Chess:
			case Floorball:
			case Fistball:
			case Pelota:
			case Wrestling:
			case TenPinBowling:
			case RinkHockey:
			case TableSoccer:
			case Specials:
			case CombatSports:
			case Boxing:
				strategy = new PairGameScoreboard();
				break;

			// Poker is handled separately but still gets the tournament layout, the same as
			// default.
			case Poker:
				strategy = new GeneralTournamentScoreboard();
				break;

			default:
				strategy = new GeneralTournamentScoreboard();
		}

		return strategy;
	}

	/**
	 * Returns null when the event has no scoreboard, but the event itself must not be null. A new
	 * strategy is looked up, initialized and parsed on every call, and the scoreboard is passed to
	 * microScoreboard again after parsing.
	 */
	public static String makeMicroScoreboard(Context context, Event event) {
		String result;

		Scoreboard scoreboard = event.getScoreboard();
		if (scoreboard == null) {
			result = null;
		} else {
			SportStrategy strategy = getSportStrategy(context, scoreboard);
			result = strategy.microScoreboard(scoreboard);
		}

		return result;
	}

	/**
	 * Returns null when there is no scoreboard. getScores takes no argument, so setScoreboard runs
	 * after parsing to hand the scoreboard over before the scores are read. Each call builds its
	 * own strategy, so calls do not share state.
	 */
	public static String[] makeScores(Context context, Event event) {
		String[] result;

		Scoreboard scoreboard = event.getScoreboard();
		if (scoreboard == null) {
			result = null;
		} else {
			SportStrategy strategy = getSportStrategy(context, scoreboard);
			strategy.setScoreboard(scoreboard);
			result = strategy.getScores();
		}

		return result;

	}

	/**
	 * The sport id comes from the scoreboard's own event, not from the Event the caller passed in,
	 * so scoreboard.getEvent() must not be null. Parsing here means callers always receive a
	 * strategy that has already read the scoreboard.
	 */
	private static SportStrategy getSportStrategy(Context context, Scoreboard scoreboard) {
		SportStrategy strategy = lookForSportStrategy(context, scoreboard.getEvent().getSportId());
		strategy.parseScoreboard(scoreboard);

		return strategy;
	}

	/**
	 * A null sportId is not found by HashMap.containsKey, so it yields DefaultSportStrategy(null).
	 * Example: the Golf id finds Formula1Strategy.class, and that class is built as new
	 * Formula1Strategy(golfId) through reflection.
	 */
	public static SportStrategy lookForSportStrategy(Context context, Long sportId) {
		SportStrategy strategy;

		if (strategyLookup.containsKey(sportId)) {
			Class<? extends AbstractSportStrategy> strategyClazz = strategyLookup.get(sportId);

			try {
				// getConstructor finds only a public constructor whose single parameter is exactly
				// Long. A class that offers only a long or no-argument constructor throws
				// NoSuchMethodException here.
				Constructor<?> strategyConstructor = strategyClazz.getConstructor(Long.class);
				strategy = (SportStrategy) strategyConstructor.newInstance(sportId);

			} catch (NoSuchMethodException noSuchMethod) {
				// Each reflection failure, including an exception thrown inside the strategy's
				// constructor, falls back to the default strategy with the same id. A broken
				// strategy class therefore renders as default output and does not raise an error.
				strategy = new DefaultSportStrategy(sportId);
			} catch (InvocationTargetException invtarget) {
				strategy = new DefaultSportStrategy(sportId);
			} catch (InstantiationException instance) {
				strategy = new DefaultSportStrategy(sportId);
			} catch (IllegalAccessException accessException) {
				strategy = new DefaultSportStrategy(sportId);
			}

		} else {
			// Ids not in the table use the same fallback as a failed construction.
			strategy = new DefaultSportStrategy(sportId);
		}

		// Runs on every path, fallbacks included, and before parseScoreboard, so getSportStrategy
		// always parses a strategy that already has its Context.
		strategy.initialize(context);

		return strategy;
	}
}
