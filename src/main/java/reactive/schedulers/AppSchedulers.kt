package reactive.schedulers

import rx.Scheduler
import rx.schedulers.Schedulers

/**
 * The app's Rx schedulers: background work (file reads, bitmap decoding and saving) runs on the
 * shared io pool.
 */
object AppSchedulers {

    @JvmStatic
    fun background(): Scheduler = Schedulers.io()
}
