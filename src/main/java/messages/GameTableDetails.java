package messages;

import common.Message;

/**
 * Message carrying information about a particular game table.
 *
 */
public class GameTableDetails extends Message
{
    /**
     * Fixed name returned by _getMessageName; the method is final, so subclasses cannot change it.
     */
    private static final String MESSAGE_NAME = "GameTableDetails";

    /**
     * Default constructor of the GameTableDetails class
     */
    public GameTableDetails()
    {
        super();
    }

    /**
     * Creates an instance of the GameTableDetails class.
     * @param msgNo message counter
     * @param serverPeerId Server id information for a particular game table.
     * @param tableId Table id information for a particular game table.
     * @param tournamentId Tournament id information for a particular game 
     * table.
     * @param tableTypeId Table type id information for a particular game 
     * table.
     * @param tableName Table name information for a particular game table
     * @param maxNoOfSeats Maximum number of seats information for a 
     * particular game table
     * @param maxBet Maximum bet information for a particular game table
     * @param minBet Minimum bet information for a particular game table
     * @param playerCount Player count information for a particular game table
     * @param watcherCount Watcher count information for a particular game 
     * table
     * @param avgBet Average bet information for a particular game table
     * @param handsPerHour Hands per hour information for a particular game 
     * table
     * @param tableClosed Closed table information for a particular game table
     * @param gameClassName Game class name information for a particular game 
     * table
     * @param tabNumber Tab number information for a particular game table
     * @param tourneyGameStatus Tournament game status information for a 
     * particular game table
     * @param tableCategory Table category information for a particular game 
     * table
     * @param tourneyBuyIn Tournament buy-in information for a particular game
     * table
     * @param gameCurrencyDetails Game currency details information for a 
     * particular game table
     * @param shuttingDown Shutting down status information for a particular 
     * game table
     * @param shutdownType Shutdown type information for a particular game 
     * table
     * @param seatsPerUser Seats per user information for a particular game 
     * table
     * @param gameState Game state information for a particular game table
     */
    public GameTableDetails(int msgNo, String serverPeerId,
            String tableId, String tournamentId,
            String tableTypeId, String tableName,int maxNoOfSeats,
            long maxBet, long minBet, int playerCount, int watcherCount,
            long avgBet, int handsPerHour, boolean tableClosed,
            String gameClassName, String tabNumber, int tourneyGameStatus, 
            int tableCategory, int tourneyBuyIn,
            CurrencyDetails gameCurrencyDetails, boolean shuttingDown, 
            int shutdownType, int seatsPerUser, int gameState)
    {
        // Every argument is copied into its field without validation. For example, minBet may
        // exceed maxBet, or playerCount may exceed maxNoOfSeats, and the values are still stored
        // as given.
        super(msgNo);
        this.serverPeerId = serverPeerId;
        this.tableId = tableId;
        this.tournamentId = tournamentId;
        this.tableTypeId = tableTypeId;
        this.tableName = tableName;
        this.maxNoOfSeats = maxNoOfSeats;
        this.maxBet = maxBet;
        this.minBet = minBet;
        this.playerCount = playerCount;
        this.watcherCount = watcherCount;
        this.avgBet = avgBet;
        this.handsPerHour = handsPerHour;
        this.tableClosed = tableClosed;
        this.gameClassName = gameClassName;
        this.tabNumber = tabNumber;
        this.tourneyGameStatus = tourneyGameStatus;
        this.tableCategory = tableCategory;
        this.tourneyBuyIn = tourneyBuyIn;
        // Keeps the caller's CurrencyDetails reference, so later changes to that object show
        // through this message.
        this.gameCurrencyDetails = gameCurrencyDetails;
        this.shuttingDown = shuttingDown;
        this.shutdownType = shutdownType;
        this.seatsPerUser = seatsPerUser;
        this.gameState = gameState;
    }

    /**
     * Creates an instance of the GameTableDetails class without a message 
     * counter
     * @param serverPeerId Server id information for a particular game table.
     * @param tableId Table id information for a particular game table.
     * @param tournamentId Tournament id information for a particular game 
     * table.
     * @param tableTypeId Table type id information for a particular game 
     * table.
     * @param tableName Table name information for a particular game table
     * @param maxNoOfSeats Maximum number of seats information for a 
     * particular game table
     * @param maxBet Maximum bet information for a particular game table
     * @param minBet Minimum bet information for a particular game table
     * @param playerCount Player count information for a particular game table
     * @param watcherCount Watcher count information for a particular game 
     * table
     * @param avgBet Average bet information for a particular game table
     * @param handsPerHour Hands per hour information for a particular game 
     * table
     * @param tableClosed Closed table information for a particular game table
     * @param gameClassName Game class name information for a particular game 
     * table
     * @param tabNumber Tab number information for a particular game table
     * @param tourneyGameStatus Tournament game status information for a 
     * particular game table
     * @param tableCategory Table category information for a particular game 
     * table
     * @param tourneyBuyIn Tournament buy-in information for a particular game
     * table
     * @param gameCurrencyDetails Game currency details information for a 
     * particular game table
     * @param shuttingDown Shutting down status information for a particular 
     * game table
     * @param shutdownType Shutdown type information for a particular game 
     * table
     * @param seatsPerUser Seats per user information for a particular game 
     * table
     * @param gameState Game state information for a particular game table
     */
    public GameTableDetails(String serverPeerId,
            String tableId, String tournamentId,
            String tableTypeId, String tableName, int maxNoOfSeats, 
            long maxBet, long minBet, int playerCount, int watcherCount, 
            long avgBet, int handsPerHour, boolean tableClosed,
            String gameClassName, String tabNumber, int tourneyGameStatus,
            int tableCategory, int tourneyBuyIn,
            CurrencyDetails gameCurrencyDetails, boolean shuttingDown, 
            int shutdownType, int seatsPerUser, int gameState)
    {
        // Leaves the message counter to whatever the no-argument Message constructor sets. All
        // other fields are assigned exactly as in the counted constructor.
        super();
        this.serverPeerId = serverPeerId;
        this.tableId = tableId;
        this.tournamentId = tournamentId;
        this.tableTypeId = tableTypeId;
        this.tableName = tableName;
        this.maxNoOfSeats = maxNoOfSeats;
        this.maxBet = maxBet;
        this.minBet = minBet;
        this.playerCount = playerCount;
        this.watcherCount = watcherCount;
        this.avgBet = avgBet;
        this.handsPerHour = handsPerHour;
        this.tableClosed = tableClosed;
        this.gameClassName = gameClassName;
        this.tabNumber = tabNumber;
        this.tourneyGameStatus = tourneyGameStatus;
        this.tableCategory = tableCategory;
        this.tourneyBuyIn = tourneyBuyIn;
        this.gameCurrencyDetails = gameCurrencyDetails;
        this.shuttingDown = shuttingDown;
        this.shutdownType = shutdownType;
        this.seatsPerUser = seatsPerUser;
        this.gameState = gameState;
    }

    /**
     * @return Returns the name of this message
     */
    @Override
    public final String _getMessageName()
    {
        return MESSAGE_NAME;
    }

    /**
     * Writes pipe-separated key-value pairs in declaration order. Several keys repeat: "tI" for
     * tableId and tournamentId, "mB" for maxBet and minBet, "tN" for tableName and tabNumber, and
     * "tC" for tableClosed and tableCategory. Only the position of a pair tells which field it
     * holds, so reordering these appends changes how the output reads.
     */
    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("|MN-" + _getMessageName());
        sb.append("|mN-" + msgNumber);
        sb.append("|sPI-" + serverPeerId);
        sb.append("|tI-" + tableId);
        // Same key as tableId above; this second "tI" is tournamentId.
        sb.append("|tI-" + tournamentId);
        sb.append("|tTI-" + tableTypeId);
        sb.append("|tN-" + tableName);
        sb.append("|mNOS-" + maxNoOfSeats);
        sb.append("|mB-" + maxBet);
        // Same key as maxBet above; this second "mB" is minBet.
        sb.append("|mB-" + minBet);
        sb.append("|pC-" + playerCount);
        sb.append("|wC-" + watcherCount);
        sb.append("|aB-" + avgBet);
        sb.append("|hPH-" + handsPerHour);
        sb.append("|tC-" + tableClosed);
        sb.append("|gCN-" + gameClassName);
        // Same key as tableName above; this second "tN" is tabNumber.
        sb.append("|tN-" + tabNumber);
        sb.append("|tGS-" + tourneyGameStatus);
        // Same key as tableClosed above; this second "tC" is tableCategory.
        sb.append("|tC-" + tableCategory);
        sb.append("|tBI-" + tourneyBuyIn);
        // Relies on CurrencyDetails.toString. A null value prints as "null".
        sb.append("|gCD-" + gameCurrencyDetails);
        sb.append("|sD-" + shuttingDown);
        sb.append("|sT-" + shutdownType);
        sb.append("|sPU-" + seatsPerUser);
        sb.append("|gS-" + gameState);
        return sb.toString();
    }

    /**
     * Set Average bet information for a particular game table.
     * @param avgBet long avgBet
     */
    public void setAvgBet(long avgBet)
    {
        this.avgBet = avgBet;
    }

    /**
     * @return Returns the Average bet information for a particular game table.
     */
    public long getAvgBet()
    {
        return avgBet;
    }

    /**
     *  Sets the Game class name information for a particular game table.
     * @param gameClassName game class name
     */
    public void setGameClassName(String gameClassName)
    {
        this.gameClassName = gameClassName;
    }

    /**
     * @return Returns the Game class name information for a particular game
     * table.
     */
    public String getGameClassName()
    {
        return gameClassName;
    }

    /**
     * Sets the Game currency details information for a particular game table.
     * @param gameCurrencyDetails game currency details
     */
    public void setGameCurrencyDetails(CurrencyDetails gameCurrencyDetails)
    {
        this.gameCurrencyDetails = gameCurrencyDetails;
    }

    /**
     * @return Returns the Game currency details information for a particular
     * game table.
     */
    public CurrencyDetails getGameCurrencyDetails()
    {
        return gameCurrencyDetails;
    }

    /**
     * Sets the Game state information for a particular game table.
     * @param gameState game state
     */
    public void setGameState(int gameState)
    {
        this.gameState = gameState;
    }

    /**
     * @return Returns the Game state information for a particular game table.
     */
    public int getGameState()
    {
        return gameState;
    }

    /**
     * Sets the Hands per hour information for a particular game table.
     * @param handsPerHour hands per hour
     */
    public void setHandsPerHour(int handsPerHour)
    {
        this.handsPerHour = handsPerHour;
    }

    /**
     * @return Returns the Hands per hour information for a particular game 
     * table.
     */
    public int getHandsPerHour()
    {
        return handsPerHour;
    }

    /**
     * Sets the Maximum bet information for a particular game table.
     * @param maxBet maximum bet
     */
    public void setMaxBet(long maxBet)
    {
        this.maxBet = maxBet;
    }

    /**
     * @return Returns the Maximum bet information for a particular game table.
     */
    public long getMaxBet()
    {
        return maxBet;
    }

    /**
     * Sets the Maximum number of seats information for a particular game 
     * table.
     * @param maxNoOfSeats maximum number of seats
     */
    public void setMaxNoOfSeats(int maxNoOfSeats)
    {
        this.maxNoOfSeats = maxNoOfSeats;
    }

    /**
     * @return Returns the Maximum number of seats information for a 
     * particular game table.
     */
    public int getMaxNoOfSeats()
    {
        return maxNoOfSeats;
    }

    /**
     * Sets the Minimum bet information for a particular game table.
     * @param minBet minimum bet
     */
    public void setMinBet(long minBet)
    {
        this.minBet = minBet;
    }

    /**
     * @return Returns the Minimum bet information for a particular game table.
     */
    public long getMinBet()
    {
        return minBet;
    }

    /**
     * Sets the Player count information for a particular game table.
     * @param playerCount player count
     */
    public void setPlayerCount(int playerCount)
    {
        this.playerCount = playerCount;
    }

    /**
     * @return Returns the Player count information for a particular game table.
     */
    public int getPlayerCount()
    {
        return playerCount;
    }

    /**
     * Sets the Seats per user information for a particular game table.
     * @param seatsPerUser seats per user
     */
    public void setSeatsPerUser(int seatsPerUser)
    {
        this.seatsPerUser = seatsPerUser;
    }

    /**
     * @return Returns the Seats per user information for a particular game 
     * table.
     */
    public int getSeatsPerUser()
    {
        return seatsPerUser;
    }

    /**
     * Sets the Server id information for a particular game table.
     * @param serverPeerId server peer id
     */
    public void setServerPeerId(String serverPeerId)
    {
        this.serverPeerId = serverPeerId;
    }

    /**
     * @return Returns the Server id information for a particular game table.
     */
    public String getServerPeerId()
    {
        return serverPeerId;
    }

    /**
     * Sets the Shutdown type information for a particular game table.
     * @param shutdownType shutdown type
     */
    public void setShutdownType(int shutdownType)
    {
        this.shutdownType = shutdownType;
    }

    /**
     * @return Returns the Shutdown type information for a particular game 
     * table.
     */
    public int getShutdownType()
    {
        return shutdownType;
    }

    /**
     * Sets the Shutting down status information for a particular game table.
     * @param shuttingDown shutting down status
     */
    public void setShuttingDown(boolean shuttingDown)
    {
        this.shuttingDown = shuttingDown;
    }

    /**
     * @return Returns the Shutting down status information for a particular 
     * game table.
     */
    public boolean getShuttingDown()
    {
        return shuttingDown;
    }

    /**
     * Sets the Tab number information for a particular game table.
     * @param tabNumber tab number
     */
    public void setTabNumber(String tabNumber)
    {
        this.tabNumber = tabNumber;
    }

    /**
     * @return Returns the Tab number information for a particular game table.
     */
    public String getTabNumber()
    {
        return tabNumber;
    }

    /**
     * Sets the Table category information for a particular game table.
     * @param tableCategory table category
     */
    public void setTableCategory(int tableCategory)
    {
        this.tableCategory = tableCategory;
    }

    /**
     * @return Returns the Table category information for a particular game 
     * table.
     */
    public int getTableCategory()
    {
        return tableCategory;
    }

    /**
     * Sets the Closed table information for a particular game table.
     * @param tableClosed closed table status
     */
    public void setTableClosed(boolean tableClosed)
    {
        this.tableClosed = tableClosed;
    }

    /**
     * @return Returns the Closed table information for a particular game 
     * table.
     */
    public boolean getTableClosed()
    {
        return tableClosed;
    }

    /**
     * Sets the Table id information for a particular game table.
     * @param tableId table id
     */
    public void setTableId(String tableId)
    {
        this.tableId = tableId;
    }

    /**
     * @return Returns the Table id information for a particular game table.
     */
    public String getTableId()
    {
        return tableId;
    }

    /**
     * Sets the Table name information for a particular game table.
     * @param tableName table name
     */
    public void setTableName(String tableName)
    {
        this.tableName = tableName;
    }

    /**
     * @return Returns the Table name information for a particular game table.
     */
    public String getTableName()
    {
        return tableName;
    }

    /**
     * Sets the Table type id information for a particular game table.
     * @param tableTypeId table type id
     */
    public void setTableTypeId(String tableTypeId)
    {
        this.tableTypeId = tableTypeId;
    }

    /**
     * @return Returns the Table type id information for a particular game 
     * table.
     */
    public String getTableTypeId()
    {
        return tableTypeId;
    }

    /**
     * Sets the Tournament id information for a particular game table.
     * @param tournamentId tournament id
     */
    public void setTournamentId(String tournamentId)
    {
        this.tournamentId = tournamentId;
    }

    /**
     * @return Returns the Tournament id information for a particular game 
     * table.
     */
    public String getTournamentId()
    {
        return tournamentId;
    }

    /**
     * Sets the Tournament buy-in information for a particular game table.
     * @param tourneyBuyIn tournament buy-in
     */
    public void setTourneyBuyIn(int tourneyBuyIn)
    {
        this.tourneyBuyIn = tourneyBuyIn;
    }

    /**
     * @return Returns the Tournament buy-in information for a particular game 
     * table.
     */
    public int getTourneyBuyIn()
    {
        return tourneyBuyIn;
    }

    /**
     * Sets the Tournament game status information for a particular game table.
     * @param tourneyGameStatus tournament game status
     */
    public void setTourneyGameStatus(int tourneyGameStatus)
    {
        this.tourneyGameStatus = tourneyGameStatus;
    }

    /**
     * @return Returns the Tournament game status information for a particular 
     * game table.
     */
    public int getTourneyGameStatus()
    {
        return tourneyGameStatus;
    }

    /**
     * Sets the Watcher count information for a particular game table.
     * @param watcherCount watcher count
     */
    public void setWatcherCount(int watcherCount)
    {
        this.watcherCount = watcherCount;
    }

    /**
     * @return Returns the Watcher count information for a particular game 
     * table.
     */
    public int getWatcherCount()
    {
        return watcherCount;
    }

    /**
     * String fields default to null and numeric fields default to zero when the no-argument
     * constructor is used and no setter is called.
     */
    private String serverPeerId;
    private String tableId;
    private String tournamentId;
    private String tableTypeId;
    private String tableName;
    /**
     * The seat and player counts are ints, while the bet amounts are longs.
     */
    private int maxNoOfSeats;
    private long maxBet;
    private long minBet;
    private int playerCount;
    private int watcherCount;
    private long avgBet;
    private int handsPerHour;
    private boolean tableClosed;
    private String gameClassName;
    private String tabNumber;
    private int tourneyGameStatus;
    private int tableCategory;
    private int tourneyBuyIn;
    private CurrencyDetails gameCurrencyDetails;
    private boolean shuttingDown;
    private int shutdownType;
    private int seatsPerUser;
    private int gameState;
}
