package com.applovin.impl.sdk

import startup.AppOpenCallback

/**
 * The app-open splash's timeout: the splash goes on without an ad. caseId, the caller's step
 * number, is not needed.
 */
class f0_2(private val appOpenCallback: AppOpenCallback, private val caseId: Int) : Runnable {
    override fun run() {
        appOpenCallback.onNext()
    }
}
