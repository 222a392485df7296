package com.ralsavex.zennolio.common.asr.vo

import androidx.annotation.Keep

/**
 *  ASR 配置实体
 */
@Keep
data class ASRConfigVo(val paramsConfig: Map<String, String>?)
