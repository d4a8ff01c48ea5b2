/*
 * Names one game by three strings (game name, product and channel), sent as a Message with
 * getters, setters and a tagged toString.
 */
package messages;

import common.Message;

public class UnfinishedBFSGames extends Message
{

	private static final String MESSAGE_NAME = "UnfinishedBFSGames";

	public UnfinishedBFSGames(int msgNumber, String gameName, String product, String channel)
	{
		super(msgNumber);
		this.gameName = gameName;
		this.product = product;
		this.channel = channel;
	}

	/**
	 * This constructor skips msgNumber, unlike the first constructor, which hands it to Message.
	 */
	public UnfinishedBFSGames(String gameName, String product, String channel)
	{
		this.gameName = gameName;
		this.product = product;
		this.channel = channel;
	}

	/**
	 * All three strings stay null until they are set, and toString then prints each of them as
	 * null.
	 */
	public UnfinishedBFSGames()
	{
		super();
	}

	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	public String getChannel()
	{
		return channel;
	}

	public String getGameName()
	{
		return gameName;
	}

	public String getProduct()
	{
		return product;
	}

	public void setChannel(String channel)
	{
		this.channel = channel;
	}

	public void setGameName(String gameName)
	{
		this.gameName = gameName;
	}

	public void setProduct(String product)
	{
		this.product = product;
	}

	/**
	 * The tags follow the order gN, p, c, which matches the constructors' parameter order.
	 */
	public String toString()
	{
		return (new StringBuffer()).append("|MN-").append(MESSAGE_NAME).append("|mN-").append(msgNumber).append("|gN-").append(gameName).append("|p-").append(product).append("|c-").append(channel).toString();
	}

	private String gameName;
	private String product;
	private String channel;
}
