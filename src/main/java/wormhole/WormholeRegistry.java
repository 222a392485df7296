package wormhole;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import wormhole.model.ConfigItem;

/**
 * Config items registered in code, next to those stored in the database; ConfigManager puts both
 * into its map. Copy-on-write, so a refresh reads a snapshot while another thread registers.
 */
public final class WormholeRegistry {

    public static final List<ConfigItem> entries = new CopyOnWriteArrayList<>();

    private WormholeRegistry() {
    }
}
