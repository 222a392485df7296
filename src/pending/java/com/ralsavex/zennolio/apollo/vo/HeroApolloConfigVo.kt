/*
 * Holds an optional type and engine config, both null by default, and @Keep stops shrinkers from
 * renaming or removing it.
 */
package com.ralsavex.zennolio.apollo.vo

import androidx.annotation.Keep

import shared.core.base.config.model.EngineConfig

@Keep
data class HeroApolloConfigVo(
      val type: String? = null,
      val engine: EngineConfig? = null
)
