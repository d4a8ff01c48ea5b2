package messages;

import common.Message;

import java.util.Vector;

/**
 * Result of one game: the draw, the stake, the selections and the win amount.
 */
public class BallsOfFireGameResult extends Message {

	private static final String MESSAGE_NAME = "BallsOfFireGameResult";
	private long drawId;
	private Vector drawnBalls;
	/**
	 * Money values are long, with no scale applied in this class.
	 */
	private long stake;
	private int gameId;
	private Vector gameResultSelection;
	private int status;
	private Vector gameResult;
	private long winAmount;

	/**
	 * Default constructor
	 */
    public BallsOfFireGameResult() {
    }

    /**
     * Constructor with a message number
     * @param msgNumber : Unique number assigned to the messages
     */
    public BallsOfFireGameResult(int msgNumber, long drawId, Vector drawnBalls, long stake, int gameId, Vector gameResultSelection, int status, Vector gameResult, long winAmount) {
        // Only this constructor passes msgNumber on; the Vectors are stored by reference.
        super(msgNumber);
	    this.drawId = drawId;
	    this.drawnBalls = drawnBalls;
	    this.stake = stake;
	    this.gameId = gameId;
	    this.gameResultSelection = gameResultSelection;
	    this.status = status;
	    this.gameResult = gameResult; 
	    this.winAmount = winAmount;

    }

    /**
     * Constructor without a message number
     * @param drawId 
     * @param drawnBalls
     * @param stake
     * @param gameId
     * @param gameResultSelection
     * @param status
     * @param gameResult
     * @param winAmount
     */
    public BallsOfFireGameResult(long drawId, Vector drawnBalls, long stake, int gameId, Vector gameResultSelection, int status, Vector gameResult, long winAmount) {
    	this.drawId = drawId;
    	this.drawnBalls = drawnBalls;
    	this.stake = stake;
    	this.gameId = gameId;
    	this.gameResultSelection = gameResultSelection;
    	this.status = status;
    	this.gameResult = gameResult;
    	this.winAmount = winAmount;
    }

    /**
     * Returns the name of the request message
     * @return message class name
     */
    public final String _getMessageName() {
        return MESSAGE_NAME;
    }

	/**
	 * @return the drawId
	 */
	public long getDrawId() {
		return drawId;
	}

	/**
	 * @return the drawnBalls
	 */
	public Vector getDrawnBalls() {
		return drawnBalls;
	}

	/**
	 * @return the gameId
	 */
	public int getGameId() {
		return gameId;
	}

	/**
	 * @return the gameResult
	 */
	public Vector getGameResult() {
		return gameResult;
	}

	/**
	 * @return the gameResultSelection
	 */
	public Vector getGameResultSelection() {
		return gameResultSelection;
	}

	/**
	 * @return the stake
	 */
	public long getStake() {
		return stake;
	}

	/**
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @return the winAmount
	 */
	public long getWinAmount() {
		return winAmount;
	}

	/**
	 * @param drawId the drawId to set
	 */
	public void setDrawId(long drawId) {
		this.drawId = drawId;
	}

	/**
	 * @param drawnBalls the drawnBalls to set
	 */
	public void setDrawnBalls(Vector drawnBalls) {
		this.drawnBalls = drawnBalls;
	}

	/**
	 * @param gameId the gameId to set
	 */
	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	/**
	 * @param gameResult the gameResult to set
	 */
	public void setGameResult(Vector gameResult) {
		this.gameResult = gameResult;
	}

	/**
	 * @param gameResultSelection the gameResultSelection to set
	 */
	public void setGameResultSelection(Vector gameResultSelection) {
		this.gameResultSelection = gameResultSelection;
	}

	/**
	 * @param stake the stake to set
	 */
	public void setStake(long stake) {
		this.stake = stake;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * @param winAmount the winAmount to set
	 */
	public void setWinAmount(long winAmount) {
		this.winAmount = winAmount;
	}

	/**
     * Returns string representation of this class
     * @return string representation
     */
    public String toString(){
        // The tag "s-" is used for both stake and status, so the two are told apart only by their
        // position in the output.
        String message =  new StringBuffer()
            .append("|MN-").append(MESSAGE_NAME)
            .append("|mN-").append(msgNumber)
            .append("|dI-").append(drawId)
            .append("|dB-").append(drawnBalls)
            .append("|s-").append(stake)
            .append("|gI-").append(gameId)
            .append("|gRS-").append(gameResultSelection)
            .append("|s-").append(status)
            .append("|gR-").append(gameResult)
            .append("|wA-").append(winAmount)
            .toString();
        return message;
    }

}
