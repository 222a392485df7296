/*
 * Reports a click of some type at a list position, with its data.
 */
package i.d0.e.l.callback

interface TrackClickListener<TrackClickType, DataVo> {
    fun track(trackClickType: TrackClickType, position: Int, data: DataVo)
}
