package messages;

import common.Message;

/**
 * It is Baccarat new game request message.<br>
 */
public class BaccaratNewGameReq extends Message {

    /* message name*/
    private static final String MESSAGE_NAME = "BaccaratNewGameReq";
    // Bet on player.
    private long playerBetAmount;
    // Bet on banker.
    private long bankerBetAmount;
    // Bet on tie.
    private long tieBetAmount;

    /**
     * Default constructor
     */
    public BaccaratNewGameReq() {
    }

    /**
     * Constructor with a message number
     * @param msgNumber : Unique number assigned to the messages
     */
    public BaccaratNewGameReq(int msgNumber, long playerBetAmount, 
        long bankerBetAmount, long tieBetAmount) {
        // Only this constructor forwards msgNumber to Message.
        super(msgNumber);
        this.playerBetAmount = playerBetAmount;
        this.bankerBetAmount = bankerBetAmount;
        this.tieBetAmount = tieBetAmount;
    }

    /**
     * Constructor without a message number
     * @param playerBetAmount :Bet on player.         
     * @param bankerBetAmount :Bet on banker.
     * @param tieBetAmount    :Bet on tie.
     */
    public BaccaratNewGameReq(long playerBetAmount, long bankerBetAmount, 
        long tieBetAmount) {
        // Amounts are stored as they come; nothing here rejects negative or zero bets.
        this.playerBetAmount = playerBetAmount;
        this.bankerBetAmount = bankerBetAmount;
        this.tieBetAmount = tieBetAmount;
    }

    /**
     * Returns the name of the request message
     * @return message class name
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

    /**
     * this method returns the bankerBetAmount
     * @return the bankerBetAmount
     */
    public long getBankerBetAmount() {
        return bankerBetAmount;
    }
    
    /**
     * this method returns the playerBetAmount
     * @return the playerBetAmount
     */
    public long getPlayerBetAmount() {
        return playerBetAmount;
    }
    
    /**
     * this method returns the tieBetAmount
     * @return the tieBetAmount
     */
    public long getTieBetAmount() {
        return tieBetAmount;
    }
    
    /**
     * this method sets the bankerBetAmount
     * @param bankerBetAmount the bankerBetAmount
     */
    public void setBankerBetAmount(long bankerBetAmount) {
        this.bankerBetAmount = bankerBetAmount;
    }
    
    /**
     * this method sets the playerBetAmount
     * @param playerBetAmount the playerBetAmount
     */
    public void setPlayerBetAmount(long playerBetAmount) {
        this.playerBetAmount = playerBetAmount;
    }
    
    /**
     * this method sets the tieBetAmount
     * @param tieBetAmount the tieBetAmount
     */
    public void setTieBetAmount(long tieBetAmount) {
        this.tieBetAmount = tieBetAmount;
    }
    
    /**
     * Returns string representation of this class
     * @return string representation
     */
    public String toString() {
        // Tags pBA, bBA and tBA follow the player, banker and tie order of the constructor
        // arguments.
        String message = new StringBuffer()
            .append("|MN-")
            .append(MESSAGE_NAME)
            .append("|mN-")
            .append(msgNumber)
            .append("|pBA-")
            .append(playerBetAmount)
            .append("|bBA-")
            .append(bankerBetAmount)
            .append("|tBA-")
            .append(tieBetAmount).toString();

        return message;
    }
}
