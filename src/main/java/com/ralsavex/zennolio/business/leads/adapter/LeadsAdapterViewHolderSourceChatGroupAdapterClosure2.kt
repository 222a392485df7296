/*
 * Each call builds a separate LeadsSourceChatGroupAdapter, so callers never share one adapter
 * instance.
 */
package com.ralsavex.zennolio.business.leads.adapter

/**
 * 来源群聊列表适配器
 */
object LeadsAdapterViewHolderSourceChatGroupAdapterClosure2: () -> LeadsSourceChatGroupAdapter {
    override fun invoke(): LeadsSourceChatGroupAdapter {
        return LeadsSourceChatGroupAdapter()
    }
}
