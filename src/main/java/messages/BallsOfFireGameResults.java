package messages;

import common.Message;

import java.util.Vector;

/**
 * Holds a list of BallsOfFireGameResult-style entries plus a result type flag; the Vector is not
 * typed.
 */
public class BallsOfFireGameResults extends Message {

    private static final String MESSAGE_NAME = "BallsOfFireGameResults";
    private Vector gameResults;
    /**
     * Plain int; this class puts no limit on its values.
     */
    private int resultType;


	/**
	 * Default constructor
	 */
    public BallsOfFireGameResults() {
    }


    /**
     * Constructor with a message number
     * @param msgNumber : Unique number assigned to the messages
     */
    public BallsOfFireGameResults(int msgNumber, Vector gameResults, int resultType) {
        super(msgNumber);
        this.gameResults = gameResults;
        this.resultType = resultType;
    }


    /**
     * Constructor without a message number
     * @param gameResults
     * @param resultType
     */
    public BallsOfFireGameResults(Vector gameResults, int resultType) {
        // msgNumber is not set here and keeps the default from Message.
        this.gameResults = gameResults;
        this.resultType = resultType;
    }


    /**
     * Returns the name of the request message
     * @return message class name
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }


    /**
     * this method returns the gameResults
     * @return the gameResults
     */
    public Vector getGameResults() {
        return gameResults;
    }

    /**
     * this method returns the resultType
     * @return the resultType
     */
    public int getResultType() {
        return resultType;
    }


    /**
     * this method sets the gameResults
     * @param gameResults the gameResults
     */
    public void setGameResults(Vector gameResults) {
        this.gameResults = gameResults;
    }
    
    
    /**
     * this method sets the resultType
     * @param resultType the resultType
     */
    public void setResultType(int resultType) {
        this.resultType = resultType;
    }


	/**
     * Returns string representation of this class
     * @return string representation
     */
    public String toString(){
        // The gameResults Vector prints each element through that element's own toString.
        String message =  new StringBuffer()
            .append("|MN-").append(MESSAGE_NAME)
            .append("|mN-").append(msgNumber)
            .append("|gR-").append(gameResults)
            .append("|rT-").append(resultType)
            .toString();

        return message;
    }
}
