/*
 * Wraps a placeholder row view for RatelistAdapterEmpty and adds no state of its own.
 */
package com.tellenia.app.fragment.profile.fragments.ratelist.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RatelistEmptyViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {}
