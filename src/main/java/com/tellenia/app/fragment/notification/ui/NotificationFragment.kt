/*
 * Shows the user's notifications as a paged list, hides the main activity's badge and clears every
 * notification from the system bar when the view is created. Page data flows from the view model
 * into the adapter. Each page update asks the view model to mark notifications read. Load states
 * switch between the list, an empty message and a progress bar. Clicks go from the adapter to a
 * delegate built with the view model and navigation controller.
 */
package com.tellenia.app.fragment.notification.ui

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import com.tellenia.app.R
import com.tellenia.app.activity.main.MainActivity
import com.tellenia.app.base.fragment.BaseFragment
import com.tellenia.app.databinding.FragmentNotificationBinding
import com.tellenia.app.fragment.notification.adapter.NotificationAdapter
import com.tellenia.app.fragment.notification.adapter.OnNotificationClick
import com.tellenia.app.fragment.notification.vm.NotificationViewModel
import com.tellenia.app.platform.gone
import com.tellenia.app.platform.setIsVisible
import com.tellenia.app.platform.visible
import com.tellenia.app.view.AppBar
import com.tellenia.domain.model.notification.Notification
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NotificationFragment : BaseFragment<FragmentNotificationBinding>(FragmentNotificationBinding::inflate) {

    /**
     * Set in onFragmentCreated; until then the safe call in the click listener drops clicks.
     */
    private var notificationDelegate: NotificationDelegate? = null

    /**
     * Notification adapter.
     */
    private lateinit var notificationsAdapter: NotificationAdapter

    /**
     * View model.
     */
    private val viewModel: NotificationViewModel by viewModel { parametersOf(this) }

    override fun getAppBarTitle(): String = getString(R.string.Notification_Title)

    override fun appBarMode(): AppBar.AppBarEnum = AppBar.AppBarEnum.REGULAR

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)

        // Make the badge not visible
        with(activity as MainActivity) {
            // The cast above needs the host to be MainActivity and throws otherwise.
            showBadge(false)
        }

        notificationDelegate = NotificationDelegate(
            viewModel,
            NotificationAdapter(),
            findNavController()
        )

        // This instance is the one attached to the RecyclerView, so its load states and page
        // updates drive the listeners below.
        notificationsAdapter = NotificationAdapter()
        notificationsAdapter.onNotificationClick = object : OnNotificationClick {
            override fun onNotificationClick(notification: Notification) {
                notificationDelegate?.onNotificationClick(notification)
            }
        }

        with(viewBinding) {
            rvNotifications.adapter = notificationsAdapter
        }

        // Runs after every update of the pages shown (submitData suspends for as long as its
        // PagingData is shown), so notifications are marked read again on each page loaded.
        notificationsAdapter.addOnPagesUpdatedListener { viewModel.makeNotificationRead() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return. collectLatest cancels the
            // still-suspended submitData of older PagingData when a new one arrives.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.notificationsFlow.collectLatest {
                    notificationsAdapter.submitData(it)
                }
            }
        }

        // Cancel all notifications from notification bar
        val notificationManager: NotificationManager =
            context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The cast above turns a null context into an exception, so the fragment must be attached
        // here.
        notificationManager.cancelAll()

        // The empty message appears only when the source refresh has finished, appending hit the
        // end and no items exist. For example, a first load returning zero items gives NotLoading,
        // endOfPaginationReached true and itemCount 0. Any other state shows the list.
        notificationsAdapter.addLoadStateListener { loadState ->
            if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
                if (notificationsAdapter.itemCount < 1) {
                    viewBinding.rvNotifications.gone()
                    viewBinding.tvEmptyMessage.visible()
                    return@addLoadStateListener
                }
            }
            viewBinding.rvNotifications.visible()
            viewBinding.tvEmptyMessage.gone()
        }

        // Not tied to repeatOnLifecycle, so this runs until the view lifecycle ends. The bar shows
        // only while a refresh is Loading.
        viewLifecycleOwner.lifecycleScope.launch {
            notificationsAdapter.loadStateFlow.collectLatest { loadStates ->
                viewBinding.progressBar.setIsVisible(loadStates.refresh is LoadState.Loading)
            }
        }
    }

    override fun onDestroyView() {
        // Calls the view model's onCleared directly each time the view is destroyed, before the
        // base class tears down the view.
        viewModel.onCleared()
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.fragment_notification
}
