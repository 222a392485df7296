/*
 * The answers of the stand-in for the app's own servers (see StandInServer). Every answer is the app's
 * envelope {"respCode", "respData", "errMsg"}. Config hosts answer each asked key with what was stored under
 * it; other requests get what their job's handler makes of what was sent and stored, and a request that no
 * handler takes gets an empty success (the server holds nothing for it).
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInApi {

    /** A job's endpoint: the respData for a request, or null to leave it to the next one. */
    public interface Handler {
        JsonElement handle(StandInServer.Exchange exchange, StandInApi api);
    }

    private final Map<String, JsonElement> configs = new ConcurrentHashMap<>();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    /** Every request, in order, as host + path. */
    public final List<String> log = new CopyOnWriteArrayList<>();

    public StandInApi() {
        // The peers' search filters (FindPeerFragment): the rows the admin stored, none until then.
        on("/bellania/hero_search/getPersonFilterItem", (exchange, api) -> {
            JsonElement stored = configs.get(exchange.path);
            return stored != null ? stored : JsonParser.parseString("{\"filterList\":[]}");
        });
        // A merchant's trade summary on the profile's goods page (MineGoodsFragment): what was stored, else
        // no score and no recent messages.
        on("/bellania/hero_social_interaction/personalCommodityTradeInfo", (exchange, api) -> {
            JsonElement stored = configs.get(exchange.path);
            return stored != null ? stored : JsonParser.parseString("{\"recentMsgList\":[]}");
        });
        // The leads chat groups' filter bar (LeadsChatGroupFragment): the rows the admin stored, none until then.
        on("/bellania/hero_message/getTradeGroupFilterItem", (exchange, api) -> {
            JsonElement stored = configs.get(exchange.path);
            return stored != null ? stored : JsonParser.parseString("{\"filterList\":[]}");
        });
        // The leads pool's filter bar (LeadsFragment): the rows the admin stored, none until then.
        on("/bellania/hero_social_interaction/getClueFilterV3", (exchange, api) -> {
            JsonElement stored = configs.get(exchange.path);
            return stored != null ? stored : JsonParser.parseString("{\"filterList\":[]}");
        });
    }

    /**
     * Stores what the service's admin sets: a config value under its key (asked as ?keys=KEY), or the
     * data that a path answers with (a page's tab bar, a banner).
     */
    public void putConfig(String key, String json) {
        configs.put(key, JsonParser.parseString(json));
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    StandInServer.Reply handle(StandInServer.Exchange exchange) {
        log.add(exchange.host + exchange.path);
        String keys = param(exchange.query, "keys");
        JsonElement data;
        if (keys != null) {
            data = configs.get(keys);
        } else {
            Handler handler = handlers.get(exchange.path);
            data = handler != null ? handler.handle(exchange, this) : configs.get(exchange.path);
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("respCode", 0);
        envelope.add("respData", data != null ? data : new JsonObject());
        envelope.addProperty("errMsg", "");
        return StandInServer.Reply.json(envelope.toString());
    }

    static String param(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
