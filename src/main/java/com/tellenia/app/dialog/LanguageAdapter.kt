/*
 * Shows the keys of a string map as rows in a list. Tapping a row closes the given dialog and
 * passes the listener a LanguageModel built from that key's mapped value and the key itself, in
 * that argument order.
 */
package com.tellenia.app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.ItemLanguageBinding
import com.tellenia.app.model.LanguageModel

class LanguageAdapter(
    val keys: Map<String, String>,
    val languageListener: (LanguageModel) -> Unit,
    val languageDialog: LanguageDialog
) :
    RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {

        val itemBinding = ItemLanguageBinding.inflate(

            LayoutInflater.from(parent.context),
            parent,
            false

        )

        return LanguageViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {

        return keys.size
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {

        // Row order follows the map's iteration order, and elementAt walks the key set from the
        // start, so position 2 yields the third key.
        val text = keys.keys.elementAt(position)

        holder.bind(text)
    }

    inner class LanguageViewHolder(

        private val binding: ItemLanguageBinding

    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(language: String) = with(binding) {

            this.language.text = language

            this.language.setOnClickListener {

                // The position is read again at click time rather than captured in bind, and a
                // click that lands while the row is detached does nothing.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                languageDialog.dismiss()
                val key = keys.keys.elementAt(absoluteAdapterPosition)

                // The key comes from this same map's key set, so the lookup should find it; a null
                // value would throw here.
                val value = keys.get(key)!!

                languageListener.invoke(LanguageModel(value, key))
            }
        }
    }
}
