/*
 * Stand-in for com.networkbench.agent.impl.module.HarvestModule of the Tingyun APM agent: a module
 * whose data goes out with each harvest. Modules are set up through one of two initModule forms;
 * the form with the common/model types hands on to the one with the core/base types.
 */
package com.networkbench.agent.impl.module;

import android.content.Context;
import com.networkbench.agent.impl.common.ConfigSection;
import com.networkbench.agent.impl.harvest.model.config.HarvestConfig;

public interface HarvestModule {
    String getModuleData();

    String getModuleName();

    void harvestRestart();

    void harvestStop();

    default void initModule(Context context, com.networkbench.agent.impl.core.ConfigSection section,
            com.networkbench.agent.impl.harvest.config.base.HarvestConfig config, int status) {
    }

    default void initModule(Context context, ConfigSection section, HarvestConfig config, int status) {
        initModule(context, (com.networkbench.agent.impl.core.ConfigSection) section,
                (com.networkbench.agent.impl.harvest.config.base.HarvestConfig) config, status);
    }
}
