/*
 * Holds the settings of a multi-user table as one Message. These include ids for the table and its
 * group, category and type, a CurrencyDetails, and bet and buy-in limits. They also include seat
 * and table counts, display styling, three timeout periods each with a buffer, tournament amounts,
 * structure ids, and three Vector lists. Nothing here is checked or computed. Constructors copy
 * arguments into fields, getters and setters read or replace one field at a time, and toString
 * joins every field into a pipe-delimited line. The message number lives in Message and is set
 * only by the constructor that passes it to super.
 */
package messages;

import common.Message;

import java.util.Vector;

public class MultiUserGameInfo extends Message {

    /**
     * _getMessageName returns this constant and toString prints it after the MN label, so both
     * always report the same name.
     */
    private static final String MESSAGE_NAME = "MultiUserGameInfo";
    private int tableInfoId;
	private int tableGroupId;
	private int tableCategoryId;
	private int tableTypeId;
	/**
	 * Held by reference; toString prints it through CurrencyDetails' own toString, and a null here
	 * prints as null.
	 */
	private CurrencyDetails gameCurrencyDetails;	
	/**
	 * minBet and maxBet, and likewise minBuyIn and maxBuyIn, are stored as given, with no check
	 * that the minimum is not above the maximum.
	 */
	private int minBet;
	private int maxBet;
	private int maxSeats;
	private int minBuyIn;
	private int maxBuyIn;
	private int maxTablesAllowed;
	private String tableNamePrefix;
	private int tabNumber;
	private int emptyTables;
	private int fontSizeNumber;
	/**
	 * These three styling flags are Strings, not booleans, and nothing in this class parses or
	 * limits their values.
	 */
	private String isBold;
	private String isItalic;
	private String isUnderline;
	private String color;
	/**
	 * Each timeout period has a matching buffer field below; the two are stored separately and
	 * nothing here adds them together.
	 */
	private int betTimeoutPeriod;
	private int actionTimeoutPeriod;
	private int insuranceTimeoutPeriod;
    private int betTimeoutPeriodBuffer;
    private int actionTimeoutPeriodBuffer;
    private int insuranceTimeoutPeriodBuffer;
    private int tableCategory;
	/**
	 * bringInAmount and tourneyChips are longs while the other amounts are ints, so only these two
	 * can hold values above Integer.MAX_VALUE.
	 */
	private long bringInAmount;
	private long tourneyChips;
	private int tourneyBuyIn;
	private int tourneyFee;
	private int maxSeatsPerUser;
	private int levelStructId;
	private int prizeStructId;
	private String markUpType;
	/**
	 * The three Vectors are raw, so element types are not checked at compile time. Constructors
	 * and setters keep the caller's Vector itself rather than a copy, so later changes by the
	 * caller show up in this message.
	 */
	private Vector levelInfo;
	private Vector prizeInfo;
    private Vector enabledAccountCurrencies;
    private String fontName;
    
    /**
     * Leaves every field at its Java default, zero for numbers and null for objects, and leaves
     * msgNumber to Message's no-argument constructor; values are then filled in through the
     * setters.
     */
    public MultiUserGameInfo() 
    {
    }


	/**
	 * Passes msgNumber to Message first, as Java requires, then assigns the other 38 parameters in
	 * declaration order. The list is positional and many neighbours are all int, so swapped
	 * arguments such as minBet and maxBet still compile.
	 */
	public MultiUserGameInfo(
			int msgNumber,
			int tableInfoId,
			int tableGroupId,
			int tableCategoryId,
			int tableTypeId,
			CurrencyDetails gameCurrencyDetails,
			int minBet,
			int maxBet,
			int maxSeats,
			int minBuyIn, 
			int maxBuyIn, 
			int maxTablesAllowed,
			String tableNamePrefix,
			int tabNumber,
			int emptyTables,
			int fontSizeNumber,
			String isBold,
			String isItalic,
			String isUnderline,
			String color,
			int betTimeoutPeriod,
			int actionTimeoutPeriod,
			int insuranceTimeoutPeriod,
            int betTimeoutPeriodBuffer,
            int actionTimeoutPeriodBuffer,
            int insuranceTimeoutPeriodBuffer,
			int tableCategory,
			long bringInAmount,
			long tourneyChips,
			int tourneyBuyIn,
			int tourneyFee,
			int maxSeatsPerUser,
			int levelStructId,
			int prizeStructId,
			String markUpType,
			Vector levelInfo,
			Vector prizeInfo,
            Vector enabledAccountCurrencies,
            String fontName

		) 
	{
		// Must stay the first statement; it is the only place in this class that sets msgNumber.
		super(msgNumber);
		this.tableInfoId = tableInfoId;
		this.tableGroupId = tableGroupId;
		this.tableCategoryId = tableCategoryId;
		this.tableTypeId = tableTypeId;
		this.gameCurrencyDetails = gameCurrencyDetails;
		this.minBet = minBet;
		this.maxBet = maxBet;
		this.maxSeats = maxSeats;
		this.minBuyIn = minBuyIn;
		this.maxBuyIn = maxBuyIn;
		this.maxTablesAllowed = maxTablesAllowed;
		this.tableNamePrefix = tableNamePrefix;
		this.tabNumber = tabNumber;
		this.emptyTables = emptyTables;
		this.fontSizeNumber = fontSizeNumber;
		this.isBold = isBold;
		this.isItalic = isItalic;
		this.isUnderline = isUnderline;
		this.color = color;
		this.betTimeoutPeriod = betTimeoutPeriod;
		this.actionTimeoutPeriod = actionTimeoutPeriod;
		this.insuranceTimeoutPeriod = insuranceTimeoutPeriod;
        this.betTimeoutPeriodBuffer = betTimeoutPeriodBuffer;
        this.actionTimeoutPeriodBuffer = actionTimeoutPeriodBuffer;
        this.insuranceTimeoutPeriodBuffer = insuranceTimeoutPeriodBuffer;
		this.tableCategory = tableCategory;
		this.bringInAmount = bringInAmount;
		this.tourneyChips = tourneyChips;
		this.tourneyBuyIn = tourneyBuyIn;
		this.tourneyFee = tourneyFee;
		this.maxSeatsPerUser = maxSeatsPerUser;
		this.levelStructId = levelStructId;
		this.prizeStructId = prizeStructId;
		this.markUpType = markUpType;
		this.levelInfo = levelInfo;
		this.prizeInfo = prizeInfo;
        this.enabledAccountCurrencies = enabledAccountCurrencies;
        this.fontName = fontName;
	}

	
	/**
	 * Makes the same assignments as the constructor above but takes no msgNumber. Java implicitly
	 * calls Message's no-argument constructor, so the message number is whatever that leaves.
	 */
	public MultiUserGameInfo(			
			int tableInfoId,
			int tableGroupId,
			int tableCategoryId,
			int tableTypeId,
			CurrencyDetails gameCurrencyDetails,
			int minBet,
			int maxBet,
			int maxSeats,
			int minBuyIn, 
			int maxBuyIn, 
			int maxTablesAllowed,
			String tableNamePrefix,
			int tabNumber,
			int emptyTables,
			int fontSizeNumber,
			String isBold,
			String isItalic,
			String isUnderline,
			String color,
			int betTimeoutPeriod,
			int actionTimeoutPeriod,
			int insuranceTimeoutPeriod,
            int betTimeoutPeriodBuffer,
            int actionTimeoutPeriodBuffer,
            int insuranceTimeoutPeriodBuffer,
			int tableCategory,
			long bringInAmount,
			long tourneyChips,
			int tourneyBuyIn,
			int tourneyFee,
			int maxSeatsPerUser,
			int levelStructId,
			int prizeStructId,
			String markUpType,
			Vector levelInfo,
			Vector prizeInfo,
            Vector enabledAccountCurrencies,
            String fontName
		) 
	{
		
		this.tableInfoId = tableInfoId;
		this.tableGroupId = tableGroupId;
		this.tableCategoryId = tableCategoryId;
		this.tableTypeId = tableTypeId;
		this.gameCurrencyDetails = gameCurrencyDetails;
		this.minBet = minBet;
		this.maxBet = maxBet;
		this.maxSeats = maxSeats;
		this.minBuyIn = minBuyIn;
		this.maxBuyIn = maxBuyIn;
		this.maxTablesAllowed = maxTablesAllowed;
		this.tableNamePrefix = tableNamePrefix;
		this.tabNumber = tabNumber;
		this.emptyTables = emptyTables;
		this.fontSizeNumber = fontSizeNumber;
		this.isBold = isBold;
		this.isItalic = isItalic;
		this.isUnderline = isUnderline;
		this.color = color;
		this.betTimeoutPeriod = betTimeoutPeriod;
		this.actionTimeoutPeriod = actionTimeoutPeriod;
		this.insuranceTimeoutPeriod = insuranceTimeoutPeriod;
        this.betTimeoutPeriodBuffer = betTimeoutPeriodBuffer;
        this.actionTimeoutPeriodBuffer = actionTimeoutPeriodBuffer;
        this.insuranceTimeoutPeriodBuffer = insuranceTimeoutPeriodBuffer;
		this.tableCategory = tableCategory;
		this.bringInAmount = bringInAmount;
		this.tourneyChips = tourneyChips;
		this.tourneyBuyIn = tourneyBuyIn;
		this.tourneyFee = tourneyFee;
		this.maxSeatsPerUser = maxSeatsPerUser;
		this.levelStructId = levelStructId;
		this.prizeStructId = prizeStructId;
		this.markUpType = markUpType;
		this.levelInfo = levelInfo;
		this.prizeInfo = prizeInfo;
        this.enabledAccountCurrencies = enabledAccountCurrencies;
        this.fontName = fontName;
	}

	/**
	 * Final, so a subclass cannot report a different name; the value is always MESSAGE_NAME.
	 */
	public final String _getMessageName() {
		return MESSAGE_NAME;
	}

	/**
	 * Getters return the stored field unchanged, with no defaults filled in, so unset objects come
	 * back as null and unset numbers as zero.
	 */
	public int getActionTimeoutPeriod() {
		return actionTimeoutPeriod;
	}
	public int getActionTimeoutPeriodBuffer() {
		return actionTimeoutPeriodBuffer;
	}
	public int getBetTimeoutPeriod() {
		return betTimeoutPeriod;
	}
	public int getBetTimeoutPeriodBuffer() {
		return betTimeoutPeriodBuffer;
	}
	public long getBringInAmount() {
		return bringInAmount;
	}
	public String getColor() {
		return color;
	}
	public int getEmptyTables() {
		return emptyTables;
	}
	/**
	 * Returns the stored Vector itself, so a caller that adds or removes elements changes this
	 * message's list; getLevelInfo and getPrizeInfo behave the same way.
	 */
	public Vector getEnabledAccountCurrencies() {
		return enabledAccountCurrencies;
	}
	public String getFontName() {
		return fontName;
	}
	public int getFontSizeNumber() {
		return fontSizeNumber;
	}
	public CurrencyDetails getGameCurrencyDetails() {
		return gameCurrencyDetails;
	}
	public int getInsuranceTimeoutPeriod() {
		return insuranceTimeoutPeriod;
	}
	public int getInsuranceTimeoutPeriodBuffer() {
		return insuranceTimeoutPeriodBuffer;
	}
	public String getIsBold() {
		return isBold;
	}
	public String getIsItalic() {
		return isItalic;
	}
	public String getIsUnderline() {
		return isUnderline;
	}
	public Vector getLevelInfo() {
		return levelInfo;
	}
	public int getLevelStructId() {
		return levelStructId;
	}
	public String getMarkUpType() {
		return markUpType;
	}
	public int getMaxBet() {
		return maxBet;
	}
	public int getMaxBuyIn() {
		return maxBuyIn;
	}
	public int getMaxSeats() {
		return maxSeats;
	}
	public int getMaxSeatsPerUser() {
		return maxSeatsPerUser;
	}
	public int getMaxTablesAllowed() {
		return maxTablesAllowed;
	}
	public int getMinBet() {
		return minBet;
	}
	public int getMinBuyIn() {
		return minBuyIn;
	}
	public Vector getPrizeInfo() {
		return prizeInfo;
	}
	public int getPrizeStructId() {
		return prizeStructId;
	}
	public int getTabNumber() {
		return tabNumber;
	}
	public int getTableCategory() {
		return tableCategory;
	}
	public int getTableCategoryId() {
		return tableCategoryId;
	}
	public int getTableGroupId() {
		return tableGroupId;
	}
	public int getTableInfoId() {
		return tableInfoId;
	}
	public String getTableNamePrefix() {
		return tableNamePrefix;
	}
	public int getTableTypeId() {
		return tableTypeId;
	}
	public int getTourneyBuyIn() {
		return tourneyBuyIn;
	}
	public long getTourneyChips() {
		return tourneyChips;
	}
	public int getTourneyFee() {
		return tourneyFee;
	}
	/**
	 * Each setter replaces one field with no validation, so a message can end up with a timeout
	 * buffer set while its period is still zero.
	 */
	public void setActionTimeoutPeriod(int actionTimeoutPeriod) {
		this.actionTimeoutPeriod = actionTimeoutPeriod;
	}
	public void setActionTimeoutPeriodBuffer(int actionTimeoutPeriodBuffer) {
		this.actionTimeoutPeriodBuffer = actionTimeoutPeriodBuffer;
	}
	public void setBetTimeoutPeriod(int betTimeoutPeriod) {
		this.betTimeoutPeriod = betTimeoutPeriod;
	}
	public void setBetTimeoutPeriodBuffer(int betTimeoutPeriodBuffer) {
		this.betTimeoutPeriodBuffer = betTimeoutPeriodBuffer;
	}
	public void setBringInAmount(long bringInAmount) {
		this.bringInAmount = bringInAmount;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public void setEmptyTables(int emptyTables) {
		this.emptyTables = emptyTables;
	}
	/**
	 * Replaces the reference without copying; null is accepted and later prints as null in
	 * toString.
	 */
	public void setEnabledAccountCurrencies(Vector enabledAccountCurrencies) {
		this.enabledAccountCurrencies = enabledAccountCurrencies;
	}
	public void setFontName(String fontName) {
		this.fontName = fontName;
	}
	public void setFontSizeNumber(int fontSizeNumber) {
		this.fontSizeNumber = fontSizeNumber;
	}
	public void setGameCurrencyDetails(CurrencyDetails gameCurrencyDetails) {
		this.gameCurrencyDetails = gameCurrencyDetails;
	}
	public void setInsuranceTimeoutPeriod(int insuranceTimeoutPeriod) {
		this.insuranceTimeoutPeriod = insuranceTimeoutPeriod;
	}
	public void setInsuranceTimeoutPeriodBuffer(int insuranceTimeoutPeriodBuffer) {
		this.insuranceTimeoutPeriodBuffer = insuranceTimeoutPeriodBuffer;
	}
	public void setIsBold(String isBold) {
		this.isBold = isBold;
	}
	public void setIsItalic(String isItalic) {
		this.isItalic = isItalic;
	}
	public void setIsUnderline(String isUnderline) {
		this.isUnderline = isUnderline;
	}
	public void setLevelInfo(Vector levelInfo) {
		this.levelInfo = levelInfo;
	}
	public void setLevelStructId(int levelStructId) {
		this.levelStructId = levelStructId;
	}
	public void setMarkUpType(String markUpType) {
		this.markUpType = markUpType;
	}
	public void setMaxBet(int maxBet) {
		this.maxBet = maxBet;
	}
	public void setMaxBuyIn(int maxBuyIn) {
		this.maxBuyIn = maxBuyIn;
	}
	public void setMaxSeats(int maxSeats) {
		this.maxSeats = maxSeats;
	}
	public void setMaxSeatsPerUser(int maxSeatsPerUser) {
		this.maxSeatsPerUser = maxSeatsPerUser;
	}
	public void setMaxTablesAllowed(int maxTablesAllowed) {
		this.maxTablesAllowed = maxTablesAllowed;
	}
	public void setMinBet(int minBet) {
		this.minBet = minBet;
	}
	public void setMinBuyIn(int minBuyIn) {
		this.minBuyIn = minBuyIn;
	}
	public void setPrizeInfo(Vector prizeInfo) {
		this.prizeInfo = prizeInfo;
	}
	public void setPrizeStructId(int prizeStructId) {
		this.prizeStructId = prizeStructId;
	}
	public void setTabNumber(int tabNumber) {
		this.tabNumber = tabNumber;
	}
	public void setTableCategory(int tableCategory) {
		this.tableCategory = tableCategory;
	}
	public void setTableCategoryId(int tableCategoryId) {
		this.tableCategoryId = tableCategoryId;
	}
	public void setTableGroupId(int tableGroupId) {
		this.tableGroupId = tableGroupId;
	}
	public void setTableInfoId(int tableInfoId) {
		this.tableInfoId = tableInfoId;
	}
	public void setTableNamePrefix(String tableNamePrefix) {
		this.tableNamePrefix = tableNamePrefix;
	}
	public void setTableTypeId(int tableTypeId) {
		this.tableTypeId = tableTypeId;
	}
	public void setTourneyBuyIn(int tourneyBuyIn) {
		this.tourneyBuyIn = tourneyBuyIn;
	}
	public void setTourneyChips(long tourneyChips) {
		this.tourneyChips = tourneyChips;
	}
	public void setTourneyFee(int tourneyFee) {
		this.tourneyFee = tourneyFee;
	}	

	

	/**
	 * Builds one line from a pipe, a short label and each value, starting with the name and
	 * msgNumber and then following field declaration order. Null objects print as null, and each
	 * Vector prints its elements in square brackets through Vector's own toString. For example,
	 * minBet 10 and maxBet 200 give ...|mB-10|mB-200|...
	 */
	public String toString() {

		String messageDescription;

        // The labels mB, mBI and tC each appear twice: min and max bet, min and max buy-in, and
        // tableCategory and tourneyChips. A reader of the string can tell each pair apart only by
        // its position.
        messageDescription = "|MN-" + MESSAGE_NAME +
                             "|mN-" + this.msgNumber +
                             "|tII-" + this.tableInfoId +
                             "|tGI-" + this.tableGroupId +
                             "|tCI-" + this.tableCategoryId +
                             "|tTI-" + this.tableTypeId +
                             "|gCD-" + this.gameCurrencyDetails +
                             "|mB-" + this.minBet +
                             "|mB-" + this.maxBet +
                             "|mS-" + this.maxSeats +
                             "|mBI-" + this.minBuyIn +
                             "|mBI-" + this.maxBuyIn +
                             "|mTA-" + this.maxTablesAllowed +
                             "|tNP-" + this.tableNamePrefix +
                             "|tN-" + this.tabNumber +
                             "|eT-" + this.emptyTables +
                             "|fSN-" + this.fontSizeNumber +
                             "|iB-" + this.isBold +
                             "|iI-" + this.isItalic +
                             "|iU-" + this.isUnderline +
                             "|c-" + this.color +
                             "|bTP-" + this.betTimeoutPeriod +
                             "|aTP-" + this.actionTimeoutPeriod +
                             "|iTP-" + this.insuranceTimeoutPeriod +
                             "|bTPB-" + this.betTimeoutPeriodBuffer +
                             "|aTPB-" + this.actionTimeoutPeriodBuffer +
                             "|iTPB-" + this.insuranceTimeoutPeriodBuffer +
                             "|tC-" + this.tableCategory +
                             "|bIA-" + this.bringInAmount +
                             "|tC-" + this.tourneyChips +
                             "|tBI-" + this.tourneyBuyIn +
                             "|tF-" + this.tourneyFee +
                             "|mSPU-" + this.maxSeatsPerUser +
                             "|lSI-" + this.levelStructId +
                             "|pSI-" + this.prizeStructId +
                             "|mUT-" + this.markUpType +
                             "|lI-" + this.levelInfo +
                             "|pI-" + this.prizeInfo +
                             "|eAC-" + this.enabledAccountCurrencies +
                             "|fN-" + this.fontName;

		return messageDescription;

    }
}
