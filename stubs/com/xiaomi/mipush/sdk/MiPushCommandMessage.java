/*
 * Stand-in for com.xiaomi.mipush.sdk.MiPushCommandMessage (Xiaomi MiPush): the result of a command
 * such as "register" or "set-alias"; result code 0 is success.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.List;

public class MiPushCommandMessage implements Serializable {
    private final String command;
    private final List<String> commandArguments;
    private final long resultCode;
    private final String reason;

    public MiPushCommandMessage(String command, List<String> commandArguments, long resultCode, String reason) {
        this.command = command;
        this.commandArguments = commandArguments;
        this.resultCode = resultCode;
        this.reason = reason;
    }

    public String getCommand() { return command; }
    public List<String> getCommandArguments() { return commandArguments; }
    public long getResultCode() { return resultCode; }
    public String getReason() { return reason; }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command='" + command + "', arguments=" + commandArguments + ", resultCode=" + resultCode + ", reason='" + reason + "'}";
    }
}
