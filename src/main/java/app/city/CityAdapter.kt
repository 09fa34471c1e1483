/*
 * Shows cities as rows with the name and a tinted first-letter badge, and hands the tapped row's
 * City to the listener given at construction. setCities replaces the whole list and redraws every
 * row; RecyclerView then calls onCreateViewHolder and onBindViewHolder, which pass each City to
 * its holder's bindCity.
 */
package app.city

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evbevik.R
import com.evbevik.models.location.City
import java.util.Random

class CityAdapter(private var cityListener: OnCitySelectedListener?) :
    RecyclerView.Adapter<CityAdapter.CityViewHolder>() {
    /**
     * Owned copy of the shown cities; setCities copies items in, so adding to or removing from the
     * caller's list later does not change the rows.
     */
    private var cities: MutableList<City> = ArrayList()

    fun setCities(cities: List<City>) {
        this.cities.clear()
        this.cities.addAll(cities)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return cities.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_spinner_city_row,
            parent,
            false
        )
        return CityViewHolder(inflater)
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        holder.bindCity(cities[position])
    }

    inner class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameText: AppCompatTextView = itemView.findViewById(R.id.spinner_city)
        var firstLetterText: AppCompatTextView = itemView.findViewById(R.id.firstLetter_city)

        fun bindCity(city: City) {
            // Normalize Arabic yeh, kaf and alef with madda to their Persian forms
            nameText.text = city.name.replace("\u064a", "\u06cc").replace("\u0643", "\u06a9").replace("\u0622", "\u0627")
            // A new Random on each bind gives the badge a fresh tint whenever the row is rebound,
            // for example after scrolling back to it.
            val rnd = Random()
            // The badge letter comes from the raw name, not the normalized one above, and an empty
            // name makes substring throw.
            firstLetterText.text = city.name.substring(0, 1)
            firstLetterText.background.setColorFilter(
                Color.rgb(
                    rnd.nextInt(255),
                    rnd.nextInt(255),
                    rnd.nextInt(255)
                ), PorterDuff.Mode.OVERLAY
            )

            itemView.setOnClickListener {
                // With a null listener the tap does nothing.
                cityListener?.onCitySelected(city)
            }
        }
    }

    interface OnCitySelectedListener {
        fun onCitySelected(city: City)
    }
}
