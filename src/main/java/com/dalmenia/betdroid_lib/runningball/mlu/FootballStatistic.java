/*
 * Holds match statistics for a home team and an away team, each a TeamStatistic with five
 * counters. Both teams are created lazily, so the getters never return null. ShortsAttacks gives
 * generic read and write access to four of the counters, so code can loop over its values instead
 * of calling each getter and setter.
 */
package com.dalmenia.betdroid_lib.runningball.mlu;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.R;

public final class FootballStatistic {

	private TeamStatistic home;
	private TeamStatistic away;

	/**
	 * The first call creates the instance and later calls return that same mutable object, so
	 * changes made through it persist in this statistic.
	 */
	public TeamStatistic getHome() {
		if (home == null) {
			home = new TeamStatistic();
		}
		return home;
	}

	public TeamStatistic getAway() {
		if (away == null) {
			away = new TeamStatistic();
		}
		return away;
	}

	public static class TeamStatistic {


		/**
		 * With the no-argument constructor every counter starts at -1 until a setter changes it.
		 */
		private int shotOffTarget = -1;
		private int shotOnTarget = -1;
		private int dangerousAttacks = -1;
		private int attacks = -1;
		private int shots = -1;

		public TeamStatistic() {
		}

		/**
		 * Sets all five counters to one value; for example, new TeamStatistic(0) starts every
		 * counter at 0 instead of -1.
		 */
		public TeamStatistic(int defaultValue) {
			shotOffTarget = defaultValue;
			shotOnTarget = defaultValue;
			dangerousAttacks = defaultValue;
			attacks = defaultValue;
			shots = defaultValue;
		}

		public int getShots() {
			return shots;
		}

		public void setShots(int shots) {
			this.shots = shots;
		}

		public int getAttacks() {
			return attacks;
		}

		public void setAttacks(int attacks) {
			this.attacks = attacks;
		}

		public int getDangerousAttacks() {
			return dangerousAttacks;
		}

		public void setDangerousAttacks(int dangerousAttacks) {
			this.dangerousAttacks = dangerousAttacks;
		}

		public int getShotOnTarget() {
			return shotOnTarget;
		}

		public void setShotOnTarget(int shotOnTarget) {
			this.shotOnTarget = shotOnTarget;
		}

		public int getShotOffTarget() {
			return shotOffTarget;
		}

		public void setShotOffTarget(int shotOffTarget) {
			this.shotOffTarget = shotOffTarget;
		}
	}

	/**
	 * Each constant reads or writes one counter. For example, SHORTS_ON_TARGET.setValue(stat, 3)
	 * makes SHORTS_ON_TARGET.getValue(stat) return 3. The shots counter has no constant here.
	 */
	public enum ShortsAttacks {
		ATTACKS(R.string.string_empty) {
			@Override
			public int getValue(@NonNull TeamStatistic teamStatistic) {
				return teamStatistic.getAttacks();
			}

			@Override
			public void setValue(@NonNull TeamStatistic teamStatistic, int value) {
				teamStatistic.setAttacks(value);
			}

		}, DANGEROUS_ATTACKS(R.string.string_empty) {
			@Override
			public int getValue(@NonNull TeamStatistic teamStatistic) {
				return teamStatistic.getDangerousAttacks();
			}

			@Override
			public void setValue(@NonNull TeamStatistic teamStatistic, int value) {
				teamStatistic.setDangerousAttacks(value);
			}

		}, SHORTS_OFF_TARGET(R.string.string_empty) {
			@Override
			public int getValue(@NonNull TeamStatistic teamStatistic) {
				return teamStatistic.getShotOffTarget();
			}

			@Override
			public void setValue(@NonNull TeamStatistic teamStatistic, int value) {
				teamStatistic.setShotOffTarget(value);
			}

		}, SHORTS_ON_TARGET(R.string.string_empty) {
			@Override
			public int getValue(@NonNull TeamStatistic teamStatistic) {
				return teamStatistic.getShotOnTarget();
			}

			@Override
			public void setValue(@NonNull TeamStatistic teamStatistic, int value) {
				teamStatistic.setShotOnTarget(value);
			}
		};

		public abstract int getValue(@NonNull TeamStatistic teamStatistic);

		public abstract void setValue(@NonNull TeamStatistic teamStatistic, int value);

		/**
		 * All four constants are built with the same string resource.
		 */
		public final int mNameID;

		ShortsAttacks(int nameID) {
			this.mNameID = nameID;
		}
	}
}
