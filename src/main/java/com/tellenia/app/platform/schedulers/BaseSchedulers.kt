/*
 * Wraps RxJava's io scheduler in an injectable class.
 */
package com.tellenia.app.platform.schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class BaseSchedulers {
    fun io(): Scheduler = Schedulers.io()
}
