/*
 * Prepares a Formula 1 tournament scoreboard: the event title, a period line, a laps-and-time line
 * when a race is running, weather, and flag and safety-car icons. parseScoreboard stores the
 * weather indicator and period text. fillPeriodForMiniMicro then replaces both period strings with
 * laps data when it is available. The two displayAdditionalIcons overloads apply the same icon
 * rules to the full holder and the mini holder. getWeatherIcon reads the indicator saved during
 * parsing, so parsing must come before display.
 */
package com.dalmenia.betdroid_lib.scoreboard.sports;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.search.Scoreboard;
import com.dalmenia.betdroid_lib.util.StringHelper;

/**
 * Scoreboard for Formula 1 sport. Extends Tournament scoreboard and have custom weather picture
 * and flags if available.
 */
public class Formula1Scoreboard extends GeneralTournamentScoreboard {

    /**
     * Laps data is used only while the current period equals this race period.
     */
    private static final int RACE_PERIOD = 12;
    private String mWeatherIndicator;

    @Override
    public void parseScoreboard(Context context, Scoreboard scoreboard) {
        mParticipants = scoreboard.getParticipants();
        mEventTitle = scoreboard.getEvent().getName();

        boolean hasResult = scoreboard.getEvent().isFinished();
        // A finished event gets an empty weather indicator, so getWeatherIcon returns "".
        mWeatherIndicator = hasResult ? "" : scoreboard.getWeather();

        mPeriod = scoreboard.getPeriodString();
        mPeriod = StringHelper.isEmptyString(mPeriod) ? "" : mPeriod;

        // This replaces the value set just above with the result of getPeriod using " / " as
        // separator. The mini/micro period starts as the same text and may be overridden by laps
        // data.
        mPeriod = getPeriod(scoreboard, " / ");
        mPeriodForMiniMicroScoreboard = mPeriod;

        fillPeriodForMiniMicro(context, scoreboard);
    }

    @Override
    protected void fillPeriodForMiniMicro(Context context, Scoreboard scoreboard) {
        if (isLapsDataAvailable(scoreboard)) {
            String lapsLeft = scoreboard.getLapsLeft();
            String lapsCount = scoreboard.getLapsCount();

           // Both laps values must be non-empty. Example: lapsLeft "5", lapsCount "58" and a
           // visible timer "1:02:33" give "5/58 / 1:02:33" for mini/micro, and the laps-to-go
           // label followed by the same text for the full period.
           if (!StringHelper.isEmptyString(lapsLeft) && !StringHelper.isEmptyString(lapsCount)) {

               mPeriodForMiniMicroScoreboard = lapsLeft + "/" + lapsCount;
               mPeriod = context.getString(R.string.tournament_laps_to_go) + " " + lapsLeft + "/" + lapsCount;
               String time = scoreboard.getTimeString();
               if (scoreboard.isTimerVisible() && !StringHelper.isEmptyString(time)) {
                   mPeriodForMiniMicroScoreboard += " / " + time;
                   mPeriod += " / " + time;
               }
           }
        }
    }

    protected boolean isLapsDataAvailable(Scoreboard scoreboard) {
        // Requires a non-null scoreboard, the race period, and both laps fields listed as visible.
        return scoreboard != null && scoreboard.getCurrentPeriod() == RACE_PERIOD &&
                scoreboard.getVisibleFields().contains("score_board.laps_count") &&
                scoreboard.getVisibleFields().contains("score_board.laps_left");
    }

    @Override
    protected void displayAdditionalIcons(Holder holder, Scoreboard scoreboard) {
        if (scoreboard.getVisibleFields().contains("score_board.weather")) {
            holder.weatherIcon.setVisibility(View.VISIBLE);
            holder.weatherIcon.setText(getWeatherIcon());
        } else {
            holder.weatherIcon.setVisibility(View.GONE);
        }

        // Both flags use the same glyph and differ only by text colour.
        holder.yellowFlag.setText("\ue6fa");
        holder.yellowFlag.setTextColor(Color.YELLOW);

        holder.redFlag.setText("\ue6fa");
        holder.redFlag.setTextColor(Color.RED);

        holder.safetyCar.setText("\ue713");

        // Each flag and the safety car is shown only while the event is unfinished and its own
        // state is set.
        boolean hasResult = scoreboard.getEvent().isFinished();
        holder.yellowFlag.setVisibility(hasResult || !scoreboard.isYellowFlag() ? View.GONE : View.VISIBLE);
        holder.redFlag.setVisibility(hasResult || !scoreboard.isRedFlag() ? View.GONE : View.VISIBLE);
        holder.safetyCar.setVisibility(hasResult || !scoreboard.isSafetyCar() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void displayAdditionalIcons(MiniScoreboardHolder holder, Scoreboard scoreboard) {
        if (scoreboard.getVisibleFields().contains("score_board.weather")) {
            holder.weatherIcon.setVisibility(View.VISIBLE);
            holder.weatherIcon.setText(getWeatherIcon());
        } else {
            holder.weatherIcon.setVisibility(View.GONE);
        }

        holder.yellowFlag.setText("\ue6fa");
        holder.yellowFlag.setTextColor(Color.YELLOW);

        holder.redFlag.setText("\ue6fa");
        holder.redFlag.setTextColor(Color.RED);

        holder.safetyCar.setText("\ue713");

        boolean hasResult = scoreboard.getEvent().isFinished();
        holder.yellowFlag.setVisibility(hasResult || !scoreboard.isYellowFlag() ? View.GONE : View.VISIBLE);
        holder.redFlag.setVisibility(hasResult || !scoreboard.isRedFlag() ? View.GONE : View.VISIBLE);
        holder.safetyCar.setVisibility(hasResult || !scoreboard.isSafetyCar() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected String getWeatherIcon() {
        return getWeatherIndicatorIcon(mWeatherIndicator);
    }

    /**
     * Maps indicator values "1" to "4" to icon glyphs. Empty, null or any other value gives "".
     */
    public static String getWeatherIndicatorIcon(String weatherIndicatorId) {
        if (StringHelper.isEmptyString(weatherIndicatorId)) {
            return "";
        }
        else {
            switch (weatherIndicatorId) {
                case "1":
                    return "\ue71f";
                case "2":
                    return "\ue721";
                case "3":
                    return "\ue723";
                case "4":
                    return "\ue725";
            }
        }
        return "";
    }

    @Override
    protected TextView getTitleView(MiniScoreboardHolder holder) {
        // Mini holders show the title centred and hide the right-hand title.
        holder.titleRight.setVisibility(View.GONE);
        holder.titleCenter.setVisibility(View.VISIBLE);
        return holder.titleCenter;
    }

}
