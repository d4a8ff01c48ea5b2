package eldeLia;
import common.PGMessageFactory;
import common.interfaces.IMessageInputStream;
import common.interfaces.IMessageOutputStream;
import common.messages.CurrencyAmount;
import common.messages.FXRateDetails;

import java.io.IOException;
import messages.CurrencyDetails;
import messages.PositionalParameters;
import messages.TopTrumpsNewGameReq;
import messages.TopTrumpsOddData;
import messages.TopTrumpsOddsData;
import messages.TotalTourneyPrizeInfo;
import messages.TourneyLevelInfo;
import messages.TourneyRankInfo;
import messages.TourneyRankStatus;
import messages.TourneyResult;
import messages.TrnyDetailsForDisplay;
import messages.TrnyErrorResponse;
import messages.TrnyGameProps;
import messages.TrnyGamePropsToGame;
import messages.TrnyLevelInfo;
import messages.TrnyParticipantLobbyData;
import messages.TrnyPoolDetails;
import messages.TrnyPostInitializationReq;
import messages.TrnyPrizeInfo;
import messages.TrnyRankInfo;
import messages.TypedPickActionReq;
import messages.UnfSlotBetInfo;
import messages.UnfinishedBFSGames;
import messages.UnfinishedGameInfo;
import messages.UserLocationStatus;
import messages.VPBetInfo;
import messages.VPCollectReq;
import messages.VPDoubleReq;
import messages.VPNewGameReq;
import messages.VendorGameInit;
import messages.VideoPokerNewGameReq;
import messages.WinningLine;

/**
 * Message serializer for casino messages. This class exposes a simple write and read
 * function per message type.
 */
public class CasinoMessageSerializer extends PGMessageFactory{

    /**
     * Writes an UnfinishedGameInfo field by field. The order here is the wire format, so it must
     * match read(IMessageInputStream, UnfinishedGameInfo) step for step, and the "//n" markers
     * count fields in groups of five so the two can be compared. A field added, removed or moved
     * here must change the reader in the same place, or every later field is decoded from the
     * wrong bytes.
     */
    public void write (IMessageOutputStream out, UnfinishedGameInfo object)
            throws IOException {

    	out.put(object.getMsgNumber());
    	// Nested objects go through the factory's put(value, out) rather than out.put. The reader
    	// pairs each of these with getInternalObject and a cast, so the nested value must stay an
    	// FXRateDetails here.
    	put(object.getFXRateDetails(), out);
    	out.put(object.getBalanceType());
    	out.put(object.getDefaultBetIndex());
    	// The attribute table is written by the factory helper, and the reader takes it back with
    	// getHashtable, so the two helpers must stay paired.
    	put(object.getExtendedAttributes(), out);
    	//5
    	put(object.getGameCurrencyDetails(), out);
    	out.put(object.getGameName());
    	out.put(object.getGamePeerId());
    	out.put(object.getGameSequenceId());
    	out.put(object.getGameType());
    	//10
    	out.put(object.getHasUnfinishedGame());
    	// Unlike its neighbours, this flag is read back with getInt, so the getter's type decides
    	// its width on the wire and must stay an int.
    	out.put(object.getIsMultiPlayer());
    	out.put(object.getIsReal());
    	out.put(object.getIsTrnyGame());
    	out.put(object.getIsTrnyOver());
    	//15
    	put(object.getMaxBet(), out);
    	put(object.getMaxSideBet(), out);
    	put(object.getMinBet(), out);
    	put(object.getMinSideBet(), out);
    	put(object.getPositionalParameters(), out);
    	//20
    	put(object.getPostGameInitResponse(), out);
    	out.put(object.getServerId());
    	put(object.getTableBalance(), out);
    	out.put(object.getTrnyGrpId());
    	out.put(object.getTrnyId());
    	//25
    	out.put(object.getIsBonusSpinGame());
    	out.put(object.getUserBonusSpinId());

	}

	/**
	 * The reader takes betPerLine and tableBalance as longs and linesSelected as an int, so the
	 * getter types must keep those widths.
	 */
	public void write (IMessageOutputStream out, UnfSlotBetInfo object)
			throws IOException {

	     out.put(object.getMsgNumber());
		 out.put(object.getBetPerLine());
		 out.put(object.getLinesSelected());
		 out.put(object.getTableBalance());

	}

	/**
	 * Unlike the other messages, this one writes no message number first. It begins straight with
	 * the game name, and its reader starts the same way, so it must not gain a getMsgNumber on one
	 * side only.
	 */
	public void write (IMessageOutputStream out, UnfinishedBFSGames object)
			throws IOException {

		out.put(object.getGameName());
		out.put(object.getProduct());
		out.put(object.getChannel());

	}

	/**
	 * The reader takes the location status with getByte, so getLocationStatus must write exactly
	 * one byte.
	 */
	public void write (IMessageOutputStream out, UserLocationStatus object)
			throws IOException {

        out.put(object.getMsgNumber());
        out.put(object.getLocationStatus());
    }

	/**
	 * The launch URL goes out as a plain string and the attributes through the factory table
	 * helper, matching getString and getHashtable in the reader.
	 */
	public void write (IMessageOutputStream out, VendorGameInit object)
			throws IOException {
	    out.put(object.getMsgNumber());
	    out.put(object.getGameLaunchURL());
	    put(object.getExtendedAttributes(), out);
	}

    /**
     * The bet info is written as a nested object, and the reader casts it back to VPBetInfo
     * through getInternalObject.
     */
    public void write (IMessageOutputStream out, VideoPokerNewGameReq object)
            throws IOException {

	     out.put(object.getMsgNumber());
         put(object.getVpBetInfo(), out);

	}

	public void write (IMessageOutputStream out, VPBetInfo object)
			throws IOException {

		out.put(object.getMsgNumber());
		out.put(object.getCoinValue());
		out.put(object.getNumOfCoins());
	    out.put(object.getTableBalance());
	}

	/**
	 * Collect and double requests carry nothing but their message number, on both the write and
	 * the read side.
	 */
	public void write (IMessageOutputStream out, VPCollectReq object)
			throws IOException {

	     out.put(object.getMsgNumber());

	}

	public void write (IMessageOutputStream out, VPDoubleReq object)
			throws IOException {

	    out.put(object.getMsgNumber());

	}

	public void write (IMessageOutputStream out, VPNewGameReq object)
			throws IOException {


	     out.put(object.getMsgNumber());
         out.put(object.getBet());

	}




    /**
     * The winning combination goes out as a nested list and comes back through getVector.
     */
    public void write (IMessageOutputStream out, WinningLine object)
            throws IOException {

        out.put(object.getMsgNumber());
        out.put(object.getLineNumber());
        out.put(object.getLineWinAmount());
        put(object.getWinningCombination(), out);
    }

    public void write (IMessageOutputStream out, TopTrumpsNewGameReq object)
             throws IOException {
         out.put(object.getMsgNumber());
         out.put(object.getBet());
     }

     public void write (IMessageOutputStream out, TopTrumpsOddData object)
             throws IOException {
         out.put(object.getMsgNumber());
         out.put(object.getOdds());
         out.put(object.getPropertyId());
         out.put(object.getWinAmount());
     }

     /**
      * The odds list is nested, and its elements are written by the factory put, which the reader
      * decodes with getVector.
      */
     public void write (IMessageOutputStream out, TopTrumpsOddsData object)
             throws IOException {
         out.put(object.getMsgNumber());
         out.put(object.getCardId());
         out.put(object.getCurrentStake());
         put(object.getOddsData(), out);
     }
     /**
      * Individual prizes go out as a nested list before the total, and the reader keeps that
      * order.
      */
     public void write(IMessageOutputStream out, TotalTourneyPrizeInfo object)
             throws IOException {
         out.put(object.getMsgNumber());
         put(object.getIndividualPrizes(), out);
         out.put(object.getTotalPrize());
    }

    public void write(IMessageOutputStream out, TourneyLevelInfo object)
            throws IOException {
        out.put(object.getMsgNumber());
        out.put(object.getLevelInfo());
        out.put(object.getNextLevelTime());
        out.put(object.getRemainingHands());
    }
    public void write(IMessageOutputStream out, TourneyRankInfo object)
            throws IOException {
        out.put(object.getMsgNumber());
        out.put(object.getChipBalance());
        out.put(object.getPlayerName());
        out.put(object.getRank());
        out.put(object.getSeatNo());
        //5
        out.put(object.getWinAmt());
  }
  public void write(IMessageOutputStream out, TourneyRankStatus object)
          throws IOException {
      out.put(object.getMsgNumber());
      put(object.getRankInfo(), out);
      out.put(object.getStatus());
  }
  public void write(IMessageOutputStream out, TourneyResult object)
          throws IOException {
      out.put(object.getMsgNumber());
      out.put(object.getRank());
      out.put(object.getWinAmount());
  }
  /**
   * Fields follow the same order as the matching reader. Status and rank are ints, the multiplier
   * is an int, and the other values are longs.
   */
  public void write(IMessageOutputStream out, TrnyDetailsForDisplay object)
 		throws IOException {
 out.put(object.getMsgNumber());
 out.put(object.getLineWin());
 out.put(object.getRank());
 out.put(object.getScatterWin());
 out.put(object.getStatus());
 //5
 out.put(object.getTime());
 out.put(object.getTrnyCurrentRoundScore());
 out.put(object.getTrnyScore());
 out.put(object.getTrnyScoreMultiplier());
	}

	/**
	 * The description goes through the factory put rather than out.put, and the reader takes it
	 * with getStringEx, so those two string forms must stay paired.
	 */
	public void write(IMessageOutputStream out, TrnyErrorResponse object)
			throws IOException {
		out.put(object.getMsgNumber());
		put(object.getDesc(),out);
		out.put(object.getResponseId());
	}

	/**
	 * Same field order as TrnyGamePropsToGame. Both readers expect the currency details, the four
	 * bet limits and the positional parameters as nested objects, and the tournament name in the
	 * getStringEx form.
	 */
	public void write(IMessageOutputStream out, TrnyGameProps object)
			throws IOException {
		out.put(object.getMsgNumber());
		put(object.getCurrencyDetails(),out);
		out.put(object.getDefaultBetIndex());
		out.put(object.getGameInAccountCurrency());
		out.put(object.getGameName());
		out.put(object.getGamePlayType());
		out.put(object.getGameStartTime());
		put(object.getMaxBet(),out);
		put(object.getMaxSideBet(),out);
		put(object.getMinBet(), out);
		put(object.getMinSideBet(),out);
		out.put(object.getMultiplierEnabled());
		put(object.getPositionalParameters(),out);
		// Written with the factory put, so it pairs with getStringEx in the reader and not with
		// getString.
		put(object.getTrnyName(),out);


	}

	/**
	 * Same layout as TrnyGameProps, with its own reader. A change to one layout does not carry
	 * over to the other.
	 */
	public void write(IMessageOutputStream out, TrnyGamePropsToGame object)
			throws IOException {
	 	 out.put(object.getMsgNumber());
         put(object.getCurrencyDetails(),out);
         out.put(object.getDefaultBetIndex());
         out.put(object.getGameInAccountCurrency());
         out.put(object.getGameName());
		 //5
         out.put(object.getGamePlayType());
         out.put(object.getGameStartTime());
         put(object.getMaxBet(), out);
		 put(object.getMaxSideBet(),out);
		 put(object.getMinBet(),out);
		 //10
		 put(object.getMinSideBet(),out);
		 out.put(object.getMultiplierEnabled());
		 put(object.getPositionalParameters(),out);
		 put(object.getTrnyName(),out);

	}

	/**
	 * Every field after the message number is read back with getInt, including both bet limits, so
	 * these getters must write ints.
	 */
	public void write(
			IMessageOutputStream out, TrnyLevelInfo object)
			throws IOException {
		 out.put(object.getMsgNumber());
	     out.put(object.getDuration());
	     out.put(object.getGamesCount());
	     out.put(object.getLevelId());
	     out.put(object.getLevelStructId());
	     //5
	     out.put(object.getMaxBet());
	     out.put(object.getMinBet());
	}

	public void write(IMessageOutputStream out,
			TrnyParticipantLobbyData object) throws IOException {
		out.put(object.getMsgNumber());
		out.put(object.getParticipantName());
		out.put(object.getParticipantRank());
		out.put(object.getParticipantScore());
	}

	/**
	 * The pool amount is nested and comes back as a CurrencyAmount. The group and tournament ids
	 * are read as longs.
	 */
	public void write(IMessageOutputStream out, TrnyPoolDetails object)
			throws IOException {
		out.put(object.getMsgNumber());
		put(object.getPoolAmount(),out);
		out.put(object.getRegisteredPlayerCount());
		out.put(object.getTrnyGrpId());
		out.put(object.getTrnyId());
	}

	public void write(IMessageOutputStream out,
			TrnyPostInitializationReq object) throws IOException {
		out.put(object.getMsgNumber());
		out.put(object.getReqType());
		out.put(object.getTrnyGrpId());
		out.put(object.getTrnyId());
	}

	/**
	 * All six fields are read back as ints, so the amount must not widen to a long on one side
	 * only.
	 */
	public void write(IMessageOutputStream out, TrnyPrizeInfo object)
			throws IOException {
		out.put(object.getMsgNumber());
	 	out.put(object.getAmount());
        out.put(object.getFreeRollId());
        out.put(object.getPercentage());
        out.put(object.getPrizeStructId());
        out.put(object.getRank());
	}

	/**
	 * Percentage payout and win amount are read as longs, while rank and score are read as ints.
	 */
	public void write(IMessageOutputStream out, TrnyRankInfo object)
			throws IOException {
		 out.put(object.getMsgNumber());
		 out.put(object.getPercentagePayout());
		 out.put(object.getPlayerName());
		 out.put(object.getRank());
		 out.put(object.getTrnyScore());
		 out.put(object.getWinAmt());
		 // This list uses the three-argument put overload. The reader still uses plain getVector,
		 // so the flag must leave the format that getVector expects.
		 put(object.getWinnerList(), true, out);
	}

	public void write(IMessageOutputStream out, TypedPickActionReq object)
			throws IOException {
		out.put(object.getMsgNumber());
		out.put(object.getPickCellNumber());
		out.put(object.getPickType());
	}

	/**
	 * Each reader mirrors its writer. It sets fields in the same order with the same widths, and a
	 * missing or extra read leaves the rest of the stream misaligned.
	 */
	public void read (IMessageInputStream in, TopTrumpsNewGameReq object)
            throws IOException {
        object.setMsgNumber(in.getInt());
        object.setBet(in.getLong());
    }

    public void read (IMessageInputStream in, TopTrumpsOddData object)
            throws IOException {
        object.setMsgNumber(in.getInt());
        object.setOdds(in.getLong());
        object.setPropertyId(in.getInt());
        object.setWinAmount(in.getLong());
    }

    public void read (IMessageInputStream in, TopTrumpsOddsData object)
            throws IOException {
        object.setMsgNumber(in.getInt());
        object.setCardId(in.getInt());
        object.setCurrentStake(in.getLong());
        object.setOddsData(getVector(in));
    }
    public void read(IMessageInputStream in, TotalTourneyPrizeInfo object)
            throws IOException {
        object.setMsgNumber(in.getInt());
        object.setIndividualPrizes(getVector(in));
        object.setTotalPrize(in.getLong());
    }

    public void read(IMessageInputStream in, TourneyLevelInfo object)
            throws IOException {
        object.setMsgNumber(in.getInt());
        object.setLevelInfo(in.getString());
        object.setNextLevelTime(in.getLong());
        object.setRemainingHands(in.getString());
    }
    public void read(IMessageInputStream in, TourneyRankInfo object)
            throws IOException {
        object.setMsgNumber(in.getInt());
        object.setChipBalance(in.getLong());
        object.setPlayerName(in.getString());
        object.setRank(in.getInt());
        object.setSeatNo(in.getInt());
        //5
        object.setWinAmt(in.getLong());
  }
  public void read(IMessageInputStream in, TourneyRankStatus object)
          throws IOException {
      object.setMsgNumber(in.getInt());
      object.setRankInfo(getVector(in));
      object.setStatus(in.getInt());
  }
  public void read(IMessageInputStream in, TourneyResult object)
          throws IOException {
      object.setMsgNumber(in.getInt());
      object.setRank(in.getInt());
      object.setWinAmount(in.getLong());
  }
  public void read(IMessageInputStream in, TrnyDetailsForDisplay object)
 		throws IOException {
 object.setMsgNumber(in.getInt());
 object.setLineWin(in.getLong());
 object.setRank(in.getInt());
 object.setScatterWin(in.getLong());
 object.setStatus(in.getInt());
 //5
 object.setTime(in.getLong());
 object.setTrnyCurrentRoundScore(in.getLong());
 object.setTrnyScore(in.getLong());
 object.setTrnyScoreMultiplier(in.getInt());
	}

	public void read(IMessageInputStream in, TrnyErrorResponse object)
			throws IOException {
		object.setMsgNumber(in.getInt());
		object.setDesc(getStringEx(in));
		object.setResponseId(in.getInt());
	}

	public void read(IMessageInputStream in, TrnyGameProps object)
			throws IOException {
		object.setMsgNumber(in.getInt());
		// getInternalObject returns a generic object that is cast to the expected type. A
		// different nested type on the wire fails here with a ClassCastException.
		object.setCurrencyDetails((CurrencyDetails)getInternalObject(in));
		object.setDefaultBetIndex(in.getInt());
		object.setGameInAccountCurrency(in.getBoolean());
		object.setGameName(in.getString());
		object.setGamePlayType(in.getInt());
		object.setGameStartTime(in.getLong());
		object.setMaxBet((CurrencyAmount)getInternalObject(in));
		object.setMaxSideBet((CurrencyAmount)getInternalObject(in));
		object.setMinBet((CurrencyAmount)getInternalObject(in));
		object.setMinSideBet((CurrencyAmount)getInternalObject(in));
		object.setMultiplierEnabled(in.getBoolean());
		object.setPositionalParameters((PositionalParameters)getInternalObject(in));
		// The tournament name uses getStringEx to pair with the factory put on the write side.
		object.setTrnyName(getStringEx(in));
	}

	public void read(IMessageInputStream in, TrnyGamePropsToGame object)
			throws IOException {
	object.setMsgNumber(in.getInt());
	object.setCurrencyDetails((CurrencyDetails)getInternalObject(in));
	object.setDefaultBetIndex(in.getInt());
	object.setGameInAccountCurrency(in.getBoolean());
	object.setGameName(in.getString());
	//5
	object.setGamePlayType(in.getInt());
	object.setGameStartTime(in.getLong());
	object.setMaxBet((CurrencyAmount)getInternalObject(in));
	object.setMaxSideBet((CurrencyAmount)getInternalObject(in));
	object.setMinBet((CurrencyAmount)getInternalObject(in));
	//10
	object.setMinSideBet((CurrencyAmount)getInternalObject(in));
	object.setMultiplierEnabled(in.getBoolean());
	object.setPositionalParameters((PositionalParameters)getInternalObject(in));
	object.setTrnyName(getStringEx(in));
	}

	public void read(
			IMessageInputStream in, TrnyLevelInfo object)
			throws IOException {
		 object.setMsgNumber(in.getInt());
	     object.setDuration(in.getInt());
	     object.setGamesCount(in.getInt());
	     object.setLevelId(in.getInt());
	     object.setLevelStructId(in.getInt());
	     //5
	     object.setMaxBet(in.getInt());
	     object.setMinBet(in.getInt());
	}

	public void read(IMessageInputStream in,
			TrnyParticipantLobbyData object) throws IOException {
		object.setMsgNumber(in.getInt());
		object.setParticipantName(in.getString());
		object.setParticipantRank(in.getInt());
		object.setParticipantScore(in.getInt());
	}

	public void read(IMessageInputStream in, TrnyPoolDetails object)
			throws IOException {
		object.setMsgNumber(in.getInt());
		object.setPoolAmount((CurrencyAmount)getInternalObject(in));
		object.setRegisteredPlayerCount(in.getInt());
		object.setTrnyGrpId(in.getLong());
		object.setTrnyId(in.getLong());
	}

	public void read(IMessageInputStream in,
			TrnyPostInitializationReq object) throws IOException {
		object.setMsgNumber(in.getInt());
		object.setReqType(in.getInt());
		object.setTrnyGrpId(in.getLong());
		object.setTrnyId(in.getLong());
	}

	public void read(IMessageInputStream in, TrnyPrizeInfo object)
			throws IOException {
		object.setMsgNumber(in.getInt());
		object.setAmount(in.getInt());
		object.setFreeRollId(in.getInt());
		object.setPercentage(in.getInt());
		object.setPrizeStructId(in.getInt());
		object.setRank(in.getInt());

	}

	public void read(IMessageInputStream in, TrnyRankInfo object)
			throws IOException {
		object.setMsgNumber(in.getInt());
		object.setPercentagePayout(in.getLong());
		object.setPlayerName(in.getString());
		object.setRank(in.getInt());
		object.setTrnyScore(in.getInt());
		object.setWinAmt(in.getLong());
		object.setWinnerList(getVector(in));

	}

	public void read(IMessageInputStream in, TypedPickActionReq object)
			throws IOException {

		object.setMsgNumber(in.getInt());
		object.setPickCellNumber(in.getInt());
		object.setPickType(in.getInt());
	}

	public void read (IMessageInputStream in, UnfinishedGameInfo object)
			throws IOException {

         object.setMsgNumber(in.getInt());
         // The nested reads below follow the write order exactly. The casts depend on the writer
         // sending these types in these positions.
         object.setFXRateDetails((FXRateDetails)getInternalObject(in));
         object.setBalanceType(in.getString());
         object.setDefaultBetIndex(in.getInt());
         object.setExtendedAttributes(getHashtable(in));
    	 //5
         object.setGameCurrencyDetails((CurrencyDetails)getInternalObject(in));
         object.setGameName(in.getString());
         object.setGamePeerId(in.getString());
         object.setGameSequenceId(in.getString());
         object.setGameType(in.getString());
    	 //10
         object.setHasUnfinishedGame(in.getBoolean());
         // This field is read as an int while the flags around it are booleans, matching the width
         // the writer uses.
         object.setIsMultiPlayer(in.getInt());
         object.setIsReal(in.getBoolean());
         object.setIsTrnyGame(in.getBoolean());
         object.setIsTrnyOver(in.getBoolean());
    	 //15
         object.setMaxBet((CurrencyAmount)getInternalObject(in));
         object.setMaxSideBet((CurrencyAmount)getInternalObject(in));
         object.setMinBet((CurrencyAmount)getInternalObject(in));
         object.setMinSideBet((CurrencyAmount)getInternalObject(in));
    	 object.setPositionalParameters((PositionalParameters)getInternalObject(in));

    	 //20
    	 object.setPostGameInitResponse(getVector(in));
    	 object.setServerId(in.getInt());
    	 object.setTableBalance((CurrencyAmount)getInternalObject(in));
    	 object.setTrnyGrpId(in.getLong());
    	 object.setTrnyId(in.getLong());

    	 //25
    	 object.setIsBonusSpinGame(in.getBoolean());
    	 object.setUserBonusSpinId(in.getLong());
    }

    public void read (IMessageInputStream in, UnfinishedBFSGames object)
    	throws IOException {

		 // There is no message number to read first, matching the writer for this type.
		 object.setGameName(in.getString());

		 object.setProduct(in.getString());

		 object.setChannel(in.getString());
    }

	public void read (IMessageInputStream in, UnfSlotBetInfo object)
			throws IOException {

         object.setMsgNumber(in.getInt());
		 object.setBetPerLine(in.getLong());

	     object.setLinesSelected(in.getInt());

		 object.setTableBalance(in.getLong());

	}


	public void read (IMessageInputStream in, UserLocationStatus object)
			throws IOException {

	    object.setMsgNumber(in.getInt());

	    // The location status takes exactly one byte, as the writer puts it.
	    object.setLocationStatus(in.getByte());
	}


	public void read (IMessageInputStream in, VendorGameInit object)
			throws IOException {
	    object.setMsgNumber(in.getInt());
	    object.setGameLaunchURL(in.getString());
	    object.setExtendedAttributes(getHashtable(in));
    }



	public void read (IMessageInputStream in, VideoPokerNewGameReq object)
			throws IOException {

        object.setMsgNumber(in.getInt());


        // Cast back to VPBetInfo. The nested writer put this type in this position.
        object.setVpBetInfo((VPBetInfo)getInternalObject(in));

	}


	public void read (IMessageInputStream in, VPBetInfo object)
			throws IOException {

		 object.setMsgNumber(in.getInt());

		 object.setCoinValue(in.getLong());

		 object.setNumOfCoins(in.getInt());

         object.setTableBalance(in.getLong());
	}


	public void read (IMessageInputStream in, VPCollectReq object)
			throws IOException {

         object.setMsgNumber(in.getInt());

	}


	public void read (IMessageInputStream in, VPDoubleReq object)
			throws IOException {

		 object.setMsgNumber(in.getInt());

	}


	public void read (IMessageInputStream in, VPNewGameReq object)
			throws IOException {

         object.setMsgNumber(in.getInt());

         object.setBet(in.getLong());
	}


	public void read (IMessageInputStream in, WinningLine object)
            throws IOException {

        object.setMsgNumber(in.getInt());
        object.setLineNumber(in.getInt());
        object.setLineWinAmount(in.getLong());
        object.setWinningCombination(getVector(in));
    }





}
