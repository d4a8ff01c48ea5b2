package com.ralvetro.slidergame.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.logging.AppLogger
import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.slidergame.R
import com.ralvetro.slidergame.databinding.GameListItemBinding
import com.ralvetro.slidergame.databinding.SliderGameListNewBinding
import com.ralvetro.slidergame.model.gamelist.GameMetaData
import com.ralvetro.slidergame.pref.SliderGamePref
import com.ralvetro.slidergame.utils.SliderGameUtils
import java.util.ArrayList

/**
 * gamesList is read by index on every bind and click, so replacing its contents needs a notify
 * call before the next layout pass.
 */
class SliderGameListAdapter(
    val mContext: Context,
    val gamesList: ArrayList<GameMetaData>,
    val onClickListener: (GameMetaData, Int) -> Unit,
    val isQuickGamesHeader: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(binding: GameListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val imageView: AppCompatImageView = binding.gameListImg
    }

    override fun getItemCount(): Int {
        return gamesList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // One flag picks the layout for every row: true means each holder is a QuickViewHolder,
        // false a ViewHolder, matching onCreateViewHolder, so the casts below hold only while that
        // pairing stays.
        if (isQuickGamesHeader) {
            val isLastPlayedGame = gamesList[position].isSelected
            val gameMetaData = gamesList[position]
            (viewHolder as QuickViewHolder).bindElementsToView(
                position,
                isLastPlayedGame,
                {
                    // Clicking the game that was played last does nothing
                    if (!gamesList[position].game.equals(
                            SliderGamePref.get(
                                "LAST_PLAYED_GAME",
                                ""
                            ), true
                        )
                    )
                        // The comparison ignores case and reads the preference on each click, so a
                        // change to LAST_PLAYED_GAME after binding still applies; if nothing is
                        // stored, the default "" matches only a game with an empty name.
                        onClickListener.invoke(gamesList[position], position)
                },
                gameMetaData,
                mContext
            )
        } else {
            if (gamesList[position].isEzNavHeader) {
                (viewHolder as ViewHolder).imageView.setImageResource(gamesList[position].ezNavResIcon)
                AppLogger.log("##SG", "eznavheader${gamesList[position].ezNavOptionType}")
            } else {
                // The same isSelected flag is passed twice, once per Boolean parameter of
                // setGlideImageResource, and roulette_icon is its fallback drawable.
                SliderGameUtils.setGlideImageResource(
                    mContext,
                    gamesList[position].game,
                    gamesList[position].isSelected,
                    R.drawable.roulette_icon,
                    (viewHolder as ViewHolder).imageView,
                    gamesList[position].isSelected
                )
            }
            // The listener captures the bound position, not the adapter position, so after an
            // insert or removal without a rebind it can report a stale index or go past the end of
            // gamesList.
            viewHolder.itemView.setOnClickListener {
                // EzNav header rows skip the last-played check and always reach onClickListener.
                if (gamesList[position].isEzNavHeader) {
                    onClickListener.invoke(gamesList[position], position)
                } else {
                    if (!gamesList[position].game.equals(
                            SliderGamePref.get(
                                "LAST_PLAYED_GAME",
                                ""
                            ), true
                        )
                    )
                        onClickListener.invoke(gamesList[position], position)
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (isQuickGamesHeader) {
            val quickHeaderGameViewHolder = SliderGameListNewBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            QuickViewHolder(quickHeaderGameViewHolder)
        } else {
            val defaultGameViewHolder =
                GameListItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ViewHolder(defaultGameViewHolder)
        }
    }

    class QuickViewHolder(val quickViewHolderBinding: SliderGameListNewBinding) :
        RecyclerView.ViewHolder(quickViewHolderBinding.root) {
        fun bindElementsToView(
            position: Int,
            isSelected: Boolean,
            function: (Int) -> Unit,
            data: GameMetaData,
            mContext: Context
        ) {
            val gameName = quickViewHolderBinding.gameName
            val imageTile = quickViewHolderBinding.drawableImg
            gameName.text = SliderGameUtils.getGameNameForQuickGameHeaderTile(data, gameName)
            // A null authorize result or config counts as disabled, which hides the image tile.
            if (PGConnectionUtils.sliderAuthorize?.enableDisableSliderFeaturesConfig?.isGameImageEnable == true) {
                imageTile.visibility = View.VISIBLE
                // The new icon set is chosen by game and selection state; otherwise Glide loads
                // the image with selection forced to false.
                if (PGConnectionUtils.sliderAuthorize?.enableDisableSliderFeaturesConfig?.enableNewGameDisplayIcons == true) {
                    imageTile.setImageResource(
                        SliderGameUtils.getGameIconForQuickGamesHeader(
                            data.game,
                            isSelected
                        )
                    )
                } else {
                    SliderGameUtils.setGlideImageResource(
                        mContext,
                        data.game,
                        false,
                        R.drawable.roulette_icon,
                        imageTile,
                        false
                    )
                }
            } else {
                imageTile.visibility = View.GONE
            }

            // Setting root.isSelected lets a selector background show the last-played tile, and
            // the text colour follows the same flag.
            quickViewHolderBinding.root.isSelected = isSelected
            if (isSelected)
                gameName.setTextColor(ContextCompat.getColor(mContext, R.color.game_item_text))
            else
                gameName.setTextColor(ContextCompat.getColor(mContext, R.color.common_color_white))
            // The Int given to the callback is ignored by the adapter's lambda, which uses its own
            // captured position.
            quickViewHolderBinding.root.setOnClickListener {
                function.invoke(position)
            }
        }
    }
}
