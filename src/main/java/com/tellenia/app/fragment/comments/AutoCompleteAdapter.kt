/*
 * Shows user suggestions in a RecyclerView, one row per TagUser with the username, a built-up full
 * name and an avatar loaded by Glide. When a row is tapped, its user is passed to the
 * dispatchClick callback. setData replaces the list the adapter reads from, and the row count
 * follows that list's size.
 */
package com.tellenia.app.fragment.comments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tellenia.app.R
import com.tellenia.app.network.responses.TagUser

class AutoCompleteAdapter(
    private val dispatchClick: (TagUser) -> Unit,
) : RecyclerView.Adapter<AutoCompleteAdapter.AutoCompleteViewHolder>() {

    private var data : List<TagUser> = arrayListOf()

    /**
     * Only replaces the stored list reference; the adapter does not signal the change to the
     * RecyclerView here, so redrawing is left to the caller.
     */
    fun setData(data: List<TagUser>){
        this.data = data
    }

    override fun getItemCount(): Int {
        return if (isEmpty()) {
            0
        } else {
            data.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoCompleteViewHolder {
        return AutoCompleteViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_autocomplete_user,
                parent,
                false
            )
        )
    }

    private fun isEmpty() = data.isEmpty()

    override fun onBindViewHolder(holder: AutoCompleteViewHolder, position: Int) {
        if (isEmpty()) {
            holder.userName.text = "No user here!"
            holder.fullName.text = "Sorry!"
            holder.root.setOnClickListener(null)
        } else {
            val user = data[position]
            holder.userName.text = user.username
            // Name parts that are null or the literal text "null" are skipped. For example,
            // firstName "Ann", lastName null and following true give "Ann, " followed by the
            // Friend label.
            val nameBuilder = StringBuilder().apply {
                if (user.firstName != null && user.firstName != "null") {
                    append(user.firstName)
                }
                if (user.lastName != null && user.lastName != "null") {
                    append(" ${user.lastName}")
                }
                if (user.following) {
                    append(", ${holder.itemView.context.getString(R.string.Friend_Label)}")
                }
            }
            holder.fullName.text = nameBuilder.toString()
            // The listener captures this row's user, so a recycled holder reports the user it was
            // bound to last.
            holder.root.setOnClickListener { dispatchClick(user) }

            // Glide shows user_placeholder until the image arrives, then center-crops the image to
            // fill the view.
            Glide.with(holder.itemView.context)
                .load(user.image)
                .apply(RequestOptions.centerCropTransform())
                .placeholder(R.drawable.user_placeholder)
                .into(holder.userImage)
        }
    }

    inner class AutoCompleteViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
        val fullName: TextView = itemView.findViewById(R.id.friend_name)
        val userName: TextView = itemView.findViewById(R.id.friend_username)
        val userImage: ImageView = itemView.findViewById(R.id.friend_image)

    }
}
