package com.tellenia.app.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Collects [flow] while [lifecycle] is at least STARTED: collection stops when it drops below and
 * starts again (from a fresh collect) when it comes back, and ends with the lifecycle. A newer
 * value cancels the action still running for an older one (submitData runs until replaced).
 */
fun <T> collectWithLifecycle(
    flow: Flow<T>,
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit
): Job = lifecycle.coroutineScope.launch {
    lifecycle.repeatOnLifecycle(minActiveState) {
        flow.collectLatest { action(it) }
    }
}

/**
 * The same, bound to the lifecycle of [lifecycleOwner].
 */
fun <T> collectWithLifecycle(
    flow: Flow<T>,
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit
): Job = collectWithLifecycle(flow, lifecycleOwner.lifecycle, minActiveState, action)
