package com.valbenia.android.IMAP

import com.valbenia.android.IMAP.model.IMAP_FastTrackMonthly_Target

// Click handler for the target header list; clicks are ignored
internal object IgnoredTargetClick : Function1<IMAP_FastTrackMonthly_Target.Response, Unit> {
    /**
     * Empty body: the clicked month's Response is received but not used.
     */
    override fun invoke(amount: IMAP_FastTrackMonthly_Target.Response) {

    }
}
