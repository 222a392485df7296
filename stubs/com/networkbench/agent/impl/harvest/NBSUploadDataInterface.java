/* Stand-in for com.networkbench.agent.impl.harvest.NBSUploadDataInterface of the Tingyun APM agent. */
package com.networkbench.agent.impl.harvest;

public interface NBSUploadDataInterface {
    boolean isEnableUpload();
}
