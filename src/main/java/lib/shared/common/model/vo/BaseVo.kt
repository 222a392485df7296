package lib.shared.common.model.vo

import java.io.Serializable

/**
 * Marker of the app's value objects that are parsed from and written to JSON (the tab-bar
 * configuration among them); they can also travel in a Bundle.
 */
interface BaseVo : Serializable
