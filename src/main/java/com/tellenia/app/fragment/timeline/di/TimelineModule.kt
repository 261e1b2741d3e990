/*
 * Registers the timeline's Koin bindings; the remote, repo and data-source factory are rebuilt on
 * each injection.
 */
package com.tellenia.app.fragment.timeline.di

import com.tellenia.app.fragment.timeline.data.TimeLineRemote
import com.tellenia.app.fragment.timeline.data.TimeLineRemoteImpl
import com.tellenia.app.fragment.timeline.data.TimeLineRepo
import com.tellenia.app.fragment.timeline.vm.FragmentTimelineViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import com.tellenia.app.fragment.timeline.data.FeedDataSourceFactory
import org.koin.dsl.module

val timelineModule = module {

  factory {
    // The cast registers the implementation under TimeLineRemote, the type TimeLineRepo's
    // constructor asks get() for.
    TimeLineRemoteImpl(get(), get(), get()) as TimeLineRemote
  }

  factory {
    TimeLineRepo(get(), get())
  }

  factory {
    FeedDataSourceFactory(get(), get())
  }

  viewModel {
    FragmentTimelineViewModel(
      get(),
      get(),
      get()
    )
  }
}
