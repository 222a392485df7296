/* Stand-in for com.tencent.imsdk.v2.V2TIMConversationOperationResult of the Tencent IM SDK: the outcome of an operation on one conversation. */
package com.tencent.imsdk.v2;

public class V2TIMConversationOperationResult {
    private final String conversationID;
    private final int resultCode;
    private final String resultInfo;

    public V2TIMConversationOperationResult(String conversationID, int resultCode, String resultInfo) {
        this.conversationID = conversationID;
        this.resultCode = resultCode;
        this.resultInfo = resultInfo;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }
}
