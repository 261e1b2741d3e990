/*
 * A RecyclerView adapter that shows a profile header for one RatersUser. setUser swaps the list's
 * contents for that user and refreshes, so the adapter shows one row after that call and none
 * before it. The host sets the callback properties, and each bind attaches every button to one of
 * them. Because the view holder is inner, its listeners read the adapter's current callback values
 * when clicked, so assigning a callback after binding still takes effect. Which controls appear
 * depends on whether currentUserId equals the bound user's id and on that user's proActive flag.
 */
package com.tellenia.app.fragment.profile.fragments.profile_details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.R
import com.tellenia.app.databinding.AdapterProfileDetailsHeaderBinding
import com.tellenia.app.platform.bindAvatar
import com.tellenia.app.platform.bindCorrelationPercent
import com.tellenia.app.platform.bindCorrelationWithAnimation
import com.tellenia.app.platform.bindUserName
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.invisible
import com.tellenia.app.platform.setIsVisible
import com.tellenia.app.platform.visible
import com.tellenia.app.utils.coolFormat
import com.tellenia.domain.model.user.RatersUser

/**
 * Compared with the bound user's id to choose between the owner's layout and the layout shown to
 * someone else.
 */
class ProfileDetailsHeaderAdapter(
    val currentUserId: Long
) : RecyclerView.Adapter<ProfileDetailsHeaderAdapter.ProfileDetailsViewHolder>() {
    /**
     * setUser and getUser treat index 0 as the displayed profile, and onBindViewHolder indexes
     * this list by adapter position.
     */
    var profileList: MutableList<RatersUser> = mutableListOf()

    /**
     * Each callback defaults to a no-op, so clicking before the host assigns one does nothing.
     */
    var onFollowClick: () -> Unit = {}

    var onUnFollowClick: () -> Unit = {}

    var onShareProfileClick: () -> Unit = {}

    var onSettingsButtonClick: () -> Unit = {}

    var onUserProgressClick: () -> Unit = {}

    var onMoreButtonClick: () -> Unit = {}

    var onShowStatisticsClick: () -> Unit = {}

    var onGetProClick: () -> Unit = {}

    var onShowFollowersClick: () -> Unit = {}

    var onShowFollowingsClick: () -> Unit = {}

    var onUserAchievementsClick: () -> Unit = {}

    /**
     * Both branches give the list size, so this returns 0 for an empty list.
     */
    override fun getItemCount(): Int = if (profileList.isEmpty()) 0 else profileList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProfileDetailsViewHolder {
        val binding = AdapterProfileDetailsHeaderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ProfileDetailsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProfileDetailsViewHolder, position: Int) =
        holder.bind(profileList[position])

    /**
     * Clearing before adding keeps a single entry, and notifyDataSetChanged redraws the whole
     * header with the new user.
     */
    fun setUser(ratersUser: RatersUser) {
        profileList.clear()
        profileList.add(ratersUser)
        notifyDataSetChanged()
    }

    /**
     * Returns null until setUser has been called.
     */
    fun getUser(): RatersUser? {
        return if (profileList.isNotEmpty()) profileList[0] else null
    }

    inner class ProfileDetailsViewHolder(
        val binding: AdapterProfileDetailsHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(ratersUser: RatersUser) {
            with(binding) {
                // Every listener is set again on each bind and replaces the previous one on the
                // same view.
                userProgressText.setOnClickListener { onUserProgressClick() }
                profileFollow.setOnClickListener { onFollowClick() }
                profileUnfollow.setOnClickListener { onUnFollowClick() }
                profileShareWithFriends.setOnClickListener { onShareProfileClick() }
                profilePage.bindAvatar(ratersUser.image)
                tvProgressPercent.bindCorrelationPercent(ratersUser.correlation)
                userProgressBar.bindCorrelationWithAnimation(ratersUser.correlation)
                profileName.bindUserName(ratersUser)
                settingsButton.setOnClickListener { onSettingsButtonClick() }
                moreButton.setOnClickListener { onMoreButtonClick() }
                upgradeToProButton.setOnClickListener { onGetProClick() }
                statisticsButton.setOnClickListener { onShowStatisticsClick() }
                // The status row is shown only when the level has a name; for example, progress 3
                // and name Expert produce "3. Expert   " followed by the icon and a trailing
                // space.
                if (ratersUser.userLevel?.name != null) {
                    llStatusContainer.visible()
                    tvUserStatusLbl.text = "%s:".format(itemView.context.getString(R.string.Status_Label))
                    tvUserStatus.text =
                        "%d. %s   %s ".format(
                            ratersUser.userLevel?.progress,
                            ratersUser.userLevel?.name,
                            ratersUser.userLevel?.icon
                        )

                } else  {
                    llStatusContainer.gone()
                }
                tvUserStatus.setOnClickListener { onUserAchievementsClick() }
                // The follow button is made invisible rather than gone, so it keeps its space
                // while the unfollow button is shown.
                if (ratersUser.isFollowing) {
                    profileFollow.invisible()
                    profileUnfollow.visible()

                } else {
                    profileFollow.visible()
                    profileUnfollow.gone()
                }
                // On the owner's own profile, the guest controls and progress views are hidden and
                // the share and settings buttons are shown; for any other profile the reverse
                // applies.
                if (currentUserId == ratersUser.id) {
                    guestLayout.gone()
                    moreButton.gone()
                    userProgressText.gone()
                    tvProgressPercent.gone()
                    progressLayout.gone()

                    profileShareWithFriends.visible()
                    settingsButton.visible()
                } else {
                    guestLayout.visible()
                    moreButton.visible()
                    userProgressText.visible()
                    tvProgressPercent.visible()
                    progressLayout.visible()

                    profileShareWithFriends.gone()
                    settingsButton.gone()
                }
                // The owner sees statistics with pro and the upgrade button without it; for other
                // users the upgrade button is hidden and statistics is shown, but disabled when
                // that user is not pro.
                if (currentUserId == ratersUser.id) {
                    statisticsButton.setIsVisible(ratersUser.proActive)
                    upgradeToProButton.setIsVisible(!ratersUser.proActive)
                } else {
                    if (ratersUser.proActive) {
                        upgradeToProButton.gone()
                        statisticsButton.visible()
                    } else {
                        upgradeToProButton.gone()
                        statisticsButton.setIsEnabled(false)
                        statisticsButton.visible()
                    }
                }
                // The website and bio are shown only when present; a null value leaves the view as
                // it is.
                ratersUser.personalUrl?.let {
                    userWebSite.text = it
                    userWebSite.visible()
                }
                ratersUser.bio?.let {
                    userBio.text = it
                    userBio.visible()
                }
                proLabel.setIsVisible(ratersUser.proActive)

                // coolFormat uses the context to turn the raw count into the label text.
                binding.followingButton.setCount(ratersUser.followingsCount.coolFormat(itemView.context))
                binding.followingButton.setOnClickListener {
                    onShowFollowingsClick()
                }
                binding.followersButton.setCount(ratersUser.followersCount.coolFormat(itemView.context))
                binding.followersButton.setOnClickListener {
                    onShowFollowersClick()
                }
            }
        }
    }
}
