/*
 * Loads one 50-bet page of the user's bets for the given status and date filters and turns it into
 * list items. A date header is added whenever the conclusion day changes, followed by one item per
 * bet. On the first page with no bets, an empty-state message naming the status filter is added.
 * When a configured migration date applies to the date filter and the page is not full, a note
 * about bets before the migration date is appended. Pages are 0-based and are mapped to a 1-based
 * start index for the request.
 */
package com.dalmenia.betdroid_lib.data.searchtask;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.betslip.PosBetSlip;
import com.dalmenia.betdroid_lib.data.info.MyBetsInfo;
import com.dalmenia.betdroid_lib.listitem.GeneralListItem;
import com.dalmenia.betdroid_lib.listitem.InfoMessageListItem;
import com.dalmenia.betdroid_lib.listitem.MyBetsHeaderListItem;
import com.dalmenia.betdroid_lib.listitem.MyBetsListItem;
import com.dalmenia.betdroid_lib.pos.MyBetsDateFilter;
import com.dalmenia.betdroid_lib.pos.MyBetsStatusFilter;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.pos.ResponseError;
import com.dalmenia.betdroid_lib.util.TimeHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyBetsSearchTask extends SearchTask<MyBetsInfo>
{
    private final int currentPage;
    private MyBetsStatusFilter statusFilter;
    private MyBetsDateFilter dateFilter;
    private static final BetdroidApplication app = BetdroidApplication.instance();

    public MyBetsSearchTask(MyBetsStatusFilter statusFilter, MyBetsDateFilter dateFilter, int currentPage)
    {
        this.currentPage = currentPage;
        this.statusFilter = statusFilter;
        this.dateFilter = dateFilter;
    }

    @Override
    protected MyBetsInfo requestData() throws ResponseError
    {
        final int BETS_PER_PAGE = 50;
        // 1-based start index for the request: page 0 starts at 1, page 2 starts at 101.
        int startFrom = BETS_PER_PAGE * currentPage + 1;

        List<PosBetSlip> bets = PosManager.instance().getMyBets(statusFilter, dateFilter, startFrom);

        List<GeneralListItem> listItems = new ArrayList<GeneralListItem>();
        if (null != bets)
        {
            Date lastConclusionDate = null;
            for (PosBetSlip bet : bets)
            {
                // Compares each bet only with the day of the last header, so bets of the same day
                // get a single header only when they are adjacent in the response.
                if ((null == lastConclusionDate) || !TimeHelper.isTheSameDayDates(bet.getConclusionDate(), lastConclusionDate))
                {
                    lastConclusionDate = bet.getConclusionDate();
                    listItems.add(new MyBetsHeaderListItem(lastConclusionDate));
                }

                listItems.add(new MyBetsListItem(bet));
            }
        }

        // Only the first page shows the empty state. A later empty page just ends the list.
        if (0 == currentPage && (null == bets || bets.isEmpty()))
        {
            String message = app.getString(R.string.mybets_message_empty);
            // The message's "%s" placeholder is replaced with the status filter's display text.
            listItems.add(new InfoMessageListItem(message.replace("%s", MyBetsStatusFilter.getFilterTextByTitle(statusFilter))));
        }

        String preMigrationDate = app.getBrandConfig().getMigrationDate();
        // A null or short page (fewer than 50 bets) is taken as the end of the list, so the
        // migration note appears only after the last bets.
        if (isMigrationDateValid(preMigrationDate, dateFilter) && (null == bets || bets.size() < BETS_PER_PAGE))
        {
            listItems.add(new InfoMessageListItem(app.getString(R.string.mybets_premigration_date_message).replace("%s", preMigrationDate)));
        }

        return new MyBetsInfo(listItems, currentPage, startFrom, BETS_PER_PAGE);
    }

    /**
     * True when the string parses as dd.MM.yyyy and the filter is ALL, or TODAY with the migration
     * date today, or YESTERDAY with it today or yesterday. A null string, a parse failure or any
     * filter value not listed gives false.
     */
    private boolean isMigrationDateValid(String preMigrationDateString, MyBetsDateFilter dateFilter)
    {
        boolean res = false;

        if (preMigrationDateString != null)
        {
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
            try
            {
                Date preMigrationDate = sdf.parse(preMigrationDateString);

                switch (dateFilter)
                {
                    case ALL:
                        res = true;
                        break;

                    case TODAY:
                        res = TimeHelper.isToday(preMigrationDate);
                        break;

                    case YESTERDAY:
                        res = TimeHelper.isToday(preMigrationDate) || TimeHelper.isYesterday(preMigrationDate);
                        break;
                }

            }
            catch (ParseException e){}
        }

        return res;
    }
}
