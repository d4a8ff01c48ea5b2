/*
 * Binds a list of session-setting choices into RecyclerView rows and tracks which single row is
 * selected. Each row takes its corner radius, colors and text size from the style guide on
 * PGConnectionUtils.sliderAuthorize. onBindViewHolder tells the holder whether its row is selected
 * and passes it a callback that stores the tapped position and redraws the whole list. Taps only
 * count while toggleEnabled is true, and only then do rows use the selected or unselected style
 * colors. Otherwise every row gets the unselected background and a fixed resource text color.
 */
package com.ralvetro.slidergame.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.slidergame.R
import com.ralvetro.slidergame.databinding.SpainSessionItemsBinding
import com.ralvetro.slidergame.model.spainSession.SliderSessionSettingsData
import com.ralvetro.slidergame.utils.SliderGameUtils
import java.util.ArrayList

class BreakSessionTimeAdapter(
    val mContext: Context,
    val sessionSettingsData: ArrayList<SliderSessionSettingsData>,
    val sessionSettingsType: String
) : RecyclerView.Adapter<BreakSessionTimeAdapter.ViewHolder>() {

    /**
     * -1 means no row is selected, because no adapter position can equal it.
     */
    var selectedItemPosition: Int = -1
    /**
     * Read only at bind time, so changing it affects rows only after they are bound again, for
     * example through notifyDataSetChanged.
     */
    var toggleEnabled: Boolean = false

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val currentView =
            SpainSessionItemsBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(currentView)
    }

    class ViewHolder(val binding: SpainSessionItemsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindElementsToView(
            position: Int,
            selectedItem: Boolean,
            itemClick: (Int) -> Unit,
            sessionSettingsData: SliderSessionSettingsData,
            sessionSettingsType: String,
            toggleEnabled: Boolean
        ) {
            binding.root.isSelected = selectedItem
            // Only these two setting types fill in the time text and show the time box in place of
            // the loss box. For any other type, visibility and text stay as the layout or an
            // earlier bind of this recycled view left them.
            if (sessionSettingsType.equals("maxSessionTime") ||
                sessionSettingsType.equals("breakSessionTime")) {
                binding.time.text = sessionSettingsData.time
                binding.maxSessionLossBox.visibility = View.GONE
                binding.maxSessiontimeBox.visibility = View.VISIBLE
            }
            val sessionSettingsStyleGuide =
                PGConnectionUtils.sliderAuthorize?.sessionSettingsStyleGuide
            // The style guide and its corner radius must be present before any row binds, because
            // the !! throws on a null; the dp value is converted to pixels so corners scale with
            // screen density.
            var mRadius =
                SliderGameUtils.getPixelForDp(
                    binding.root.context,
                    sessionSettingsStyleGuide?.cellCornerRadius!!
                ).toFloat()
            if(toggleEnabled) {
                // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for anything else, so every color field used here must
                // be in that form.
                if (binding.root.isSelected) {
                    binding.maxSessiontimeBox.setBackgroundResource(R.drawable.spanish_session_settings_inside_background_selected)
                    val mDrawable =
                        binding.maxSessiontimeBox.background as GradientDrawable
                    mDrawable.setColor(Color.parseColor(sessionSettingsStyleGuide?.cellSelectedColor))
                    mDrawable.cornerRadius = mRadius

                    binding.time.setTextColor(Color.parseColor(sessionSettingsStyleGuide.cellSelectedTextColor))
                } else {
                    binding.maxSessiontimeBox.setBackgroundResource(R.drawable.session_settings_item_bg)
                    val mDrawable =
                        binding.maxSessiontimeBox.background as GradientDrawable
                    mDrawable.setColor(Color.parseColor(sessionSettingsStyleGuide?.cellUnselectedColor))
                    mDrawable.cornerRadius = mRadius;

                    binding.time.setTextColor(Color.parseColor(sessionSettingsStyleGuide.cellTextColor))
                }
            } else {
                // With toggling off, selection is ignored: every row looks unselected, and its
                // text uses a resource color instead of a style-guide color.
                binding.maxSessiontimeBox.setBackgroundResource(R.drawable.session_settings_item_bg)
                val mDrawable =
                    binding.maxSessiontimeBox.background as GradientDrawable
                mDrawable.setColor(Color.parseColor(sessionSettingsStyleGuide?.cellUnselectedColor))
                mDrawable.cornerRadius = mRadius

                binding.time.setTextColor(
                    binding.root.context.resources.getColor(
                        R.color.session_breaks_color
                    )
                )
            }
            binding.time.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                sessionSettingsStyleGuide?.cellTextSize?.toFloat()!!
            )

            // The position is captured when the row is bound, so a click reports the position from
            // the most recent bind.
            binding.root.setOnClickListener {
                if(toggleEnabled) {
                    itemClick(position)
                }
            }
        }
    }

    /**
     * Trace: with selectedItemPosition at 2, tapping row 4 sets it to 4 and notifyDataSetChanged
     * rebinds every row, so row 2 shows as unselected and row 4 as selected. Tapping row 4 again
     * leaves the value unchanged but still rebinds every row, so a tap can never clear the
     * selection.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val mIsSelected = position == selectedItemPosition
        viewHolder.bindElementsToView(
            position, mIsSelected, itemClick = {
                if (selectedItemPosition != it) {
                    selectedItemPosition = it
                }
                notifyDataSetChanged()
            }, sessionSettingsData[position], sessionSettingsType, toggleEnabled
        )
    }

    override fun getItemCount(): Int {
        return sessionSettingsData.size
    }
}
