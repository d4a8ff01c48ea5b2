/*
 * Holds the fields of one PlayerTrnyRegValidityRes message. These are grpId and trnyId, a
 * responseId, FX rate details, two CurrencyAmount balances, a real-money flag, domain and port,
 * trnyName, buy-in, fee and mark-up type, game properties and an open-ended attribute table. An
 * instance is either built empty and filled through the setters, or built in one step by one of
 * two full constructors that differ only in whether a message number goes to Message. Apart from
 * the name lookup and the toString dump, no method computes or checks anything: each getter
 * returns exactly what was stored.
 */
package messages;

import common.Message;
import common.StringEx;
import common.messages.CurrencyAmount;
import common.messages.FXRateDetails;

import java.util.Hashtable;

public class PlayerTrnyRegValidityRes extends Message
{
	/**
	 * Returned by _getMessageName and written as the first tag of toString; it equals the simple
	 * class name.
	 */
	private static final String MESSAGE_NAME = "PlayerTrnyRegValidityRes";

	//group id which is used for grp based registeration
	private long grpId;

	
	private long trnyId;
	
	private int responseId;

	private FXRateDetails fxRateDetails;
	
	private StringEx messageToShow;

    private CurrencyAmount requestedModeAccountCurrencyBalance;
    
    private CurrencyAmount requestedModeGameCurrencyBalance;
    
    private boolean isRealMoney;

    private int domain;

    private int port;
    
    private StringEx trnyName;
    
    /**
     * Kept as a raw long together with trnyFee; no unit or currency is applied, and this class
     * never adds the two together.
     */
    private long trnyBuyIn;
    
    private long trnyFee;
    
    private String markUpType;
    
    private TrnyGameProps gameProps;
    
    /**
     * Raw Hashtable with no declared key or value types, so readers must cast entries themselves;
     * Hashtable rejects null keys and null values, so every entry put in it must be non-null.
     */
    private Hashtable extendedAttributes;
	
	/**
	 * Leaves every field at its Java default (0, false or null) and relies on Message's
	 * no-argument constructor; callers then fill fields through the setters.
	 */
	public PlayerTrnyRegValidityRes()
	{
	}
	
	public PlayerTrnyRegValidityRes(int messageNumber, long grpId, long trnyId, int responseId, FXRateDetails fxRateDetails,
			StringEx messageToShow, CurrencyAmount requestedModeAccountCurrencyBalance, CurrencyAmount requestedModeGameCurrencyBalance,
			boolean isRealMoney, int domain, int port, StringEx trnyName, long trnyBuyIn, long trnyFee, String markUpType, TrnyGameProps gameProps, Hashtable extendedAttributes)
	{
		// Passing messageNumber to Message is the only thing this constructor does that the one
		// below does not.
		super(messageNumber);
		this.grpId = grpId;
		this.trnyId = trnyId;
		this.responseId = responseId;
		// Object arguments are stored by reference, not copied, so later changes to the passed
		// FXRateDetails, StringEx, CurrencyAmount, TrnyGameProps or Hashtable show through this
		// message.
		this.fxRateDetails = fxRateDetails;
		this.messageToShow = messageToShow;
		this.requestedModeAccountCurrencyBalance = requestedModeAccountCurrencyBalance;
		this.requestedModeGameCurrencyBalance = requestedModeGameCurrencyBalance;
	    this.isRealMoney = isRealMoney;
	    this.domain = domain;
	    this.port = port;
	    this.trnyName = trnyName;
	    this.trnyBuyIn = trnyBuyIn;
	    this.trnyFee = trnyFee;
	    this.markUpType = markUpType;
	    this.gameProps = gameProps;
	    this.extendedAttributes = extendedAttributes;
	}
	
	/**
	 * Assigns the same fields as the constructor above, but without a message number, so Message's
	 * no-argument constructor runs implicitly.
	 */
	public PlayerTrnyRegValidityRes(long grpId, long trnyId, int responseId, FXRateDetails fxRateDetails, StringEx messageToShow, CurrencyAmount requestedModeAccountCurrencyBalance, CurrencyAmount requestedModeGameCurrencyBalance,
			boolean isRealMoney, int domain, int port, StringEx trnyName, long trnyBuyIn, long trnyFee, String markUpType, TrnyGameProps gameProps, Hashtable extendedAttributes)
	{
		this.grpId = grpId;
		this.trnyId = trnyId;
		this.responseId = responseId;
		this.fxRateDetails = fxRateDetails;
		this.messageToShow = messageToShow;
		this.requestedModeAccountCurrencyBalance = requestedModeAccountCurrencyBalance;
		this.requestedModeGameCurrencyBalance = requestedModeGameCurrencyBalance;
	    this.isRealMoney = isRealMoney;
	    this.domain = domain;
	    this.port = port;
	    this.trnyName = trnyName;
	    this.trnyBuyIn = trnyBuyIn;
	    this.trnyFee = trnyFee;
	    this.markUpType = markUpType;	    
	    this.gameProps = gameProps;
	    this.extendedAttributes = extendedAttributes;	    
	}
	
	/**
	 * Declared final, so no subclass can report a different name.
	 */
	@Override
	public final String _getMessageName()
	{
		return MESSAGE_NAME;
	}

	
	public int getDomain()
	{
		return domain;
	}

	/**
	 * Returns the stored table itself, so a caller that edits it changes this message's contents.
	 */
	public Hashtable getExtendedAttributes()
	{
		return extendedAttributes;
	}

	
	public FXRateDetails getFxRateDetails()
	{
		return fxRateDetails;
	}

	public TrnyGameProps getGameProps()
	{
		return gameProps;
	}

	
	public long getGrpId()
	{
		return grpId;
	}

	
	/**
	 * The accessor pair is getIsRealMoney and setIsRealMoney, following the field name rather than
	 * the isX form used for booleans.
	 */
	public boolean getIsRealMoney()
	{
		return isRealMoney;
	}

	public String getMarkUpType()
	{
		return markUpType;
	}
	  
	public StringEx getMessageToShow()
	{
		return messageToShow;
	}

	
	public int getPort()
	{
		return port;
	}

	public CurrencyAmount getRequestedModeAccountCurrencyBalance()
	{
		return requestedModeAccountCurrencyBalance;
	}

	public CurrencyAmount getRequestedModeGameCurrencyBalance()
	{
		return requestedModeGameCurrencyBalance;
	}

	public int getResponseId()
	{
		return responseId;
	}

	
	public long getTrnyBuyIn()
	{
		return trnyBuyIn;
	}

	public long getTrnyFee()
	{
		return trnyFee;
	}

	
	
	public long getTrnyId()
	{
		return trnyId;
	}

	
	public StringEx getTrnyName()
	{
		return trnyName;
	}

	public void setDomain(int domain)
	{
		this.domain = domain;
	}
	
	public void setExtendedAttributes(Hashtable extendedAttributes)
	{
		this.extendedAttributes = extendedAttributes;
	}

	
	public void setFxRateDetails(FXRateDetails fxRateDetails)
	{
		this.fxRateDetails = fxRateDetails;
	}
	
	public void setGameProps(TrnyGameProps gameProps)
	{
		this.gameProps = gameProps;
	}

	public void setGrpId(long grpId)
	{
		this.grpId = grpId;
	}

	public void setIsRealMoney(boolean isRealMoney)
	{
		this.isRealMoney = isRealMoney;
	}

	public void setMarkUpType(String markUpType)
	{
		this.markUpType = markUpType;
	}
	
	public void setMessageToShow(StringEx messageToShow)
	{
		this.messageToShow = messageToShow;
	}

	public void setPort(int port)
	{
		this.port = port;
	}

	public void setRequestedModeAccountCurrencyBalance(CurrencyAmount requestedModeAccountCurrencyBalance)
	{
		this.requestedModeAccountCurrencyBalance = requestedModeAccountCurrencyBalance;
	}

	public void setRequestedModeGameCurrencyBalance(CurrencyAmount requestedModeGameCurrencyBalance)
	{
		this.requestedModeGameCurrencyBalance = requestedModeGameCurrencyBalance;
	}

	public void setResponseId(int responseId)
	{
		this.responseId = responseId;
	}

	public void setTrnyBuyIn(long trnyBuyIn)
	{
		this.trnyBuyIn = trnyBuyIn;
	}

	public void setTrnyFee(long trnyFee)
	{
		this.trnyFee = trnyFee;
	}

	public void setTrnyId(long trnyId)
	{
		this.trnyId = trnyId;
	}

	public void setTrnyName(StringEx trnyName)
	{
		this.trnyName = trnyName;
	}
	
	/**
	 * Builds a pipe-separated dump in which each value follows a short tag ending in '-', in field
	 * order, with msgNumber inherited from Message printed second. Null object fields print as the
	 * text null, and the Hashtable prints through its own toString, for example {k=v}. With
	 * trnyBuyIn 1000 and trnyFee 100 the dump contains |tBI-1000|tF-100.
	 */
	@Override
	public String toString()
	{
		StringBuffer a_StringBuffer = new StringBuffer();
		
		a_StringBuffer.append("|MN-").append(MESSAGE_NAME)
		.append("|mN-").append(msgNumber)
		.append("|gI-").append(grpId)
		.append("|tI-").append(trnyId)
		.append("|rI-").append(responseId)
		.append("|fRD-").append(fxRateDetails)
		.append("|mTS-").append(messageToShow)
		.append("|rMACB-").append(requestedModeAccountCurrencyBalance)
        .append("|rMGCB-").append(requestedModeGameCurrencyBalance)
        .append("|iRM-").append(isRealMoney)
        .append("|d-").append(domain)
        .append("|p-").append(port)
        .append("|tN-").append(trnyName)
        .append("|tBI-").append(trnyBuyIn)
        .append("|tF-").append(trnyFee)
        .append("|mUT-").append(markUpType)
        .append("|gP-").append(gameProps)
        .append("|eA-").append(extendedAttributes);
		
		return a_StringBuffer.toString();
	}
}
