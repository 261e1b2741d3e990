/*
 * Shows the header of a comments screen: one row per feed item, with a movie's poster, title,
 * release date and average rating, the reviewer's text with optional translation, likes, and the
 * followers who rated the movie. The host assigns the public listener fields and calls setList.
 * Each row's buttons forward clicks to those listeners. After the host gets a rating or watch-list
 * result, it calls updateRateState or updateToWatchState. These change the Movie object in place
 * and notify that row, so the rebind reads the new flags. Setting either flag to true clears the
 * other.
 */
package com.tellenia.app.fragment.comments

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tellenia.app.databinding.CommentsFragmentHeaderBinding
import com.tellenia.app.fragment.movie.ItemDecorator
import com.tellenia.app.fragment.movie.MovieToWatchAdapter
import com.tellenia.app.fragment.movie.ui.bindMovieToWatch
import com.tellenia.app.fragment.movie.ui.bindReleaseDate
import com.tellenia.app.fragment.timeline.ui.avgRating
import com.tellenia.app.fragment.timeline.ui.bindLikes
import com.tellenia.app.fragment.timeline.ui.inWatchList
import com.tellenia.app.fragment.timeline.ui.liked
import com.tellenia.app.fragment.timeline.ui.rated
import com.tellenia.app.fragment.timeline.ui.review
import com.tellenia.app.fragment.timeline.ui.reviewDate
import com.tellenia.app.fragment.timeline.ui.stars
import com.tellenia.app.fragment.timeline.ui.list.OnAddToWatchMovieButtonClick
import com.tellenia.app.fragment.timeline.ui.list.OnBottomSheetOpen
import com.tellenia.app.fragment.timeline.ui.list.OnLikeClickListener
import com.tellenia.app.fragment.timeline.ui.list.OnMovieClick
import com.tellenia.app.fragment.timeline.ui.list.OnRateMovieButtonClick
import com.tellenia.app.fragment.timeline.ui.list.OnRatedFollowersClick
import com.tellenia.app.fragment.timeline.ui.list.OnShowLikesClickListener
import com.tellenia.app.network.responses.FeedResponseData
import com.tellenia.app.network.responses.Movie
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.platform.bindPoster
import com.tellenia.app.platform.blurImage
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.visible
import com.tellenia.app.view.TimelineUserView
import com.tellenia.domain.model.movie.RateMovieResult
import com.tellenia.domain.model.movie.UpdateWatchListResult

class CommentsHeaderAdapter() :
    RecyclerView.Adapter<CommentsHeaderAdapter.CommentFooterViewHolder>() {
    /**
     * Each listener starts as its type's empty instance, so the click lambdas in bind can always
     * call it; the host swaps in real handlers.
     */
    var onRateMovieClick: OnRateMovieButtonClick = OnRateMovieButtonClick.empty
    var onAddToWatchMovieButtonClick: OnAddToWatchMovieButtonClick =
        OnAddToWatchMovieButtonClick.empty
    var onShowLikesClickListAdapter: OnShowLikesClickListener = OnShowLikesClickListener.empty
    var onLikeClick: OnLikeClickListener = OnLikeClickListener.empty
    var onMovieClick: OnMovieClick = OnMovieClick.empty
    /**
     * onBottomSheetOpen serves the add button, onRateSheetOpen a movie already rated,
     * onWatchSheetOpen a movie already in the watch list, and onMoreActionsSheetOpen the options
     * button.
     */
    var onBottomSheetOpen: OnBottomSheetOpen = OnBottomSheetOpen.empty
    var onRateSheetOpen: OnBottomSheetOpen = OnBottomSheetOpen.empty
    var onWatchSheetOpen: OnBottomSheetOpen = OnBottomSheetOpen.empty
    var onMoreActionsSheetOpen: OnBottomSheetOpen = OnBottomSheetOpen.empty

    var onRatedFollowersClick: OnRatedFollowersClick = OnRatedFollowersClick.empty
    var onShowSpoilersButtonClick: TimelineUserView.OnShowSpoilersButtonClick =
        TimelineUserView.OnShowSpoilersButtonClick.empty

    /**
     * Holders read rows from this list by position; setList replaces it as a whole.
     */
    var commentResponseList: List<FeedResponseData> = arrayListOf()

    /**
     * Stores the caller's list itself and redraws every row, since no diff is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(feedResponseData: List<FeedResponseData>) {
        this.commentResponseList = feedResponseData
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Both branches give the list size, so an empty list gives 0 rows.
        return if (commentResponseList.isEmpty()) 0 else commentResponseList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentFooterViewHolder {
        val binding =
            CommentsFragmentHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The decoration is added when the holder is created rather than in bind, so rebinding a
        // recycled holder does not stack another one.
        binding.rateFollowingsRecycler.addItemDecoration(ItemDecorator(-25))
        binding.userView.disableMaxlines()
        return CommentFooterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommentFooterViewHolder, position: Int) {
        holder.bind(commentResponseList[position])
    }


    /**
     * With a non-null movie, in_my_watch_list takes the result's flag, and a null result counts as
     * false. If the result says the movie is in the list, rated_by_me becomes false, e.g.
     * inMyWatchList = true gives in_my_watch_list = true and rated_by_me = false. The row is
     * notified in every branch, and with a null movie it is only redrawn.
     */
    fun updateToWatchState(
        position: Int,
        watchResponse: UpdateWatchListResult?,
        movie: Movie?
    ) {
        if (movie != null){
            movie.in_my_watch_list = watchResponse?.inMyWatchList ?: false
            if (watchResponse?.inMyWatchList == true)
                movie.rated_by_me = watchResponse.inMyWatchList.not()
                notifyItemChanged(position)
        }else notifyItemChanged(position)
    }

    /**
     * Mirrors updateToWatchState: ratedByMe = true sets rated_by_me to true and in_my_watch_list
     * to false. A null rate sets rated_by_me to false and leaves the watch-list flag unchanged.
     * The row is notified either way.
     */
    fun updateRateState(
        position: Int,
        rate: RateMovieResult?,
        movie: Movie?
    ) {
        if (movie != null){
            movie.rated_by_me = rate?.ratedByMe ?: false
            if (rate?.ratedByMe == true)
                movie.in_my_watch_list = false
            notifyItemChanged(position)
        }else notifyItemChanged(position)
    }

    inner class CommentFooterViewHolder(private val binding: CommentsFragmentHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * bind takes no position, so the position used in the click lambdas is the holder's own
         * position property. It is read when the click happens, not when the row is bound.
         */
        fun bind(feedResponseData: FeedResponseData) {
            with(binding) {

                // The adapter's click callback forwards the whole movie, not the tapped rater, to
                // onRatedFollowersClick.
                val movieToWatchAdapter = MovieToWatchAdapter {
                    onRatedFollowersClick.onRatedFollowersClick(feedResponseData.movie)
                }
                // Falls back to the movie's raters when the feed item has none
                if (feedResponseData.followings_who_rated.isNullOrEmpty()) {
                    movieToWatchAdapter.submitList(feedResponseData.movie?.followings_who_rated)
                } else {
                    movieToWatchAdapter.submitList(feedResponseData.followings_who_rated)
                }
                rateFollowingsRecycler.adapter = movieToWatchAdapter

                likesView.bindLikes(
                    feedResponseData.list_like_users,
                    feedResponseData.likes
                )
                // The likes view and the like button both pass the whole feed item, so the host
                // can tell which review was touched.
                likesView.setOnClickListener { onShowLikesClickListAdapter.onShowLikesClick(feedResponseData) }

                imageview.setOnClickListener {
                    onMovieClick.onMovieClick(feedResponseData.movie!!, position)
                }
                headerText.setOnClickListener {
                    onMovieClick.onMovieClick(feedResponseData.movie!!, position)
                }
                userView.setProStatus(feedResponseData.user?.proActive ?: false)
                addBtn.setOnClickListener {
                    onBottomSheetOpen.onBottomSheet(position, feedResponseData)
                }
                moreOptionsButton.setOnClickListener {
                    onMoreActionsSheetOpen.onBottomSheet(position, feedResponseData)
                }
                // Title, poster, blurred background and average rating are set only when the item
                // has a movie.
                feedResponseData.movie?.let { movie ->
                    headerText.text = movie.title
                    imageBackground.blurImage(movie.poster)
                    imageview.bindPoster(movie.backdrop, movie.poster)
                    ratingView.avgRating(movie.avg_rating)
                }
                likeBtn.liked(feedResponseData.liked)
                likeBtn.setOnClickListener {
                    onLikeClick.onLikeClick(feedResponseData, position)
                }

                // timeline user view
                with(userView){
                    loadAvatar(feedResponseData.user?.image)
                    review(feedResponseData.description)
                    reviewDate(feedResponseData.created_at)
                    // The star display depends on both the rating and the item's type.
                    stars(feedResponseData.rating, feedResponseData.type)
                    setCorrelation(feedResponseData.user?.correlation)
                    // A missing user id is passed as -1L.
                    setUserName(feedResponseData.user?.username, feedResponseData.user?.id ?: -1L)
                    setupOriginalReview(feedResponseData)
                }

                // The date is hidden both when it is null and when it is the literal string
                // "false"; e.g. "false" calls date.gone().
                if (feedResponseData.movie?.release_date != null && feedResponseData.movie.release_date != "false") {
                    date.visible()
                    date.bindReleaseDate(feedResponseData.movie.release_date)
                } else date.gone()
                // These are the flags that updateRateState and updateToWatchState change, so after
                // notifyItemChanged the rebind shows the new button states.
                rateItButton.rated(feedResponseData.movie!!.rated_by_me)
                addToWatchButton.inWatchList(feedResponseData.movie.in_my_watch_list)

                // A second adapter, with the same forwarding callback, is handed to
                // bindMovieToWatch together with the whole feed item.
                rateFollowingsRecycler.bindMovieToWatch(
                    feedResponseData,
                    MovieToWatchAdapter {
                        onRatedFollowersClick.onRatedFollowersClick(feedResponseData.movie)
                    }
                )

                // The flag is read at click time from the shared Movie object. A movie not yet
                // rated starts the rate flow; once rated_by_me is true, the same button opens the
                // rate sheet instead.
                rateItButton.setOnClickListener {
                    if (feedResponseData.movie.rated_by_me)
                        onRateSheetOpen.onBottomSheet(position, feedResponseData)
                    else onRateMovieClick.onRateMovieClick(position, feedResponseData)
                }

                // Same pattern for the watch list: a movie not in the list is added through
                // onAddToWatchMovieButtonClick, and a movie already in it opens onWatchSheetOpen.
                addToWatchButton.setOnClickListener {
                    if (feedResponseData.movie.in_my_watch_list)
                        onWatchSheetOpen.onBottomSheet(position, feedResponseData)
                    else onAddToWatchMovieButtonClick.onAddToWatchMovieClick(position, feedResponseData)
                }

                // The spoiler state and its callback are set only for items with a non-empty
                // description. The callback forwards no item data.
                if (!feedResponseData.description.isNullOrEmpty()){
                    binding.userView.setSpoilersActive(feedResponseData.spoilers_active)
                    binding.userView.onShowSpoilersButtonClick = TimelineUserView.OnShowSpoilersButtonClick {
                        onShowSpoilersButtonClick.onShowSpoilersButtonClick()
                    }
                }
            }
        }

        /**
         * The original text is always set to description. The translation is shown only when
         * translation is active, the description is non-empty and native_lang differs from lang.
         * For example, native_lang "de" with lang "en" shows description_lang with a show-original
         * toggle; otherwise description is shown and the toggle is off.
         */
        private fun setupOriginalReview(feedResponseData: FeedResponseData) = with(binding.userView) {
            setOriginalReviewText(feedResponseData.description)
            setProStatus(feedResponseData.user?.proActive ?: false)
            if (feedResponseData.is_translation_active && !feedResponseData.description.isNullOrEmpty() && feedResponseData.native_lang != feedResponseData.lang) {
                setReviewText(feedResponseData.description_lang)
                setShowOriginal(feedResponseData.is_translation_active, feedResponseData.native_lang)
            } else {
                setReviewText(feedResponseData.description)
                setShowOriginal(false, feedResponseData.native_lang)
            }
        }
    }

    companion object {
        /**
         * Raters with equal ids count as the same item, and equality of the whole model decides
         * whether that item's contents changed.
         */
        val ASYNC_DIFF =
            object : DiffUtil.ItemCallback<RatersUserModel>() {
                override fun areItemsTheSame(
                    oldItem: RatersUserModel,
                    newItem: RatersUserModel
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: RatersUserModel,
                    newItem: RatersUserModel
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
