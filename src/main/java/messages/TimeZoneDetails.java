/*
 * Carries one set of time zone data as a Message: a row offset, a daylight flag, start and end
 * rule values (month, day, day of week, time, mode), a savings amount, two string identifiers and
 * four long display-name values. Values enter through the constructors or the setters and leave
 * through the getters or toString. No method checks, converts or relates them, so any range rules
 * belong to the code that fills and reads the message. The instance is mutable and has no
 * synchronization, so sharing one between threads needs outside coordination.
 */
package messages;

import common.Message;

public class TimeZoneDetails extends Message
{
	/**
	 * Returned by _getMessageName and printed first by toString, so every instance of this type
	 * reports the same fixed name.
	 */
	private static final String MESSAGE_NAME = "TimeZoneDetails";
	/**
	 * Declared final, so a subclass cannot report a different name.
	 */
	public final String _getMessageName() {return MESSAGE_NAME;}
	
	private boolean	msgSTZ;
	private int	rowOffset;
	private boolean	useDSTime;
	/**
	 * The start fields and the end fields form two parallel groups of month, day, day of week,
	 * time and mode; the class keeps them independent and never checks one group against the
	 * other.
	 */
	private int	startMonth;
	private int	startDay;
	private int	startDayOfWeek;
	private int	startTime;
	private String	windowsTZid;
	private String	metaZoneID;
	private int	startMode;
	private int	endMonth;
	private int	endDay;
	private int	endDayOfWeek;
	private int	endTime;
	private int	endMode;
	private int	dstSavings;
	/**
	 * The four display names are held as long values, not text; this class only prints them as
	 * decimal numbers in toString.
	 */
	private long	standardShortDisplayName;
	private long	daylightShortDisplayName;
	private long	standardLongDisplayName;
	private long	daylightLongDisplayName;

	/**
	 * Leaves every field at its Java default (false, 0 or null) until the setters fill it;
	 * toString then prints null for both strings and 0 or false for the rest.
	 */
	public TimeZoneDetails()
	{
		
	}

	/**
	 * Parameters follow the same order as the field declarations, and many adjacent int parameters
	 * share a type, so swapped arguments compile and are stored without any error.
	 */
	public TimeZoneDetails(
			int mN, // message number, kept by the Message base class
			boolean	m_msgSTZ,
			int	m_rowOffset,
			boolean	m_useDSTime,
			int	m_startMonth,
			int	m_startDay,
			int	m_startDayOfWeek,
			int	m_startTime,
			String	m_windowsTZid,
			String	m_metaZoneID,
			int	m_startMode,
			int	m_endMonth,
			int	m_endDay,
			int	m_endDayOfWeek,
			int	m_endTime,
			int	m_endMode,
			int	m_dstSavings,
			long	m_standardShortDisplayName,
			long	m_daylightShortDisplayName,
			long	m_standardLongDisplayName,
			long	m_daylightLongDisplayName)
	{
		super(mN); // the base class stores the message number
		msgSTZ = m_msgSTZ;
		rowOffset = m_rowOffset;
		useDSTime = m_useDSTime;
		startMonth = m_startMonth;
		startDay = m_startDay;
		startDayOfWeek = m_startDayOfWeek;
		startTime = m_startTime;
		windowsTZid = m_windowsTZid;
		metaZoneID = m_metaZoneID;
		startMode = m_startMode;
		endMonth = m_endMonth;
		endDay = m_endDay;
		endDayOfWeek = m_endDayOfWeek;
		endTime = m_endTime;
		endMode = m_endMode;
		dstSavings = m_dstSavings;
		standardShortDisplayName = m_standardShortDisplayName;
		daylightShortDisplayName = m_daylightShortDisplayName;
		standardLongDisplayName = m_standardLongDisplayName;
		daylightLongDisplayName = m_daylightLongDisplayName;
	}

	/**
	 * Same assignments as the numbered constructor but without super(mN), so the message number is
	 * whatever the Message no-argument constructor leaves.
	 */
	public TimeZoneDetails(
			boolean	m_msgSTZ,
			int	m_rowOffset,
			boolean	m_useDSTime,
			int	m_startMonth,
			int	m_startDay,
			int	m_startDayOfWeek,
			int	m_startTime,
			String	m_windowsTZid,
			String	m_metaZoneID,
			int	m_startMode,
			int	m_endMonth,
			int	m_endDay,
			int	m_endDayOfWeek,
			int	m_endTime,
			int	m_endMode,
			int	m_dstSavings,
			long	m_standardShortDisplayName,
			long	m_daylightShortDisplayName,
			long	m_standardLongDisplayName,
			long	m_daylightLongDisplayName)
	{
		msgSTZ = m_msgSTZ;
		rowOffset = m_rowOffset;
		useDSTime = m_useDSTime;
		startMonth = m_startMonth;
		startDay = m_startDay;
		startDayOfWeek = m_startDayOfWeek;
		startTime = m_startTime;
		windowsTZid = m_windowsTZid;
		metaZoneID = m_metaZoneID;
		startMode = m_startMode;
		endMonth = m_endMonth;
		endDay = m_endDay;
		endDayOfWeek = m_endDayOfWeek;
		endTime = m_endTime;
		endMode = m_endMode;
		dstSavings = m_dstSavings;
		standardShortDisplayName = m_standardShortDisplayName;
		daylightShortDisplayName = m_daylightShortDisplayName;
		standardLongDisplayName = m_standardLongDisplayName;
		daylightLongDisplayName = m_daylightLongDisplayName;
	}

	/**
	 * Each getter returns its field as stored; the two String getters return null when the
	 * no-argument constructor was used and the matching setter was never called.
	 */
	public boolean getMsgSTZ(){
		return msgSTZ;
	}
	public int getRowOffset(){
		return rowOffset;
	}
	public boolean getUseDSTime(){
		return useDSTime;
	}
	public int getStartMonth(){
		return startMonth;
	}
	public int getStartDay(){
		return startDay;
	}
	public int getStartDayOfWeek(){
		return startDayOfWeek;
	}
	public int getStartTime(){
		return startTime;
	}
	public String getWindowsTZid(){
		return windowsTZid;
	}
	public String getMetaZoneID(){
		return metaZoneID;
	}
	public int getStartMode(){
		return startMode;
	}
	public int getEndMonth(){
		return endMonth;
	}
	public int getEndDay(){
		return endDay;
	}
	public int getEndDayOfWeek(){
		return endDayOfWeek;
	}
	public int getEndTime(){
		return endTime;
	}
	public int getEndMode(){
		return endMode;
	}
	public int getDstSavings(){
		return dstSavings;
	}
	public long getStandardShortDisplayName(){
		return standardShortDisplayName;
	}
	public long getDaylightShortDisplayName(){
		return daylightShortDisplayName;
	}
	public long getStandardLongDisplayName(){
		return standardLongDisplayName;
	}
	public long getDaylightLongDisplayName(){
		return daylightLongDisplayName;
	}

	/**
	 * The setters are ordered alphabetically rather than by field, and each replaces one field
	 * with no validation, so a value outside any expected range is kept as given.
	 */
	public void setDaylightLongDisplayName(long m_daylightLongDisplayName){
		this.daylightLongDisplayName = m_daylightLongDisplayName;
	}
	public void setDaylightShortDisplayName(long m_daylightShortDisplayName){
		this.daylightShortDisplayName = m_daylightShortDisplayName;
	}
	public void setDstSavings(int m_dstSavings){
		this.dstSavings = m_dstSavings;
	}
	public void setEndDay(int m_endDay){
		this.endDay = m_endDay;
	}
	public void setEndDayOfWeek(int m_endDayOfWeek){
		this.endDayOfWeek = m_endDayOfWeek;
	}
	public void setEndMode(int m_endMode){
		this.endMode = m_endMode;
	}
	public void setEndMonth(int m_endMonth){
		this.endMonth = m_endMonth;
	}
	public void setEndTime(int m_endTime){
		this.endTime = m_endTime;
	}
	public void setMetaZoneID(String m_metaZoneID){
		this.metaZoneID = m_metaZoneID;
	}
	public void setMsgSTZ(boolean m_msgSTZ){
		this.msgSTZ = m_msgSTZ;
	}
	public void setRowOffset(int m_rowOffset){
		this.rowOffset = m_rowOffset;
	}
	public void setStandardLongDisplayName(long m_standardLongDisplayName){
		this.standardLongDisplayName = m_standardLongDisplayName;
	}
	public void setStandardShortDisplayName(long m_standardShortDisplayName){
		this.standardShortDisplayName = m_standardShortDisplayName;
	}
	public void setStartDay(int m_startDay){
		this.startDay = m_startDay;
	}
	public void setStartDayOfWeek(int m_startDayOfWeek){
		this.startDayOfWeek = m_startDayOfWeek;
	}
	public void setStartMode(int m_startMode){
		this.startMode = m_startMode;
	}
	public void setStartMonth(int m_startMonth){
		this.startMonth = m_startMonth;
	}
	public void setStartTime(int m_startTime){
		this.startTime = m_startTime;
	}
	public void setUseDSTime(boolean m_useDSTime){
		this.useDSTime = m_useDSTime;
	}
	public void setWindowsTZid(String m_windowsTZid){
		this.windowsTZid = m_windowsTZid;
	}
	
	/**
	 * Builds one pipe-separated line of short label-value pairs: the fixed name, the base-class
	 * message number, then every field in declaration order. For example, message number 5 with
	 * msgSTZ false and rowOffset 2 gives a line starting |MN-TimeZoneDetails|mN-5|mSTZ-false|rO-2.
	 * A null string field prints as null instead of throwing.
	 */
	public String toString(){
		return ("|MN-"+MESSAGE_NAME+
				"|mN-"+msgNumber+ // from Message base class
				"|mSTZ-"+msgSTZ+
				"|rO-"+rowOffset+
				"|uDST-"+useDSTime+
				"|sM-"+startMonth+
				"|sD-"+startDay+
				"|sDOW-"+startDayOfWeek+
				"|sT-"+startTime+
				"|wTZ-"+windowsTZid+
				"|mZID-"+metaZoneID+
				"|sM-"+startMode+
				"|eM-"+endMonth+
				"|eD-"+endDay+
				"|eDOW-"+endDayOfWeek+
				"|eT-"+endTime+
				"|eM-"+endMode+
				"|dS-"+dstSavings+
				"|sSDN-"+standardShortDisplayName+
				"|dSDN-"+daylightShortDisplayName+
				"|sLDN-"+standardLongDisplayName+
				"|dLDN-"+daylightLongDisplayName);
	}

}
