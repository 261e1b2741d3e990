/*
 * Shows countries as clickable rows inside a CountryDialog. The dialog passes fetched countries in
 * through updateCountries, which replaces the whole list and redraws every row. Tapping a row
 * dismisses the dialog first and then hands the tapped CountryModel to the listener.
 */
package com.tellenia.app.dialog.country

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemCountryBinding
import com.tellenia.app.network.responses.CountryModel

class CountryAdapter(val listener: OnCountrySelect, val languageDialog: CountryDialog) :
    RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

    private var list: ArrayList<CountryModel> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding = ItemCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CountryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val currentItem = list[position]
        holder.bind(currentItem)
    }

    /**
     * Any earlier contents are dropped, so passing an empty list clears the rows.
     */
    fun updateCountries(countries: List<CountryModel>) {
        list.clear()
        list.addAll(countries)
        notifyDataSetChanged()
    }

    inner class CountryViewHolder(private val binding: ItemCountryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(language: CountryModel) {
            binding.language.text = language.name
            binding.language.setOnClickListener {
                // A holder whose item was removed or not yet laid out has no position, so the tap
                // is ignored instead of indexing the list with -1.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                languageDialog.dismiss()
                // The item is read from the list at tap time, so it matches the current data even
                // after updateCountries.
                listener.onCountrySelect(list[absoluteAdapterPosition])
            }
        }
    }
}
