/*
 * Picks the free bets that can be used on the current bet slip. apply first checks that the slip
 * mode fits the number of bets. It then keeps each free bet that is open, offered on the Native or
 * All channel, and compatible with every bet by league type, league and sport. Free bets keep
 * their input order.
 */
package com.dalmenia.betdroid_lib.betslip;

import com.dalmenia.betdroid_lib.freebet.FreeBet;
import com.dalmenia.betdroid_lib.search.League;
import com.dalmenia.betdroid_lib.search.Sport;
import com.dalmenia.betdroid_lib.util.SystemHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FreebetFilter {

    public List <FreeBet> apply(List <FreeBet> freebets, List <Bet> bets, Betting.BetSlipMode mode){

        List <FreeBet> resultFreebets;

        // Any mode other than SINGLE or MULTI, or an empty bet list, returns the shared empty
        // list, which cannot be modified.
        if (!isCompatibleBetslipMode(bets, mode)){
            resultFreebets = Collections.emptyList();
        } else {
            resultFreebets = new ArrayList<FreeBet>();
            for (int i = 0; i < freebets.size(); i++){
                FreeBet currentFreebet = freebets.get(i);
                if (    isValidFreebetDate(currentFreebet) &&
                        isCompatibleFreebetChannel(currentFreebet) &&
                        isFreebetCompatibleWithBets(currentFreebet, bets)
                    ){
                    resultFreebets.add(currentFreebet);
                }
            }
        }

        return resultFreebets;

    }



    // region Common compatibility

    private boolean isCompatibleBetslipMode(List <Bet> bets, Betting.BetSlipMode mode){
        // SINGLE needs exactly one bet and MULTI at least one, so a MULTI slip with a single bet
        // still gets free bets.
        return  (mode == Betting.BetSlipMode.SINGLE && bets.size() == 1) ||
                (mode == Betting.BetSlipMode.MULTI && bets.size() >= 1);
    }


    private boolean isValidFreebetDate(FreeBet freebet){
        return freebet.isOpen();
    }

    private boolean isCompatibleFreebetChannel(FreeBet freebet){
        FreeBet.ChannelType channelType = freebet.getChannel();
        return channelType == FreeBet.ChannelType.Native || channelType == FreeBet.ChannelType.All;
    }

    // endregion



    // region Betslip/Freebet leagues type compatibility

    private boolean isFreebetCompatibleWithBets(FreeBet freeBet, List<Bet> bets) {
        boolean result = true;
        // The loop stops at the first incompatible bet, so one bet outside the free bet's scope
        // excludes that free bet for the whole slip.
        for (int i = 0; i < bets.size(); i++){
            Bet currentBet = bets.get(i);
            if (!isFreebetCompatibleWithBet(freeBet, currentBet)){
                result = false;
                break;
            }
        }
        return result;
    }

    private boolean isFreebetCompatibleWithBet(FreeBet freeBet, Bet bet){
        return  isCompatibleFreebetLeaguesType(freeBet, bet) &&
                isCompatibleFreebetLeagues(freeBet, bet) &&
                isCompatibleFreebetSport(freeBet, bet);
    }

    private boolean isCompatibleFreebetLeaguesType(FreeBet freebet, Bet bet){
        boolean result = false;
        FreeBet.LeaguesType leaguesType = freebet.getLeaguesType();
        // Mixed fits both live and pre-match bets. Livebook fits only live bets, and Mainbook only
        // bets that are not live.
        boolean livebookCompatible = leaguesType == FreeBet.LeaguesType.Livebook || leaguesType == FreeBet.LeaguesType.Mixed;
        boolean mainbookCompatible = leaguesType == FreeBet.LeaguesType.Mainbook || leaguesType == FreeBet.LeaguesType.Mixed;
        if (   (bet.isLive() && livebookCompatible)
                ||
               (!bet.isLive() && mainbookCompatible)
           ){
            result = true;
        }

        return result;
    }

    private boolean isCompatibleFreebetLeagues(FreeBet freebet, Bet bet){
        boolean result = true;
        List <League> compatibleLeagues = freebet.getLeagues();
        // A null or empty league list places no league restriction; otherwise the bet's league ID
        // must match one of the listed IDs.
        if (compatibleLeagues != null && !compatibleLeagues.isEmpty()){
            result = false;
            for (int i = 0; i < compatibleLeagues.size(); i++){
                League currentLeague = compatibleLeagues.get(i);
                if (SystemHelper.isEquals(currentLeague.getId(), bet.getLeagueID())){
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    private boolean isCompatibleFreebetSport(FreeBet freebet, Bet bet){
        boolean result = true;

        Sport compatibleSport = freebet.getSport();
        // When no sport is set, the free bet fits any sport.
        if (compatibleSport != null){
            result = SystemHelper.isEquals(compatibleSport.getId(), bet.getSportID());
        }

        return result;
    }

    // endregion
}
