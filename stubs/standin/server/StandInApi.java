/*
 * The answers of the stand-in for the app's own servers (see StandInServer). Files put on a file host
 * are served as a CDN serves them (whole or the asked range, with an ETag that conditional requests
 * check); the event log collector keeps each
 * package and answers true; every other answer is the app's envelope {"respCode", "respData",
 * "errMsg"}. Config hosts answer each asked key with what was stored under it; other requests get what
 * their job's handler makes of what was sent and stored (or its error answer), and a request that no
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

    /** An error answer: the envelope carries this respCode and errMsg and no data. */
    public static class Refusal extends RuntimeException {
        public final int respCode;

        public Refusal(int respCode, String errMsg) {
            super(errMsg);
            this.respCode = respCode;
        }
    }

    private final Map<String, JsonElement> configs = new ConcurrentHashMap<>();
    /** The SMS codes sent, per phone number, with the id the app sends back with the code. */
    private final Map<String, String[]> smsCodes = new ConcurrentHashMap<>();
    /** The accounts, per phone number, as the last login answered them (or registration made them). */
    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    private final java.security.SecureRandom random = new java.security.SecureRandom();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    /** Files the file hosts serve (as a CDN does: whole, or the asked byte range), by path. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The log packages the log collector received (multipart bodies), in order. */
    public final List<byte[]> logUploads = new CopyOnWriteArrayList<>();
    /** Every request, in order, as host + path. */
    public final List<String> log = new CopyOnWriteArrayList<>();
    /** A network drop that a test sets: a request it matches loses its connection unanswered (none by default). */
    public volatile java.util.function.Predicate<StandInServer.Exchange> drop = exchange -> false;

    public StandInApi() {
        // SMS login. getvalidationcode sends a fresh six-digit code to the phone (tel) and answers the id
        // of that code; loginBySms accepts the phone (mobile) with that id (xxzl_cp) and code
        // (captcha_input) once, and answers the phone's account, else the error answer.
        // The account pages (forgotten password, change of phone) ask the same code through the
        // open API, whose answer also names the code's id as validationCodeId.
        Handler sendCode = (exchange, api) -> {
            String tel = form(exchange.bodyText(), "tel") != null ? form(exchange.bodyText(), "tel") : form(exchange.bodyText(), "mobile");
            if (tel == null || !tel.matches("1\\d{10}")) {
                throw new Refusal(-1, "手机号格式不正确");
            }
            String id = "sms-" + Long.toHexString(random.nextLong());
            smsCodes.put(tel, new String[]{id, String.format("%06d", random.nextInt(1_000_000))});
            JsonObject extendsMap = new JsonObject();
            extendsMap.addProperty("id", id);
            extendsMap.addProperty("type", "1");
            JsonObject data = new JsonObject();
            data.add("extendsMap", extendsMap);
            data.addProperty("validationCodeId", id);
            return data;
        };
        on("/zz/transfer/getvalidationcode", sendCode);
        on("/open/getvalidationcode", sendCode);
        // The register page asks its code through getCaptcha (the phone as mobile): the same code per
        // phone, answered as the code's id and type.
        on("/open/getCaptcha", (exchange, api) -> sendCode.handle(exchange, api).getAsJsonObject().get("extendsMap"));
        // Whether a phone number (mobileNo) is bound to an account already.
        on("/open/checkMobile", (exchange, api) -> {
            JsonObject data = new JsonObject();
            data.addProperty("isBind", accounts.containsKey(String.valueOf(form(exchange.bodyText(), "mobileNo"))));
            return data;
        });
        // A code check (change of phone): the phone (mobile) with the code's id (xxzlCp) and code
        // (captchaInput), accepted once as loginBySms accepts it; answers true, else the error answer.
        on("/open/verifyCaptcha", (exchange, api) -> {
            String body = exchange.bodyText();
            String mobile = form(body, "mobile");
            String[] sent = mobile == null ? null : smsCodes.get(mobile);
            if (sent == null || !sent[0].equals(form(body, "xxzlCp")) || !sent[1].equals(form(body, "captchaInput"))) {
                throw new Refusal(-1, "验证码错误");
            }
            smsCodes.remove(mobile);
            return new com.google.gson.JsonPrimitive(true);
        });
        // Setting the signed-in account's password: kept per session (the PPU the request carries).
        on("/open/setPassword", (exchange, api) -> {
            String password = form(exchange.bodyText(), "password");
            if (password == null || password.isEmpty()) {
                throw new Refusal(-1, "密码不能为空");
            }
            passwords.put(session(exchange), password);
            return new JsonObject();
        });
        on("/zz/transfer/loginBySms", (exchange, api) -> {
            String body = exchange.bodyText();
            String mobile = form(body, "mobile");
            String[] sent = mobile == null ? null : smsCodes.get(mobile);
            if (sent == null || !sent[0].equals(form(body, "xxzl_cp")) || !sent[1].equals(form(body, "captcha_input"))) {
                throw new Refusal(-1, "验证码错误");
            }
            smsCodes.remove(mobile);
            JsonObject known = accounts.get(mobile);
            // A uid as long as the app keeps them (UidHolder holds it less its first four digits, and reads four more).
            String uid = known != null ? known.get("uid").getAsString() : String.valueOf(100000000L + accounts.size());
            JsonObject account = new JsonObject();
            account.addProperty("ppu", "ppu-" + uid + "-" + Long.toHexString(random.nextLong()));
            account.addProperty("uid", uid);
            account.addProperty("nickName", "用户" + mobile.substring(7));
            account.addProperty("headImg", "");
            account.addProperty("gender", "0");
            account.addProperty("mobile", mobile);
            accounts.put(mobile, account);
            return account;
        });
        // Registration (form field param, JSON): a phone (mobile) with its code's id (xxzlCp) and code
        // (captchaInput), accepted once as loginBySms accepts it, gets an account, which login then answers;
        // a phone that has one is refused. A param without a phone (the login's own call) gets what was stored.
        on("/bellania/hero_user/registerV2", (exchange, api) -> {
            JsonObject param = JsonParser.parseString(form(exchange.bodyText(), "param")).getAsJsonObject();
            String mobile = param.has("mobile") ? param.get("mobile").getAsString() : null;
            if (mobile == null) {
                return configs.get(exchange.path);
            }
            if (accounts.containsKey(mobile)) {
                throw new Refusal(-1, "该手机号已注册");
            }
            String[] sent = smsCodes.get(mobile);
            String id = param.has("xxzlCp") ? param.get("xxzlCp").getAsString() : null;
            String code = param.has("captchaInput") ? param.get("captchaInput").getAsString() : null;
            if (sent == null || !sent[0].equals(id) || !sent[1].equals(code)) {
                throw new Refusal(-1, "验证码错误");
            }
            smsCodes.remove(mobile);
            JsonObject account = new JsonObject();
            account.addProperty("uid", String.valueOf(100000000L + accounts.size()));
            accounts.put(mobile, account);
            JsonObject data = new JsonObject();
            data.addProperty("needEditUserInfo", true);
            return data;
        });
        // The web container's domain whitelist (WhiteListLoader, form field mixValidate): what the admin
        // stored, else the hosts this server stands in for: the app's pages (market, shop) and the captcha
        // page (verify) may load and call the app's bridge (hosts), as may the account API's host; cookies
        // go to the app's page domains; no cloud verification.
        on("/zz/transfer/getmhostlist", (exchange, api) -> {
            JsonElement stored = configs.get(exchange.path);
            return stored != null ? stored : JsonParser.parseString(
                    "{\"urlDomainWhitePaths\":[\".market.example\",\".shop.example\",\"verify.example\"],"
                    + "\"hosts\":[\".market.example\",\".shop.example\",\".service.example\",\"verify.example\"],"
                    + "\"cookies\":[\".market.example\",\".shop.example\"],\"mixValidateErrorType\":\"0\"}");
        });
        // The web container's offline packages (OfflineConfigFetchTask, a list of bizid and ver): what the admin
        // stored, none until then; the packages' configs (getofflinepkg) and files are what was stored.
        on("/api/offline/getofflineconfig", (exchange, api) -> {
            JsonElement stored = configs.get(exchange.path);
            return stored != null ? stored : JsonParser.parseString("[]");
        });
        // The common search result's tabs (CommonSearchResultViewModel, a list): the tabs the admin stored, none until then.
        on("/bellania/hero_search/generalTabConfig", (exchange, api) -> {
            JsonElement stored = configs.get(exchange.path);
            return stored != null ? stored : JsonParser.parseString("[]");
        });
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
        // The IM user signature (getUserSignature answers it as a plain string): the one stored, else one the
        // service issues for the session (the PPU cookie the request carried).
        on("/bellania/hero_message/getUserSignature", (exchange, api) -> {
            JsonElement stored = configs.get(exchange.path);
            return stored != null ? stored
                    : new com.google.gson.JsonPrimitive("usersig-" + Integer.toHexString(String.valueOf(exchange.headers.get("cookie")).hashCode()));
        });
        // The seller's member config, asked on each login (sellerHeroMember reads it as JSON text, saved per
        // uid): the config the admin stored, as that text, else an empty one.
        on("/bellania/hero_member/sellerHeroMember", (exchange, api) -> {
            JsonElement stored = configs.get(exchange.path);
            return new com.google.gson.JsonPrimitive(stored != null ? stored.toString() : "{}");
        });
        // The app's init config per device brand (LoginBoot) and the main screen's promotion dialogs, both read
        // as lists: what the admin stored, none until then; the app's foreground state report, read as a boolean: taken.
        for (String path : new String[]{"/zz/v2/zzlogic/getappinitconfig", "/bellania/hero_social_interaction/getDialog"}) {
            on(path, (exchange, api) -> configs.getOrDefault(exchange.path, new com.google.gson.JsonArray()));
        }
        on("/bellania/hero_message/setAppState", (exchange, api) -> new com.google.gson.JsonPrimitive(true));
        // The crash-intercept config key (CrashInterceptConfigFetch, a list): none until the admin stores one.
        configs.put("android-crash-intercept-config", new com.google.gson.JsonArray());
        // The IMEI/SN reading of an uploaded label photo (ClipViewFragment, form fields url and draftId): the
        // codes stored as read from that photo's url, else the path's stored answer, else none.
        on("/bellania/hunterpub/listImeiByImage", (exchange, api) -> {
            String url = form(exchange.bodyText(), "url");
            JsonElement stored = url != null ? configs.get(url) : null;
            stored = stored != null ? stored : configs.get(exchange.path);
            return stored != null ? stored : JsonParser.parseString("{\"codeList\":[]}");
        });
        // The goods filter bars (market page and goods search result: getCommodityFilterItemV2; the publish
        // form: getPostCommodityFilterItem): the rows the admin stored, none until then.
        for (String path : new String[]{"/bellania/hero_search/getCommodityFilterItemV2",
                "/bellania/hero_search/getPostCommodityFilterItem"}) {
            on(path, (exchange, api) -> {
                JsonElement stored = configs.get(exchange.path);
                return stored != null ? stored : JsonParser.parseString("{\"filterList\":[]}");
            });
        }
        // The home tab's quotation filter (QuotationFilterViewModel): a category's children as the admin stored
        // them (key PATH?categoryId=PARENT, "0" for the top level), none until then; a category "has quotes"
        // when children are stored for it; the sell-rank cards stored for a brand (key PATH?levelId=ID).
        on("/bellania/hero_social_interaction/getChildCategoryId", (exchange, api) -> {
            JsonElement stored = configs.get(exchange.path + "?categoryId=" + param(exchange.query, "categoryId"));
            return stored != null ? stored : JsonParser.parseString("[]");
        });
        on("/bellania/hero_social_interaction/checkCategoryId", (exchange, api) -> new com.google.gson.JsonPrimitive(
                configs.containsKey("/bellania/hero_social_interaction/getChildCategoryId?categoryId=" + param(exchange.query, "categoryId"))));
        on("/bellania/hero_social_interaction/querySellRankQuoteListV2", (exchange, api) -> {
            JsonElement param = param(exchange);
            String levelId = param != null && param.isJsonObject() && param.getAsJsonObject().has("levelId")
                    ? param.getAsJsonObject().get("levelId").getAsString() : "";
            JsonElement stored = configs.get(exchange.path + "?levelId=" + levelId);
            return stored != null ? stored : JsonParser.parseString("[]");
        });
        // The leads pool's filter bar (LeadsFragment): the rows the admin stored, none until then.
        on("/bellania/hero_social_interaction/getClueFilterV3", (exchange, api) -> {
            JsonElement stored = configs.get(exchange.path);
            return stored != null ? stored : JsonParser.parseString("{\"filterList\":[]}");
        });
        // The clue tab's home (HeroSellingGoodsFragment for clueType 2, want-to-buy for 1): what the admin
        // stored for that clue type (key PATH?clueType=N), else for the path, else no tiles, banners or ticker.
        on("/bellania/hero_social_interaction/getClueHomePageInfo", (exchange, api) -> {
            JsonElement param = param(exchange);
            String clueType = param != null && param.isJsonObject() && param.getAsJsonObject().has("clueType")
                    ? param.getAsJsonObject().get("clueType").getAsString() : "";
            JsonElement stored = configs.get(exchange.path + "?clueType=" + clueType);
            if (stored == null) {
                stored = configs.get(exchange.path);
            }
            return stored != null ? stored
                    : JsonParser.parseString("{\"kingKongListV2\":[],\"carouselBannerList\":[],\"buttonDownElementV2\":[]}");
        });
        // The dealer's clue orders in progress (the quick-access cards): the list stored under
        // CLUE_CARDS, newest first, less those the dealer ignored. The entry card is the newest one (an
        // empty card, which the app hides, when none is left); the detail pages them by pageNum/pageSize.
        on("/bellania/hero_social_interaction/clueEntryCardInfo", (exchange, api) -> {
            List<JsonObject> cards = openClueCards();
            return cards.isEmpty() ? new JsonObject() : cards.get(0);
        });
        on("/bellania/hero_social_interaction/clueEntryCardDetail", (exchange, api) -> {
            JsonObject param = param(exchange) != null && param(exchange).isJsonObject() ? param(exchange).getAsJsonObject() : new JsonObject();
            int pageNum = param.has("pageNum") ? param.get("pageNum").getAsInt() : 1;
            int pageSize = param.has("pageSize") ? param.get("pageSize").getAsInt() : 10;
            List<JsonObject> cards = openClueCards();
            int from = Math.min(cards.size(), Math.max(0, (pageNum - 1) * pageSize));
            int to = Math.min(cards.size(), from + pageSize);
            com.google.gson.JsonArray page = new com.google.gson.JsonArray();
            cards.subList(from, to).forEach(page::add);
            JsonObject data = new JsonObject();
            data.add("data", page);
            data.addProperty("hasNext", to < cards.size());
            data.addProperty("firstSearchTime", System.currentTimeMillis());
            return data;
        });
        // "No more reminders" on a card: that order no longer shows as a card; ignore is false for an
        // order that is not among the dealer's cards.
        on("/bellania/hero_social_interaction/ignoreClueEntryCard", (exchange, api) -> {
            JsonElement param = param(exchange);
            String clueId = param != null && param.isJsonObject() && param.getAsJsonObject().has("clueId")
                    ? param.getAsJsonObject().get("clueId").getAsString() : null;
            boolean known = clueId != null && openClueCards().stream()
                    .anyMatch(card -> card.has("clueId") && clueId.equals(card.get("clueId").getAsString()));
            if (known) {
                ignoredClues.add(clueId);
            }
            JsonObject data = new JsonObject();
            data.addProperty("clueId", clueId);
            data.addProperty("ignore", known);
            return data;
        });
        // A viewer's 靠谱 mark on a dealer's profile (MineViewModel, param reliableType and toUid):
        // certifyReliable marks the dealer toUid reliable ("1"); cancelReliable takes back a mark of the
        // given type ("1" reliable, "2" unreliable) and answers whether there was one.
        on("/bellania/hero_user/certifyReliable", (exchange, api) -> {
            JsonObject param = param(exchange).getAsJsonObject();
            reliableMarks.put(param.get("toUid").getAsString(), "1");
            return new com.google.gson.JsonPrimitive(true);
        });
        on("/bellania/hero_user/cancelReliable", (exchange, api) -> {
            JsonObject param = param(exchange).getAsJsonObject();
            return new com.google.gson.JsonPrimitive(
                    reliableMarks.remove(param.get("toUid").getAsString(), param.get("reliableType").getAsString()));
        });
    }

    /** The viewer's 靠谱 marks (certifyReliable, cancelReliable): the dealer's uid to the mark's type. */
    public final Map<String, String> reliableMarks = new ConcurrentHashMap<>();

    /** Key under which the dealer's clue orders in progress are stored (a JSON array of cards). */
    public static final String CLUE_CARDS = "clueCards";

    /** The clue orders whose cards the dealer ignored. */
    private final java.util.Set<String> ignoredClues = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private List<JsonObject> openClueCards() {
        List<JsonObject> open = new java.util.ArrayList<>();
        JsonElement stored = configs.get(CLUE_CARDS);
        if (stored != null && stored.isJsonArray()) {
            for (JsonElement card : stored.getAsJsonArray()) {
                JsonObject object = card.getAsJsonObject();
                if (!object.has("clueId") || !ignoredClues.contains(object.get("clueId").getAsString())) {
                    open.add(object);
                }
            }
        }
        return open;
    }

    /** The "param" object of the app's JSON request body (ZZRequestVo), or null. */
    private static JsonElement param(StandInServer.Exchange exchange) {
        try {
            JsonElement body = JsonParser.parseString(exchange.bodyText());
            return body.isJsonObject() ? body.getAsJsonObject().get("param") : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The last SMS code sent to a phone number (what the phone's owner reads), or null. */
    public String smsCode(String tel) {
        String[] sent = smsCodes.get(tel);
        return sent == null ? null : sent[1];
    }

    /** The passwords set, per session (the PPU a request carries, "" without one). */
    private final Map<String, String> passwords = new ConcurrentHashMap<>();

    /** The PPU a request carries (its PPU cookie or header), or "". */
    private static String session(StandInServer.Exchange exchange) {
        String header = exchange.headers.get("ppu");
        if (header != null) {
            return header;
        }
        String cookie = exchange.headers.get("cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equalsIgnoreCase("ppu")) {
                    return pair[1];
                }
            }
        }
        return "";
    }

    /** The passwords set, per session (the PPU cookie the request carried, "" without one). */
    public Map<String, String> passwords() {
        return java.util.Collections.unmodifiableMap(passwords);
    }

    /** The account of a phone number as its last login answered it (ppu, uid, ...), or null. */
    public JsonObject account(String mobile) {
        return accounts.get(mobile);
    }

    /**
     * Stores what the service's admin sets: a config value under its key (asked as ?keys=KEY), or the
     * data that a path answers with (a page's tab bar, a banner).
     */
    public void putConfig(String key, String json) {
        configs.put(key, JsonParser.parseString(json));
    }

    /** Stores a file that a file host serves at this path. */
    public void putFile(String path, byte[] content) {
        files.put(path, content);
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    StandInServer.Reply handle(StandInServer.Exchange exchange) {
        log.add(exchange.host + exchange.path);
        byte[] file = files.get(exchange.path);
        if (file != null) {
            return fileReply(file, exchange.headers);
        }
        // The event log collector (the Lego hosts) keeps each uploaded package and answers a plain true.
        if (exchange.host != null && exchange.host.startsWith("lego") && exchange.path.startsWith("/v1/")) {
            logUploads.add(exchange.body);
            StandInServer.Reply reply = StandInServer.Reply.json("true");
            reply.contentType = "text/plain;charset=utf-8";
            return reply;
        }
        String keys = param(exchange.query, "keys");
        JsonElement data;
        JsonObject envelope = new JsonObject();
        try {
            if (keys != null) {
                data = configs.get(keys);
            } else {
                Handler handler = handlers.get(exchange.path);
                data = handler != null ? handler.handle(exchange, this) : configs.get(exchange.path);
            }
        } catch (Refusal refusal) {
            envelope.addProperty("respCode", refusal.respCode);
            envelope.add("respData", com.google.gson.JsonNull.INSTANCE);
            envelope.addProperty("errMsg", refusal.getMessage());
            return StandInServer.Reply.json(envelope.toString());
        }
        envelope.addProperty("respCode", 0);
        envelope.add("respData", data != null ? data : new JsonObject());
        envelope.addProperty("errMsg", "");
        return StandInServer.Reply.json(envelope.toString());
    }

    /**
     * A file with its ETag: 304 when If-None-Match names that ETag, else the whole file or the part a
     * "bytes=start-[end]" range asks for (206 with its Content-Range), the range only while If-Range names it.
     */
    private static StandInServer.Reply fileReply(byte[] file, Map<String, String> headers) {
        StandInServer.Reply reply = new StandInServer.Reply();
        reply.contentType = "application/octet-stream";
        reply.headers.put("Accept-Ranges", "bytes");
        String etag = "\"" + Integer.toHexString(java.util.Arrays.hashCode(file)) + "-" + Integer.toHexString(file.length) + "\"";
        reply.headers.put("ETag", etag);
        if (java.util.Arrays.asList(headers.getOrDefault("if-none-match", "").split("\\s*,\\s*")).contains(etag)) {
            reply.code = 304;
            return reply;
        }
        String range = etag.equals(headers.getOrDefault("if-range", etag)) ? headers.get("range") : null;
        java.util.regex.Matcher m = range == null ? null
                : java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range.trim());
        if (m == null || !m.matches()) {
            reply.body = file;
            return reply;
        }
        int start = Integer.parseInt(m.group(1));
        int end = m.group(2).isEmpty() ? file.length - 1 : Math.min(Integer.parseInt(m.group(2)), file.length - 1);
        if (start > end) {
            reply.code = 416;
            reply.headers.put("Content-Range", "bytes */" + file.length);
            return reply;
        }
        reply.code = 206;
        reply.body = java.util.Arrays.copyOfRange(file, start, end + 1);
        reply.headers.put("Content-Range", "bytes " + start + "-" + end + "/" + file.length);
        return reply;
    }

    /** A field of a form-encoded body, or null. */
    public static String form(String body, String name) {
        return param(body, name);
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
