/*
 * Holds one free bet offer as a plain data object filled through setters, with two enums that map
 * server integer ids to a channel and a league scope. Display strings come from the fields. The
 * betslip line picks the first league, else the sport, else the channel name. The expiry text
 * comes from expirationDate minus serverTime in milliseconds. Equality and hashing use only id,
 * while sorting uses the orderInList position given to the constructor.
 */
package com.dalmenia.betdroid_lib.freebet;

import android.content.Context;
import android.text.format.DateUtils;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.search.Sport;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.util.UiHelper;

import java.text.DecimalFormat;
import java.util.List;

public class FreeBet implements Comparable<FreeBet> {

	/**
	 * Values are single bits (1, 2, 4) and All is their sum, 7.
	 */
	public enum ChannelType{

		Desktop(1, R.string.string_empty),
		Mobile(2, R.string.string_empty),
		Native(4, R.string.string_empty),
		All(Desktop.getValue() + Mobile.getValue() + Native.getValue(), R.string.string_empty);

		private final int index;
		private final int nameResId;

		private ChannelType(int i, int nameResId) {
			index = i;
			this.nameResId = nameResId;
		}
		
		
		/**
		 * Matches exact values only, so a combined id such as 3 (Desktop plus Mobile) or any
		 * unknown id falls back to All.
		 */
		public static ChannelType getTypeById(int id){
			
			for (ChannelType value : ChannelType.values()) {
				
				if(value.getValue() == id){
					
					return value;
				}
			}
			
			return All;
		}

		public String getLocalizedName(Context context) {
			return context.getString(nameResId);
		}

		public int getValue() {
			return index;
		}
	}

	public enum LeaguesType{
		
		Mixed(0),
		Mainbook(1),
		Livebook(2);

		public final int index;
		private LeaguesType(int i) {
			index = i;
		}

		/**
		 * An id with no matching constant, for example 5, falls back to Mixed, the same value
		 * setDefaultValues uses.
		 */
		public static LeaguesType getTypeById(int id){

			for (LeaguesType value : LeaguesType.values()) {

				if(value.getValue() == id){

					return value;
				}
			}

			return Mixed;
		}

		public int getValue() {
			return index;
		}

	}

	private long id;
	/**
	 * Reference "now" in milliseconds set through setServerTime; isOpen and getExpirationTime
	 * compare against this field, not the device clock.
	 */
	private long serverTime;
	private long openDate;
	private long expirationDate;
	private long code;
	private int orderInList; // position used for sorting
	private String currency;
	private double amount;

	private LeaguesType leaguesType;
	private Sport sport;
	private List<League> leagues;
	private boolean isSportsInLeaguesMixed;
	private ChannelType channel;


	/**
	 * setDefaultValues resets orderInList to 0, so this assignment must come after it or the given
	 * position would be lost.
	 */
	public FreeBet(int orderInList) {

		setDefaultValues();
		this.orderInList = orderInList;
	}

	private String formatDayAndHoursCountDate(Context context, long hours) {

		return context.getString(R.string.string_empty);
	}

	private String formatDaysCountDate(Context context, long days) {
		
		return context.getString(R.string.string_empty);
	}

	private String formatHoursAndMinutesDate(Context context, long hours, long minutes) {
		
		return context.getString(R.string.string_empty);
	}

	private String formatMinutesDate(Context context, long minutes) {
		
		return context.getString(R.string.string_empty);
	}

	/**
	 * Starts id, code and amount at -1 and all times at 0; with both times at 0, isOpen returns
	 * false and getExpirationTime returns 0.
	 */
	private void setDefaultValues() {

		id = -1;
		code = -1;
		leaguesType = LeaguesType.Mixed;
		amount = -1;
		channel = ChannelType.All;
		openDate = 0;
		serverTime = 0;
		expirationDate = 0;
		orderInList = 0;
		isSportsInLeaguesMixed = false;
	}

    /**
     * Identity is the id alone, so two bets with id 5 but different amounts are equal; hashCode
     * hashes the same field to stay consistent with this.
     */
    @Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof FreeBet)) return false;

		FreeBet freeBet = (FreeBet) o;

		return id == freeBet.id;
	}

	public double getAmount() {
		return amount;
	}

	/**
	 * Builds currency, formatted amount and one scope label: region and name of the first league
	 * when the list is non-empty, otherwise the sport name, otherwise the channel's localized
	 * name.
	 */
	public String getBetslipDetailsString(Context context) {

		StringBuilder stateDetails = new StringBuilder();
		stateDetails.append(getCurrency()).append(" ").append(getFormattedAmount());

		if(leagues != null && !leagues.isEmpty()){
			
			League league = leagues.get(0);
			stateDetails.append(" ").append(league.getRegionName()).append(", ").append(league.getName());
			
		}else if(sport != null){
			
			stateDetails.append(" ").append(sport.getName());
			
		}else{
			
			stateDetails.append(" ").append(channel.getLocalizedName(context));
		}
		
		return stateDetails.toString();
	}

	public ChannelType getChannel() {
		return channel;
	}

	public long getCode() {
		return code;
	}

	public String getCurrency() {
		return currency;
	}

	public String getDetailsString(Context context) {
		
		return context.getString(R.string.string_empty);
	}

	public long getExpirationDate() {
		return expirationDate;
	}

	/**
	 * Buckets the remaining time. At least two days passes whole days (2 days 20 hours gives 2).
	 * One to two days passes the hours past the first day, raised to at least 1 (1 day 30 minutes
	 * gives 1). One hour up to a day passes whole hours plus the leftover minutes, minutes raised
	 * to at least 1. Under an hour passes minutes, also at least 1, which covers zero or negative
	 * time after expiry.
	 */
	public String getExpirationDateString(Context context) {
		
		long remainingTime = getExpirationTime();
		if(remainingTime >= DateUtils.DAY_IN_MILLIS * 2){
			
			return formatDaysCountDate(context, remainingTime / DateUtils.DAY_IN_MILLIS);
		}else if(remainingTime >= DateUtils.DAY_IN_MILLIS){
			
			long pieceOfDay = (remainingTime - DateUtils.DAY_IN_MILLIS); 
			long hours = pieceOfDay / DateUtils.HOUR_IN_MILLIS;
			long remainder = Math.max(hours, 1);
			return formatDayAndHoursCountDate(context, remainder);
		}else if(remainingTime >= DateUtils.HOUR_IN_MILLIS)
		{
			long pieceOfHour = remainingTime / DateUtils.HOUR_IN_MILLIS;
			long minutes = (remainingTime - pieceOfHour * DateUtils.HOUR_IN_MILLIS) / DateUtils.MINUTE_IN_MILLIS; 
			long remainder = Math.max(minutes, 1);
			return formatHoursAndMinutesDate(context, pieceOfHour, remainder);
		}else
		{
			long minutes = remainingTime / DateUtils.MINUTE_IN_MILLIS;
			long remainder = Math.max(minutes, 1);
			return formatMinutesDate(context, remainder);
		}
	}

	/**
	 * Milliseconds until expiry measured from serverTime; negative once serverTime is past
	 * expirationDate.
	 */
	public long getExpirationTime() {
		
		return expirationDate - serverTime;
		
	}

	/**
	 * Minimum fraction digits set to 0 so an amount with no fraction can print without decimals,
	 * subject to the shared formatter's other settings.
	 */
	public String getFormattedAmount() {
		
		DecimalFormat formatter = UiHelper.doubleToStringFormatter();
		formatter.setMinimumFractionDigits(0);
		return formatter.format(amount);
	}

	public long getId() {
		return id;
	}

	public List<League> getLeagues() {
		return leagues;
	}

	public LeaguesType getLeaguesType() {
		return leaguesType;
	}

	public long getOpenDate() {
		return openDate;
	}

	public long getServerTime() {
		return serverTime;
	}

	public Sport getSport() {
		return sport;
	}

	@Override
	public int hashCode() {
		// Same fold of the 64-bit id into 32 bits that Long.hashCode uses.
		return (int) (id ^ (id >>> 32));
	}

	/**
	 * Strict comparison: an openDate equal to serverTime is not yet open.
	 */
	public boolean isOpen() {
		
		return openDate < serverTime;
	}

	public boolean isSportsInLeaguesMixed() {
		return isSportsInLeaguesMixed;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setChannel(ChannelType channel) {
		this.channel = channel;
	}

	public void setCode(long code) {
		this.code = code;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setExpirationDate(long expirationDate) {
		this.expirationDate = expirationDate;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setIsSportsInLeaguesMixed(boolean isSportsInLeaguesMixed) {
		this.isSportsInLeaguesMixed = isSportsInLeaguesMixed;
	}

	public void setLeagues(List<League> leagues) {
		this.leagues = leagues;
	}

	public void setLeaguesType(LeaguesType leaguesType) {
		this.leaguesType = leaguesType;
	}

	public void setOpenDate(long openDate) {
		this.openDate = openDate;
	}

	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}

	public void setSport(Sport sport) {
		this.sport = sport;
	}

	/**
	 * Orders by orderInList only, ignoring id, so the sorted order follows the position passed to
	 * the constructor.
	 */
	@Override
	public int compareTo(FreeBet another) {
		
		return SystemHelper.compareLong(this.orderInList, another.orderInList);
	}
}
