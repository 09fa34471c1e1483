/*
 * Shows provinces as rows with the name and a randomly tinted first-letter badge, and passes the
 * tapped Province to the listener given at construction. setProvinces swaps in new data and
 * redraws all rows, after which RecyclerView inflates rows through onCreateViewHolder and fills
 * them through onBindViewHolder and bindProvince.
 */
package app.province.picker

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evbevik.R
import com.evbevik.models.location.Province
import java.util.Random

class ProvinceAdapter(private var provinceListener: OnProvinceSelectedListener?) :
    RecyclerView.Adapter<ProvinceAdapter.ProvinceViewHolder>() {
    /**
     * Filled only by setProvinces, which copies the given items in, so the caller may change its
     * own list afterwards without touching the rows.
     */
    private var provinces: MutableList<Province> = ArrayList()

    fun setProvinces(provinces: List<Province>) {
        this.provinces.clear()
        this.provinces.addAll(provinces)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return provinces.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProvinceViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_spinner_province_row, parent, false
        )
        return ProvinceViewHolder(inflater)
    }

    override fun onBindViewHolder(holder: ProvinceViewHolder, position: Int) {
        holder.bindProvince(provinces[position])
    }

    inner class ProvinceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameText: AppCompatTextView = itemView.findViewById(R.id.spinner_province)
        var firstLetterText: AppCompatTextView = itemView.findViewById(R.id.firstLetter_province)

        fun bindProvince(province: Province) {
            // Unlike the city rows, the name is shown as given, with no letter normalization.
            nameText.text = province.name
            // The tint is redrawn on every bind, so a province's badge color changes as rows are
            // recycled.
            val rnd = Random()
            // Throws for an empty name, since substring(0, 1) needs at least one character.
            firstLetterText.text = province.name.substring(0, 1)
            firstLetterText.background.setColorFilter(
                Color.rgb(
                    rnd.nextInt(255),
                    rnd.nextInt(255),
                    rnd.nextInt(255)
                ), PorterDuff.Mode.OVERLAY
            )

            itemView.setOnClickListener {
                // A null listener means taps are ignored.
                provinceListener?.onProvinceSelected(province)
            }
        }
    }

    interface OnProvinceSelectedListener {
        fun onProvinceSelected(province: Province)
    }

}
