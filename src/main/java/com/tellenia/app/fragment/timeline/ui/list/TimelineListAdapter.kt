/*
 * Binds paged movie-feed items into one row layout: poster, genres, average rating, followings who
 * rated, review text with optional translation, first comment, and either the author or, for type
 * "ads", the movie's promoter. Rows are filled in populateFeedItemView, which reads the item for a
 * position, wires its views to the public listener fields the host assigns, and at position 5 with
 * shouldShowAds also fills an embedded native ad slot. Native ads are kept in nativeAdsList: the
 * first kept ad is reused, otherwise an AdLoader fetches one, stores it and inflates it into the
 * row. updateToWatchState and updateRateState change a movie's flags in place and then either
 * rebind one row or reload the paged list. The DiffUtil callback matches items by id and compares
 * contents with equals.
 */
package com.tellenia.app.fragment.timeline.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.tellenia.app.R
import com.tellenia.app.databinding.AdUnifiedBinding
import com.tellenia.app.databinding.AdapterTimelineBinding
import com.tellenia.app.fragment.friends.OnUserSelected
import com.tellenia.app.fragment.movie.GenreAdapter
import com.tellenia.app.fragment.movie.ItemDecorator
import com.tellenia.app.fragment.movie.MovieToWatchAdapter
import com.tellenia.app.fragment.movie.OnPromoterClick
import com.tellenia.app.fragment.movie.OnPromotionShown
import com.tellenia.app.fragment.movie.ui.bindReleaseDate
import com.tellenia.app.fragment.timeline.ui.avgRating
import com.tellenia.app.fragment.timeline.ui.bindLikes
import com.tellenia.app.fragment.timeline.ui.inWatchList
import com.tellenia.app.fragment.timeline.ui.liked
import com.tellenia.app.fragment.timeline.ui.loadAvatarBinding
import com.tellenia.app.fragment.timeline.ui.rated
import com.tellenia.app.fragment.timeline.ui.reviewDate
import com.tellenia.app.fragment.timeline.ui.setCorrelationBinding
import com.tellenia.app.fragment.timeline.ui.setUserNameBinding
import com.tellenia.app.fragment.timeline.ui.stars
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.platform.blurImage
import com.tellenia.app.platform.bindPoster
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible
import com.tellenia.app.view.TimelineUserView
import com.tellenia.domain.model.movie.RateMovieResult
import com.tellenia.domain.model.movie.UpdateWatchListResult
import java.util.Locale

/**
 * currentLang is uppercased and passed to the comment view as the reader's language; shouldShowAds
 * decides whether the row at position 5 shows the native ad slot.
 */
class TimelineListAdapter(
    val currentLang: String,
    val shouldShowAds: Boolean = false
) :
    PagedListAdapter<FeedResponseData, RecyclerView.ViewHolder>(asyncDiff) {

    var timelineList = mutableListOf<Any>()
    /**
     * populateNativeAdView reuses the first element whenever the ad row is bound, and the AdLoader
     * callback appends each newly loaded ad, so after the first load the same ad fills the slot
     * again.
     */
    var nativeAdsList = mutableListOf<NativeAd>()
    /**
     * inflateNativeAd appends the headline of the ad it shows on each call, so a headline is added
     * once per inflation, not once per ad.
     */
    var usedAdHeaders = arrayListOf<String>()
    /**
     * Listener fields start with their type's empty value. Most click lambdas below read the field
     * when the click happens, not when the row is bound, so a listener assigned later still
     * receives clicks from rows that are already bound.
     */
    var onCommentClickListener = OnCommentClickListener.empty
    var onReplyCommentClickListener = OnCommentClickListener.empty
    var onShareClickListener = OnCommentClickListener.empty
    var onShowLikesClickListAdapter = OnShowLikesClickListener.empty
    var onLikeClick = OnLikeClickListener.empty
    var onMovieClick = OnMoviePostClick.empty
    /**
     * These four fields share one type but belong to different buttons: addBtn, moreOptionsButton,
     * rateItButton when the movie is already rated, and addToWatchButton when it is already in the
     * watch list.
     */
    var onBottomSheetOpen = OnBottomSheetOpen.empty
    var onMoreActionsSheetOpen = OnBottomSheetOpen.empty
    var onRateSheetOpen = OnBottomSheetOpen.empty
    var onWatchSheetOpen = OnBottomSheetOpen.empty
    var onUserClick = OnUserSelected.empty

    var onShowTranslationSettingsClick = OnShowTranslationSettingsClick.empty
    var onRatedFollowersClick = OnRatedFollowersClick.empty
    /**
     * Called instead of the sheets above when the movie is not yet rated or not yet in the watch
     * list.
     */
    var onRateMovieClick = OnRateMovieButtonClick.empty
    var onAddToWatchMovieButtonClick = OnAddToWatchMovieButtonClick.empty
    /**
     * Both are used only for items whose type is "ads".
     */
    var onPromoterClick = OnPromoterClick.empty
    var onPromotionShown = OnPromotionShown.empty

    /**
     * Empties timelineList only; the rows shown come from the paged currentList, which this leaves
     * untouched.
     */
    fun clearData() {
        timelineList.clear()
    }

    /**
     * The cast holds because onCreateViewHolder returns a TimelineViewHolder for every viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        populateFeedItemView(holder as TimelineViewHolder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = AdapterTimelineBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Adding the decoration when the holder is created, not in populateFeedItemView, keeps one
        // decoration per inner list however often the row is rebound.
        binding.rvRateFollowings.addItemDecoration(ItemDecorator(-25))
        return TimelineViewHolder(binding.root)
    }

    /**
     * [updateToWatchState] and [updateRateState] update the movie's watch list and rating flags
     * in the local source, then refresh the item, or reload the list, which then leaves it out,
     * when it belongs to the current user and is neither in the watch list nor rated anymore.
     */
    fun updateToWatchState(
        position: Int,
        watchResponse: UpdateWatchListResult?,
        movie: Movie?,
        userId: Long?,
        authorId: Long
    ) {
        // The flags are written onto the passed movie object, so notifyItemChanged shows them only
        // when that object is the one held by the item at position.
        movie?.apply {
            // A null result clears the flag. If the movie was added to the watch list, the rated
            // flag is cleared as well; removal leaves rated_by_me as it was. Example:
            // inMyWatchList true gives in_my_watch_list true and rated_by_me false.
            this.in_my_watch_list = watchResponse?.inMyWatchList ?: false
            if (watchResponse != null && watchResponse.inMyWatchList) {
                this.rated_by_me = !watchResponse.inMyWatchList
            }
            // The row stays and is refreshed if either flag is still set, the user is unknown, or
            // the post is by someone else. Example: userId 7, authorId 7, both flags false removes
            // the row by reloading the list. A null movie only refreshes the row.
            if (this.in_my_watch_list || this.rated_by_me || userId == null || userId != authorId) {
                notifyItemChanged(position)
            } else {
                // currentList is null before any list has been submitted, and then nothing is
                // reloaded or refreshed.
                currentList?.pagingSource?.invalidate()
            }
        } ?: notifyItemChanged(position)
    }

    fun updateRateState(
        position: Int,
        rate: RateMovieResult?,
        movie: Movie?,
        userId: Long?,
        authorId: Long
    ) {
        movie?.apply {
            // Mirrors updateToWatchState: a null result clears rated_by_me, and a new rating
            // clears the watch list flag. Example: ratedByMe true gives rated_by_me true and
            // in_my_watch_list false.
            this.rated_by_me = rate?.ratedByMe ?: false
            if (rate != null && rate.ratedByMe) {
                this.in_my_watch_list = !rate.ratedByMe
            }
            // Same keep-or-reload rule as in updateToWatchState.
            if (this.in_my_watch_list || this.rated_by_me || userId == null || userId != authorId) {
                notifyItemChanged(position)
            } else {
                currentList?.pagingSource?.invalidate()
            }
        } ?: notifyItemChanged(position)
    }

    /**
     * Fills every view of one row from the item at position and replaces all its click listeners,
     * because a recycled holder still carries the previous item's state.
     */
    fun populateFeedItemView(holder: TimelineViewHolder, position: Int) {
        var binding = holder.binding
        if (binding !== null) {
            // getItem returns null for a placeholder that has not loaded yet; then only the poster
            // and header listeners and the ad slot below are set.
            val currentItem = getItem(position)
            if (currentItem != null) {
                binding.tvHeaderText.text = currentItem.movie?.title
                binding.ivPosterBackground.blurImage(currentItem.movie?.poster)
                binding.ivMoviePoster.bindPoster(
                    currentItem.movie?.backdrop,
                    currentItem.movie?.poster
                )

                // A new GenreAdapter and FlexboxLayoutManager are created on every bind, so genres
                // from a recycled row are never reused.
                val adapter = GenreAdapter()
                val layoutManager = FlexboxLayoutManager(holder.itemView.context)
                binding.rvGenres.layoutManager = layoutManager

                binding.rvGenres.adapter = adapter
                adapter.setList(currentItem.movie?.genre ?: listOf())
                binding.likeBtn.liked(currentItem.liked)
                binding.ratingView.avgRating(currentItem.movie?.avg_rating ?: 0f)

                // Any tap inside the followings list reports the whole movie, not the tapped user.
                val movieToWatchAdapter = MovieToWatchAdapter {
                    onRatedFollowersClick.onRatedFollowersClick(currentItem.movie)
                }
                binding.rvRateFollowings.adapter = movieToWatchAdapter
                // The item's own followings_who_rated is preferred; the movie's list is used when
                // the item's list is null or empty.
                if (currentItem.followings_who_rated.isNullOrEmpty()) {
                    movieToWatchAdapter.submitList(currentItem.movie?.followings_who_rated)
                } else {
                    movieToWatchAdapter.submitList(currentItem.followings_who_rated)
                }

                binding.rateItButton.rated(currentItem.movie?.rated_by_me)
                binding.addToWatchButton.inWatchList(
                    currentItem.movie?.in_my_watch_list ?: false
                )
                binding.tvLikes.bindLikes(currentItem.list_like_users, currentItem.likes)
                binding.userView.reviewDate(currentItem.created_at)
                binding.userView.stars(currentItem.rating, currentItem.type)

                binding.addBtn.setOnClickListener {
                    onBottomSheetOpen.onBottomSheet(
                        position,
                        currentItem
                    )
                }

                // This passes the listener held at bind time; when a first comment is shown, the
                // call further down replaces it with a wrapper that reads the field on click.
                binding.timelineCommentView.setOnClick(
                    onCommentClickListener,
                    getItem(position)!!
                )
                binding.commentBtn.setOnClickListener {
                    onCommentClickListener.onCommentClick(currentItem)
                }

                binding.tvLikes.setOnClickListener {
                    onShowLikesClickListAdapter.onShowLikesClick(currentItem)
                }
                // position is the value captured at bind time, unlike the poster and header
                // listeners below, which read bindingAdapterPosition when clicked.
                binding.likeBtn.setOnClickListener { view: View ->
                    onLikeClick.onLikeClick(
                        currentItem,
                        position
                    )
                }
                // The translation is shown only when translation is active, a description exists
                // and the item's lang differs from native_lang. Example: lang "de", native_lang
                // "en" shows description_lang as the review, description as the original, and the
                // toggle labelled "EN".
                if (currentItem.is_translation_active && currentItem.description.isNullOrEmpty()
                        .not() && currentItem.lang != currentItem.native_lang
                ) {
                    binding.userView.setReviewText(currentItem.description_lang)
                    binding.userView.setOriginalReviewText(currentItem.description)
                    binding.userView.setShowOriginal(
                        currentItem.is_translation_active,
                        currentItem.native_lang?.uppercase(Locale.ROOT)
                    )
                } else {
                    // Otherwise the raw description is shown with an empty original and the
                    // original toggle off.
                    binding.userView.setReviewText(currentItem.description)
                    binding.userView.setOriginalReviewText("")
                    binding.userView.setShowOriginal(
                        false,
                        currentItem.native_lang?.uppercase(Locale.ROOT)
                    )
                }

                // "ads" items are promotions: the promoter stands in for the author, comments are
                // hidden and no pro status or correlation is shown.
                when (currentItem.type) {
                    "ads" -> {
                        binding.userView.setProStatus(false)
                        binding.userView.hideCorrelation()
                        binding.commentBtn.gone()
                        currentItem.movie?.apply {
                            promoter?.apply {
                                binding.userView.loadAvatarBinding(this.profile_path)
                                binding.userView.setUserName(this.name)
                            }
                        }
                        // The whole user view and the avatar both report the promoter together
                        // with the movie id.
                        binding.userView.setOnClickListener {
                            currentItem.movie?.apply {
                                promoter?.apply {
                                    onPromoterClick.onActorClick(
                                        actor = this,
                                        movieId = currentItem.movie!!.id
                                    )
                                }
                            }
                        }

                        binding.userView.addOnAvatarClickListener {
                            currentItem.movie?.apply {
                                promoter?.apply {
                                    onPromoterClick.onActorClick(
                                        actor = this,
                                        movieId = currentItem.movie!!.id
                                    )
                                }
                            }

                        }
                        // This runs on every bind of the row, so a rebind after scrolling or after
                        // notifyItemChanged reports the promotion again.
                        if (currentItem.movie != null) {
                            onPromotionShown.onPromotionShown(
                                movieId = currentItem.movie!!.id
                            )
                        }
                    }
                    else -> {
                        binding.commentBtn.visible()
                        // With no user, the author views are left as they are; the name falls back
                        // to firstName when username is null.
                        currentItem.user?.let { user ->
                            binding.userView.setProStatus(user.proActive)
                            binding.userView.setCorrelationBinding(user.correlation)
                            binding.userView.loadAvatarBinding(user.image)
                            binding.userView.setUserNameBinding(user.username ?: user.firstName, user.id)
                        }
                        // Taps on the user view and the review text open the comments; only the
                        // avatar opens the user.
                        binding.userView.setOnClickListener {
                            onCommentClickListener.onCommentClick(currentItem)
                        }
                        binding.userView.setOnReviewClick {
                            onCommentClickListener.onCommentClick(currentItem)
                        }

                        binding.userView.addOnAvatarClickListener {
                            currentItem.user?.apply {
                                onUserClick.onUserSelected(this)
                            }
                        }
                    }
                }
                // From here on movie is read with !!, so any item that reaches this point must
                // carry a movie.
                binding.rateItButton.rated(currentItem.movie!!.rated_by_me)
                binding.addToWatchButton.inWatchList(currentItem.movie!!.in_my_watch_list)

                // The first comment is shown only when comments exist and spoilers are off.
                // Languages are uppercased with Locale.ROOT so the result does not depend on the
                // device locale.
                if (!currentItem.comments.isNullOrEmpty() && currentItem.spoilers_active.not()) {
                    val comment = currentItem.comments?.get(0)
                    binding.timelineCommentView.bindComments(
                        comment!!.user.username,
                        comment.comment,
                        comment.comment_native,
                        comment.user.id,
                        comment.user.image,
                        currentItem.comments_total,
                        currentItem.is_translation_active,
                        currentItem.native_lang?.uppercase(Locale.ROOT),
                        currentLang.uppercase(Locale.ROOT),
                        proActive = comment.user.pro_active
                    )
                    // The wrapper reads onCommentClickListener at click time and always passes the
                    // row's item, whatever feedItem it receives.
                    binding.timelineCommentView.setOnClick(object : OnCommentClickListener {
                        override fun onCommentClick(feedItem: FeedResponseData) {
                            onCommentClickListener.onCommentClick(currentItem)
                        }

                    }, currentItem)
                } else {
                    binding.timelineCommentView.gone()
                }

                // A release_date of "false" is treated like a missing date and hides the date
                // view.
                if (currentItem.movie!!.release_date != null && currentItem.movie!!.release_date != "false") {
                    binding.date.visible()
                    binding.date.bindReleaseDate(currentItem.movie!!.release_date)
                } else {
                    binding.date.gone()
                }

                // The flag is read when the button is clicked, so a change made by updateRateState
                // picks the right action without waiting for a rebind; getItem(position) is also
                // read at click time.
                binding.rateItButton.setOnClickListener {
                    if (currentItem.movie!!.rated_by_me)
                        onRateSheetOpen.onBottomSheet(position, getItem(position)!!)
                    else
                        onRateMovieClick.onRateMovieClick(position, getItem(position)!!)
                }

                binding.addToWatchButton.setOnClickListener {
                    if (currentItem.movie!!.in_my_watch_list)
                        onWatchSheetOpen.onBottomSheet(
                            position,
                            getItem(position)!!
                        )
                    else
                        onAddToWatchMovieButtonClick.onAddToWatchMovieClick(
                            position,
                            getItem(position)!!
                        )
                }

                binding.moreOptionsButton.setOnClickListener {
                    onMoreActionsSheetOpen.onBottomSheet(position, currentItem)
                }

                // Spoiler handling applies only to items with a description; active spoilers hide
                // the comment preview, and the show-spoilers button opens the comments rather than
                // revealing text in place.
                if (currentItem.description.isNullOrEmpty().not()) {
                    binding.userView.setSpoilersActive(currentItem.spoilers_active)
                    if (currentItem.spoilers_active) {
                        binding.timelineCommentView.gone()
                        binding.userView.setShowSpoilers(true)
                    }
                    binding.userView.onShowSpoilersButtonClick = object :
                        TimelineUserView.OnShowSpoilersButtonClick {
                        override fun onShowSpoilersButtonClick() {
                            onCommentClickListener.onCommentClick(currentItem)
                        }
                    }
                }
            }
            // This listener and the header one are set even for placeholders and look the item up
            // by bindingAdapterPosition when clicked, so they follow the row if it has moved.
            binding.ivPosterBackground.setOnClickListener {
                getItem(holder.bindingAdapterPosition)?.apply {
                    onMovieClick.onMoviePostClick(
                        this.movie!!,
                        holder.bindingAdapterPosition,
                        this.type
                    )
                }
            }
            binding.tvHeaderText.setOnClickListener {
                getItem(holder.bindingAdapterPosition)?.apply {
                    onMovieClick.onMoviePostClick(
                        this.movie!!,
                        holder.bindingAdapterPosition,
                        this.type
                    )
                }
            }

            // Only adapter position 5, the sixth row, holds the ad; every other bind hides the
            // container, so a recycled holder that showed the ad does not keep it.
            if (position == 5 && shouldShowAds) {
                binding?.unifiedAdContainer?.visibility = View.VISIBLE
                populateNativeAdView(holder, position)
            } else binding?.unifiedAdContainer?.visibility = View.GONE
        }
    }

    /**
     * A fresh AdUnifiedBinding is inflated on each call, so an INVISIBLE state set below never
     * carries over to another ad.
     */
    private fun inflateNativeAd(holder: TimelineViewHolder, nativeAd: NativeAd) {
        val binding = AdUnifiedBinding.inflate(
            LayoutInflater.from(holder.itemView.context),
            null,
            false
        )

        // The container is cleared on each call, then the inflated ad layout is added to it.
        holder.binding?.unifiedAdContainer?.removeAllViews()
        holder.binding?.unifiedAdContainer?.addView(binding.root)

        nativeAd.headline?.let {
            usedAdHeaders.add(it)
        }

        binding.adHeadline.text = nativeAd.headline
        binding.adView.headlineView = binding.adHeadline
        binding.adCallToAction.text = nativeAd.callToAction
        binding.adView.callToActionView = binding.adCallToAction

        // A missing optional asset is made INVISIBLE, so it keeps its space, and its view is not
        // registered with the ad view.
        if (nativeAd.icon == null) {
            binding.adIcon.visibility = View.INVISIBLE
        } else {
            binding.adIcon.setImageDrawable(nativeAd.icon!!.drawable)
            binding.adView.iconView = binding.adIcon
        }

        if (nativeAd.price == null) {
            binding.adPrice.visibility = View.INVISIBLE
        } else {
            binding.adPrice.text = nativeAd.price
            binding.adView.priceView = binding.adPrice
        }

        if (nativeAd.store == null) {
            binding.adStore.visibility = View.INVISIBLE
        } else {
            binding.adStore.text = nativeAd.store
            binding.adView.storeView = binding.adStore
        }

        if (nativeAd.starRating == null) {
            binding.adStars.visibility = View.INVISIBLE
        } else {
            binding.adStars.rating = nativeAd.starRating?.toFloat() ?: 5f
            binding.adStars.visibility = View.VISIBLE
            binding.adView.starRatingView = binding.adStars
        }

        if (nativeAd.advertiser == null) {
            binding.adAdvertiser.visibility = View.INVISIBLE
        } else {
            binding.adAdvertiser.text = nativeAd.advertiser
            binding.adAdvertiser.visibility = View.VISIBLE
            binding.adView.advertiserView = binding.adAdvertiser
        }

        // setNativeAd comes after every asset view is assigned, so the ad view already knows them
        // when it takes the ad.
        binding.adView.mediaView = binding.adMedia
        binding.adView.setNativeAd(nativeAd)
    }

    /**
     * With an ad in nativeAdsList, that ad is inflated at once. Otherwise one ad is requested, and
     * the callback stores it and inflates it into the holder that was passed in, whatever row that
     * holder is bound to when the ad arrives. Each bind of the ad row made before an ad arrives
     * starts another request.
     */
    fun populateNativeAdView(holder: TimelineViewHolder, position: Int) {
        val nativeAd = nativeAdsList.firstOrNull()
        nativeAd?.let { nAd ->
            inflateNativeAd(holder, nAd)
        } ?: run {
            val adLoader: AdLoader = AdLoader.Builder(
                holder.itemView.context,
                holder.itemView.context.getString(R.string.ad_unit_id)
            ).forNativeAd { ad ->
                nativeAdsList.add(ad)
                inflateNativeAd(holder, ad)
            }.build()
            // The second argument asks for a single ad.
            adLoader.loadAds(AdRequest.Builder().build(), 1)
        }
    }

    companion object {
        /**
         * Items match by id; contents are compared with equals, and when they differ the row is
         * rebound.
         */
        val asyncDiff = object : DiffUtil.ItemCallback<FeedResponseData>() {
            override fun areItemsTheSame(
                oldItem: FeedResponseData,
                newItem: FeedResponseData
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: FeedResponseData,
                newItem: FeedResponseData
            ): Boolean = oldItem == newItem
        }
    }

    inner class TimelineViewHolder
        (itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Binds to the root inflated in onCreateViewHolder, so populateFeedItemView can reach the
        // row's views without inflating again.
        var binding: AdapterTimelineBinding? = AdapterTimelineBinding.bind(itemView)
        var builder = AdLoader.Builder(
            itemView.context,
            itemView.context.getString(R.string.ad_unit_id)
        )
    }
}
