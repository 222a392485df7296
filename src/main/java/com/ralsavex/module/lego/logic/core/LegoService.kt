/*
 * Handles intents by reading an action code from the extras; only code 292 is acted on, forwarding
 * page type, action type, category id and an optional data pool to the LegoClient found by its
 * unique id.
 */
package com.ralsavex.module.lego.logic.core

import android.content.Intent
import android.os.Bundle
import lego.log.Logger2

class LegoService :
    BaseService("LegoService") {

    private val tag: String = Logger2.classTag(LegoService::class.java)

    override fun onHandleIntent(intent: Intent) {
        try {
            // Intents without extras return at once.
            val bundle: Bundle = intent.extras ?: return
            // A missing action_name reads as -1, matches no branch, and the intent is ignored.
            when (bundle.getInt("action_name", -1)) {
                // write an action log through the client with the given unique id
                292 -> {
                    val uniqueId = bundle.getString("lego_client_unique_id")
                    val pageType = bundle.getString("actionlog_pagetype")
                    val actionType = bundle.getString("actionlog_actiontype")
                    val cateId = bundle.getString("lego_cateid")
                    // The safe cast leaves pool null when the extra is absent or not a HashMap.
                    val pool = bundle.getSerializable("actionlog_datapool") as? HashMap<String, String>?

                    LegoClient.getClient(uniqueId)?.writeLog(pageType, actionType, cateId, pool)
                }
            }
        } catch (e: Throwable) {
        }
    }
}
