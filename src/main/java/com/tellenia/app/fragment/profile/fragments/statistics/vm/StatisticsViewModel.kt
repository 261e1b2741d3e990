/*
 * Loads statistics for a profile and exposes them as LiveData, along with the locally stored user.
 * getUserStatistics subscribes to the repository stream, puts a loading state first, converts each
 * item with toViewState and posts the unwrapped data. Failures only go to Crashlytics and leave
 * the posted state unchanged.
 */
package com.tellenia.app.fragment.profile.fragments.statistics.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tellenia.app.aac.BaseViewModel
import com.tellenia.app.base.ViewState
import com.tellenia.app.base.getResults
import com.tellenia.app.base.toViewState
import com.tellenia.app.fragment.profile.data.ProfileRepository
import com.tellenia.app.network.responses.RatersUserModel
import com.tellenia.app.network.responses.Statistics

class StatisticsViewModel(
    app: Application,
    private val repo: ProfileRepository,
    val userId: Long,
) : BaseViewModel(app) {

    val user: MutableLiveData<RatersUserModel> = MutableLiveData()
    /**
     * postValue allows calls from any thread; if no local user is stored, null is posted.
     */
    fun postUserFromPrefs() = user.postValue(repo.getLocalUser())
    /**
     * Throws if no local user is stored, so call it only after one exists.
     */
    fun getLocalUserId(): Long = repo.getLocalUser()?.id!!
    private val _statisticsState = MutableLiveData<Statistics>()
    val statisticsState: LiveData<Statistics>
        get() = _statisticsState

    fun getUserStatistics(userId: Long?) {
        // A null id does nothing, -1 means the logged-in user, and any other id is fetched
        // directly.
        if (userId != null && userId != -1L) {
            // user with the given id
            disposables.add(
                repo.getStatistics(userId)
                    .map { it.toViewState() }
                    .startWith(ViewState.loading())
                    .subscribe(
                        { _statisticsState.postValue(it?.getResults()?.data) },
                        { FirebaseCrashlytics.getInstance().recordException(it) }
                    )
            )
        } else if (userId != null && userId == -1L) {
            // logged in user
            disposables.add(
                repo.getStatistics(getLocalUserId())
                    .map { it.toViewState() }
                    .startWith(ViewState.loading())
                    .subscribe(
                        { _statisticsState.postValue(it?.getResults()?.data) },
                        { FirebaseCrashlytics.getInstance().recordException(it) }
                    )
            )
        }
    }
}
