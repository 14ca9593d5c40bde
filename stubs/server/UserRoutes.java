// Stand-in for the app's REST server (not available): account, login, wallet-login, profile,
// settings, wallet, orders, guild and app-shell endpoints (LoginApi, MainApi, MineApi).
package server;

import static server.Backend.obj;

import com.google.gson.JsonElement;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import server.Store.User;

final class UserRoutes {
    static final SecureRandom RND = new SecureRandom();
    static final long DAY = 86_400_000L;
    static final String[] WORDS = ("apple river stone cloud maple tiger honey lemon orbit piano quiet rapid "
            + "silver torch urban velvet window yellow zebra amber bright candle dolphin eagle").split(" ");
    static final String[] INTEREST_CLASSES = {"Sports", "Music", "Games"};
    static final String[][] INTERESTS = {{"Football", "Tennis", "Running"}, {"Pop", "Rock", "Jazz"}, {"Chess", "Puzzle", "Racing"}};

    private UserRoutes() {}

    static void register(Backend b) {
        Store s = b.store();
        String img = b.baseUrl() + "static/";
        // login and account
        b.route("/user/user-rest/check-mobile-exist", r -> {
            User u = s.byMobile(r.str("zone"), r.str("mobile"));
            return u == null ? 0 : u.password == null ? 1 : 2;
        });
        b.route("/system/system-rest/send-captcha", r -> {
            String zone = r.str("zone"), mobile = r.str("mobile");
            if (s.byMobile(zone, mobile) == null) throw new ApiError(4200, "this number is not registered");
            s.captchas.put(zone + mobile, String.format("%06d", RND.nextInt(1_000_000)));
            return true;
        });
        b.route("/user/user-rest/login", r -> {
            int method = r.integer("loginMethod", 1);
            User u;
            if (method == 1) {
                String zone = r.str("zone", ""), mobile = r.str("mobile"), password = r.str("password");
                u = s.byMobile(zone, mobile);
                if (u == null) {
                    u = newUser(s, img);
                    u.zone = zone;
                    u.mobile = mobile;
                    u.password = password;
                } else if (u.password == null) throw new ApiError(4001, "set a password first");
                else if (!u.password.equals(password)) throw new ApiError(4001, "wrong password");
            } else {
                String id = r.str("unionId", r.str("address", null));
                if (id == null || id.isEmpty()) throw new ApiError(Backend.BAD_PARAM, "missing parameter unionId");
                String key = method + ":" + id;
                u = s.wallets.get(key);
                if (u == null) {
                    u = newUser(s, img);
                    u.wallet = id;
                    s.wallets.put(key, u);
                }
            }
            u.loginMethod = method;
            int id = u.id;
            s.tokens.values().removeIf(x -> x.id == id); // one session per user
            String token = UUID.randomUUID().toString().replace("-", "");
            s.tokens.put(token, u);
            return loginUser(u, token);
        });
        b.route("/user/user-rest/update-user-password", r -> {
            String zone = r.str("zone"), mobile = r.str("mobile");
            User u = s.byMobile(zone, mobile);
            if (u == null) throw new ApiError(4200, "this number is not registered");
            if (r.integer("updateMethod", 1) == 1) {
                String c = s.captchas.get(zone + mobile);
                if (c == null || !c.equals(r.str("captcha", ""))) throw new ApiError(4005, "wrong verification code");
                s.captchas.remove(zone + mobile);
            } else if (u.password != null) throw new ApiError(4005, "the password is already set");
            u.password = r.str("password");
            return true;
        });
        b.route("/system/system-rest/avatar-list", r -> {
            User u = r.optionalUser();
            int reg = r.integer("isRegister", 0);
            List<Object> l = new ArrayList<>();
            for (int i = 1; i <= 8; i++) {
                int isReg = i <= 6 ? 1 : 0;
                if (reg == 1 && isReg == 0) continue;
                l.add(obj("avatarId", i, "isRegister", isReg, "price", isReg == 1 ? 0 : 100,
                        "isBuy", isReg == 1 || u != null && u.avatarsBought.contains(i) ? 1 : 0, "url", img + "avatar/" + i + ".png"));
            }
            return page(l, r, 100);
        });
        b.route("/user/user-rest/save-user-avatar", r -> {
            User u = r.user();
            int id = r.integer("avatarId", 0);
            if (id > 6 && id <= 8 && u.avatarsBought.add(id)) {
                try {
                    s.spendGold(u, 100, 13, "avatar");
                } catch (ApiError e) {
                    u.avatarsBought.remove(id);
                    throw e;
                }
            }
            u.avatar = r.str("avatar");
            u.avatarId = id;
            u.completeAvatar = true;
            return true;
        });
        b.route("/user/user-rest/complete-material", r -> {
            User u = r.user();
            u.userName = r.str("userName");
            u.gender = r.integer("gender", 0);
            u.birthday = r.str("birthday");
            u.completeBaseInfo = true;
            return true;
        });
        b.route("/user/user-rest/input-invite-code", r -> {
            User u = r.user();
            String code = r.str("inviteCode").trim();
            if (u.invitedBy != 0) throw new ApiError(4006, "an invite code was already entered");
            for (User o : s.users.values())
                if (o.inviteCode.equalsIgnoreCase(code)) {
                    if (o == u) throw new ApiError(4006, "this is your own invite code");
                    u.invitedBy = o.id;
                    s.invites.add(obj("userId", u.id, "inviterId", o.id, "uuid", r.str("uuid", ""), "createTime", System.currentTimeMillis()));
                    return true;
                }
            throw new ApiError(4006, "no such invite code");
        });
        b.route("/user/user-rest/invite-index-config", r -> {
            User u = r.user();
            return obj("isEnable", u.invitedBy == 0 ? 1 : 0, "stopTime", u.createTime + DAY);
        });
        b.route("/user/user-rest/sync-personas", r -> { r.user(); return true; });
        b.route("/system/system-rest/generate-agoral-token", r -> agoraToken(r.user()));
        b.route("/knoknok/blockchain-rest/generate-wallet", r -> {
            // The phrase is 12 distinct words shuffled from a 24-word list with no checksum,
            // unlike BIP-39, whose phrases draw from a 2048-word list and whose last word carries
            // checksum bits.
            List<String> m = new ArrayList<>(List.of(WORDS));
            java.util.Collections.shuffle(m, RND);
            return wallet(r.integer("walletType", 1), String.join(" ", m.subList(0, 12)), null);
        });
        b.route("/knoknok/blockchain-rest/generate-wallet-mnemoic", r -> {
            JsonElement l = r.jsonField("mnemonicList");
            if (l == null || !l.isJsonArray() || l.getAsJsonArray().size() == 0) throw new ApiError(Backend.BAD_PARAM, "missing mnemonic");
            List<String> w = new ArrayList<>();
            for (JsonElement e : l.getAsJsonArray()) w.add(e.getAsString().trim());
            // Only the word count (12 to 24, a multiple of 3) and blank words are checked here,
            // where BIP-39 would also require every word to be on its list and the checksum to
            // match.
            if (w.size() % 3 != 0 || w.size() < 12 || w.size() > 24 || w.contains("")) throw new ApiError(Backend.BAD_PARAM, "invalid mnemonic");
            return wallet(r.integer("walletType", 1), String.join(" ", w), null);
        });
        b.route("/knoknok/blockchain-rest/generate-wallet-privatekey", r -> {
            String k = r.str("privatekey").trim();
            if (!k.matches("(0x)?[0-9a-fA-F]{64}")) throw new ApiError(Backend.BAD_PARAM, "invalid private key");
            return wallet(r.integer("walletType", 1), "", k);
        });

        // profile
        b.route("/user/user-rest/user-information-v2", r -> info(s, r.user(), s.user(r.integer("userId", 0))));
        b.route("/user/user-rest/save-user-information", r -> {
            User u = r.user();
            if (r.has("userName")) u.userName = r.str("userName");
            if (r.has("introductions")) u.introductions = r.str("introductions");
            if (r.has("city")) u.city = r.str("city");
            if (r.has("country")) u.country = r.str("country");
            JsonElement p = r.jsonField("datingPurposeList");
            if (p != null && p.isJsonArray()) {
                u.datingPurpose.clear();
                for (JsonElement e : p.getAsJsonArray()) u.datingPurpose.add(e.getAsInt());
            }
            return true;
        });
        b.route("/user/user-rest/save-user-interest", r -> {
            User u = r.user();
            JsonElement p = r.jsonField("interestIdList");
            u.interests.clear();
            if (p != null && p.isJsonArray()) for (JsonElement e : p.getAsJsonArray()) u.interests.add(e.getAsInt());
            return true;
        });
        b.route("/system/system-rest/total-interest", r -> {
            User u = r.optionalUser();
            List<Object> l = new ArrayList<>();
            for (int c = 0; c < INTERESTS.length; c++)
                l.add(obj("clazzId", c + 1, "clazzName", INTEREST_CLASSES[c], "interestList", interests(u, c)));
            return l;
        });
        b.route("/user/user-rest/add-user-pic", r -> {
            User u = r.user();
            int id = s.nextId();
            u.pics.put(id, r.str("picUrl"));
            return id;
        });
        b.route("/user/user-rest/delete-user-pic", r -> {
            if (r.user().pics.remove(r.integer("userPicId", 0)) == null) throw new ApiError(4404, "no such picture");
            return true;
        });
        b.route("/user/user-rest/save-user-uid", r -> {
            User u = r.user();
            String uid = r.str("uid").trim();
            if (u.uidChanges > 0) throw new ApiError(4007, "the ID can be changed only once");
            if (uid.isEmpty()) throw new ApiError(Backend.BAD_PARAM, "empty ID");
            for (User o : s.users.values()) if (o != u && uid.equalsIgnoreCase(o.uid)) throw new ApiError(4007, "this ID is taken");
            u.uid = uid;
            u.uidChanges++;
            return true;
        });
        b.route("/user/user-rest/user-social-account", r -> {
            r.user();
            List<Object> l = new ArrayList<>();
            for (Map.Entry<Integer, String> e : s.user(r.integer("searchUserId", 0)).social.entrySet())
                l.add(obj("account", e.getValue(), "type", e.getKey()));
            return l;
        });
        b.route("/user/user-rest/save-user-social-account", r -> {
            r.user().social.put(r.integer("type", 0), r.str("account", ""));
            return true;
        });
        b.route("/user/user-rest/delete-user-social-account", r -> {
            r.user().social.remove(r.integer("type", 0));
            return true;
        });
        b.route("/user/user-rest/user-eth-wallet", r -> { r.user(); return s.user(r.integer("searchUserId", 0)).ethWallet; });
        b.route("/user/user-rest/save-user-eth-wallet", r -> {
            String w = r.str("ethWallet").trim();
            if (!w.matches("0x[0-9a-fA-F]{40}")) throw new ApiError(Backend.BAD_PARAM, "not an ETH address");
            r.user().ethWallet = w;
            return true;
        });
        b.route("/knoknok/knoknok-rest/user-opensea-nft-list", r -> { r.user(); s.user(r.integer("searchUserId", 0)); return new ArrayList<>(); });
        b.route("/user/user-rest/change-avatar", r -> {
            User u = r.user();
            int id = r.integer("shopId", 0);
            if (id != 0 && !u.shopBought.contains(id)) throw new ApiError(4008, "buy this frame first");
            u.avatarFrame = id;
            return true;
        });
        b.route("/knoknok/knoknok-rest/face-module-list", r -> {
            User u = r.user();
            int type = r.integer("type", 0);
            List<Object> l = new ArrayList<>();
            for (int t = 1; t <= 8; t++)
                if (type == t || type == 0) for (int i = 1; i <= 4; i++) l.add(face(u, t * 100 + i, img));
            return l;
        });
        b.route("/knoknok/knoknok-rest/buyFaceModuleList", r -> {
            User u = r.user();
            List<Object> l = new ArrayList<>();
            for (int id : u.facesBought) l.add(face(u, id, img));
            return l;
        });
        b.route("/knoknok/knoknok-rest/build-user-face-module", r -> {
            User u = r.user();
            List<Integer> ids = new ArrayList<>();
            JsonElement p = r.jsonField("moduleIdList");
            if (p != null && p.isJsonArray()) for (JsonElement e : p.getAsJsonArray()) ids.add(e.getAsInt());
            int cost = 0;
            for (int id : ids) {
                if (id / 100 < 1 || id / 100 > 8 || id % 100 < 1 || id % 100 > 4) throw new ApiError(4404, "no such module " + id);
                if (!u.facesBought.contains(id)) cost += faceGold(id);
            }
            if (cost > 0) s.spendGold(u, cost, 17, "face avatar");
            for (int id : ids) if (faceGold(id) > 0) u.facesBought.add(id);
            u.faceModules.clear();
            u.faceModules.addAll(ids);
            u.faceUrl = u.avatar = r.str("faceUrl");
            return true;
        });

        // settings, app
        b.route("/user/user-rest/user-setting", r -> settings(r.user()));
        b.route("/user/user-rest/save-user-setting", r -> {
            User u = r.user();
            int peer = r.integer("peerUserId", 0);
            Map<String, Object> to = peer > 0 ? u.peerSettings.computeIfAbsent(peer, k -> new java.util.HashMap<>()) : u.settings;
            for (String k : SETTINGS) if (r.has(k)) to.put(k, r.integer(k, 0));
            return true;
        });
        b.route("/system/system-rest/refresh-fcm-token", r -> { r.user().fcmToken = r.str("fcmToken"); return true; });
        b.route("/system/system-rest/app-version", r -> obj("appVersionId", 1, "applicationClient", 3, "currentVersion", s.currentVersion,
                "forceUpdate", s.forceUpdate, "lang", 0, "text", s.versionText, "url", ""));
        b.route("/system/system-rest/upload", r -> {
            r.user();
            return r.str("file");
        });
        b.route("/system/system-rest/feedback", r -> {
            s.feedbacks.add(obj("userId", r.user().id, "content", r.str("content"), "link", r.str("link", ""), "picList", r.str("picList", "")));
            return true;
        });

        // invites
        b.route("/user/user-rest/user-invite-index", r -> {
            User u = r.user();
            return obj("countDown", 0, "inviteCode", u.inviteCode, "inviteCount", invited(s, u).size(), "inviteGold", 0,
                    "inviteIsEnable", 1, "inviteKkc", 0, "userAvatar", u.avatar, "userId", u.id, "userName", u.userName);
        });
        b.route("/user/user-rest/generator-user-param", r -> r.user().inviteCode);
        b.route("/user/user-rest/user-resource", r -> {
            int n = invited(s, r.user()).size();
            return obj("residueCount", n, "totalCount", n);
        });
        b.route("/user/user-rest/user-invite-record-list", r -> {
            User u = r.user();
            String name = r.str("userName", "");
            List<Object> l = new ArrayList<>();
            for (User o : invited(s, u))
                if (o.userName.contains(name)) l.add(obj("createTime", o.createTime, "isFriend", s.friends(u.id, o.id) ? 1 : 0,
                        "userAvatar", o.avatar, "userId", o.id, "userName", o.userName));
            return counted(l, r, 10);
        });

        // wallet, orders, VIP
        b.route("/knoknok/knoknok-rest/user-wallet", r -> {
            User u = r.user();
            return obj("exposure", u.exposure, "gold", u.gold, "goldBean", u.goldBean, "ekc", u.ekc, "kkc", u.kkc, "raffle", u.raffle);
        });
        b.route("/knoknok/knoknok-rest/exchange-gold", r -> {
            User u = r.user();
            int type = r.integer("exchangeType", 0), beans = r.integer("goldBean", 0), gold;
            if (type == 0) { // beans -> gold, 10 beans a coin
                gold = beans / 10;
                if (beans <= 0 || gold <= 0) throw new ApiError(Backend.BAD_PARAM, "exchange at least 10 beans");
                if (u.goldBean < beans) throw new ApiError(4301, "not enough beans");
                u.goldBean -= beans;
                u.gold += gold;
                s.journal(u, 0, false, gold, 0, "exchange");
            } else if (type == 2) { // a watched rewarded ad, at most 5 a day
                long since = System.currentTimeMillis() - DAY;
                if (s.exchanges.stream().filter(e -> e.get("userId").equals(u.id) && e.get("exchangeType").equals(2)
                        && (long) e.get("createTime") > since).count() >= 5) throw new ApiError(4009, "no more ad rewards today");
                gold = 10;
                beans = 0;
                u.gold += gold;
                s.journal(u, 2, false, gold, 0, "ad");
            } else throw new ApiError(4009, "this exchange is not available");
            s.exchanges.add(obj("userId", u.id, "exchangeType", type, "gold", gold, "goldBean", beans, "refInfo", String.valueOf(gold),
                    "createTime", System.currentTimeMillis()));
            return true;
        });
        b.route("/knoknok/knoknok-rest/exchange-journal-list", r -> {
            User u = r.user();
            int type = r.integer("exchangeType", -1);
            List<Object> l = new ArrayList<>();
            for (int i = s.exchanges.size() - 1; i >= 0; i--) {
                Map<String, Object> e = s.exchanges.get(i);
                // the asked exchangeType names the asset's list (AssetsKSCActivity 1: gold received, AssetsKSBActivity 0: beans paid)
                if (e.get("userId").equals(u.id) && (type < 0 || (int) e.get(type == 1 ? "gold" : "goldBean") > 0)) l.add(e);
            }
            return page(l, r, 10);
        });
        b.route("/knoknok/knoknok-rest/consume-journal-list", r -> {
            User u = r.user();
            boolean consume = r.integer("isConsume", 1) == 1;
            int type = r.integer("consumeRefType", 0);
            List<Object> l = new ArrayList<>();
            for (int i = s.journals.size() - 1; i >= 0; i--) {
                Store.Journal j = s.journals.get(i);
                if (j.userId == u.id && j.consume == consume && (type == 0 || j.type == type))
                    l.add(obj("consumeType", j.type, "gold", j.gold, "goldBean", j.goldBean, "amount", j.amount, "proName", j.proName,
                            "fromUserName", j.fromUserName, "toUserName", j.toUserName, "time", j.time));
            }
            return page(l, r, 10);
        });
        b.route("/knoknok/knoknok-rest/income", r -> {
            User u = r.user();
            long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            int all = 0, day = 0;
            for (Store.Journal j : s.journals)
                if (j.userId == u.id && !j.consume && j.goldBean > 0) {
                    all += j.goldBean;
                    if (j.time >= today) day += j.goldBean;
                }
            return obj("historyIncome", all, "todayIncome", day);
        });
        b.route("/knoknok/knoknok-rest/order-product", r -> order(s, r.user(), r.str("productId"), r.integer("payType", 0)));
        b.route("/party/party-rest/party-lottery", r -> order(s, r.user(), "lottery_" + r.integer("id", 0), 0));
        b.route("/knoknok/knoknok-rest/google-pay-validate", r -> {
            User u = r.user();
            Store.Order o = s.orders.get(r.str("orderNo", ""));
            if (o == null || o.userId != u.id) throw new ApiError(4404, "no such order");
            // no Google Play here: a purchase token can never be verified, so the order stays unpaid
            throw new ApiError(4010, "the purchase could not be verified");
        });
        b.route("/knoknok/knoknok-rest/is-recharge", r -> {
            User u = r.user();
            String p = r.str("productId", "150_coins_first");
            return s.orders.values().stream().anyMatch(o -> o.userId == u.id && o.paid && o.productId.equals(p));
        });
        b.route("/user/user-rest/vip-info", r -> {
            User u = r.user();
            return obj("createTime", u.vipStart, "createUserId", u.id, "endTime", u.vipEnd, "id", u.id, "isDeleted", 0,
                    "openingTime", u.vipStart, "startTime", u.vipStart, "updateTime", u.vipStart, "updateUserId", u.id, "userId", u.id);
        });
        b.route("/knoknok/knoknok-rest/withdraw-info", r -> {
            User u = r.user();
            int t = r.integer("withdrawType", 0);
            String info = u.withdrawInfo.get(t);
            return info == null ? null : obj("createTime", u.createTime, "createUserId", u.id, "isDeleted", 0, "refInfo", info,
                    "updateTime", u.createTime, "updateUserId", u.id, "userId", u.id, "withdrawType", t);
        });
        b.route("/knoknok/knoknok-rest/set-withdraw-info", r -> {
            r.user().withdrawInfo.put(r.integer("withdrawType", 0), r.str("refInfo"));
            return true;
        });
        b.route("/knoknok/knoknok-rest/withdraw", r -> {
            User u = r.user();
            double amount = r.dbl("amount", 0);
            int channel = r.integer("withdrawChannel", 0), beans = (int) Math.round(amount * 100);
            if (beans <= 0) throw new ApiError(Backend.BAD_PARAM, "bad amount");
            if (!u.withdrawInfo.containsKey(channel)) throw new ApiError(4011, "set a withdraw account first");
            if (u.goldBean < beans) throw new ApiError(4301, "not enough beans");
            u.goldBean -= beans;
            long now = System.currentTimeMillis();
            s.withdrawals.add(obj("accountTime", 0L, "amount", amount, "createTime", now, "createUserId", u.id, "goldBean", beans,
                    "isChina", r.integer("inChina", 0), "isDeleted", 0, "remark", "", "status", 0, "updateTime", now, "updateUserId", u.id,
                    "userId", u.id, "withdrawChannel", channel, "withdrawRecordId", s.nextId(), "withdrawType", 0));
            return true;
        });
        b.route("/knoknok/knoknok-rest/withdraw-record", r -> {
            User u = r.user();
            List<Object> l = new ArrayList<>();
            for (int i = s.withdrawals.size() - 1; i >= 0; i--) if (s.withdrawals.get(i).get("userId").equals(u.id)) l.add(s.withdrawals.get(i));
            return page(l, r, 10);
        });

        // guild ("sociaty"); one guild, invite code 888888
        b.route("/user/user-rest/sociay-user-property", r -> guild(r.user()));
        b.route("/user/user-rest/join-sociay", r -> {
            User u = r.user();
            if (!"888888".equals(r.str("inviteCode").trim())) throw new ApiError(4404, "no such guild");
            u.sociatyId = 1;
            return guild(u);
        });
        b.route("/user/user-rest/quit-sociay", r -> {
            User u = r.user();
            if (u.sociatyId == 0) throw new ApiError(4404, "not in a guild");
            u.sociatyId = 0;
            return true;
        });
        b.route("/party/party-rest/party-user-history-date", r -> {
            User u = r.user();
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> h : s.partyHistory)
                if (h.get("userId").equals(u.id) && !l.contains(date(h))) l.add(date(h));
            l.sort((x, y) -> ((String) y).compareTo((String) x));
            return page(l, r, 10);
        });
        b.route("/party/party-rest/party-user-statistics", r -> {
            User u = r.user();
            String d = r.str("date");
            int beans = 0, n = 0, dur = 0;
            for (Map<String, Object> h : s.partyHistory)
                if (h.get("userId").equals(u.id) && d.equals(date(h))) {
                    n++;
                    beans += ((Number) h.get("goldBean")).intValue();
                    dur += ((Number) h.get("duration")).intValue();
                }
            return obj("goldBean", beans, "partyCount", n, "partyDuration", dur);
        });
        b.route("/party/party-rest/party-user-detail", r -> {
            User u = r.user();
            String d = r.str("date");
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> h : s.partyHistory) if (h.get("userId").equals(u.id) && d.equals(date(h))) l.add(h);
            return page(l, r, 10);
        });
    }

    static final String[] SETTINGS = {"allowDiscord", "allowTwitter", "attentNotify", "chatCharge", "commentNotify", "friendNotify",
            "greetingNotify", "isBlockContact", "likeNotify", "matchNotification", "matchShield", "onlineNotification", "partyNotification"};

    static Map<String, Object> settings(User u) {
        Map<String, Object> m = obj();
        for (String k : SETTINGS) m.put(k, u.settings.getOrDefault(k, k.startsWith("allow") || k.equals("isBlockContact")
                || k.equals("chatCharge") || k.equals("matchShield") ? 0 : 1));
        m.put("peerUserId", 0);
        m.put("userId", u.id);
        return m;
    }

    static User newUser(Store s, String img) {
        User u = new User();
        u.id = s.nextId();
        u.uid = String.valueOf(u.id);
        u.userName = "user" + u.id;
        u.avatar = img + "avatar/1.png";
        do u.inviteCode = Long.toString(RND.nextInt(Integer.MAX_VALUE), 36).toUpperCase();
        while (u.inviteCode.length() < 5 || s.users.values().stream().anyMatch(o -> o != u && o.inviteCode.equals(u.inviteCode)));
        s.users.put(u.id, u);
        return u;
    }

    static String agoraToken(User u) { return "rtm-" + u.id + "-" + Long.toHexString(RND.nextLong()); }

    static int age(User u) {
        try {
            return u.birthday.length() >= 4 ? LocalDate.now().getYear() - Integer.parseInt(u.birthday.substring(0, 4)) : 0;
        } catch (NumberFormatException e) { return 0; }
    }

    static Map<String, Object> loginUser(User u, String token) {
        return obj("age", age(u), "avatar", u.avatar, "completeAvatar", u.completeAvatar, "completeBaseInfo", u.completeBaseInfo,
                "completeExtendInfo", !u.interests.isEmpty(), "gender", u.gender, "isAuth", u.isAuth, "isVip", u.isVip() ? 1 : 0,
                "mobile", u.mobile, "rcToken", "rc-" + u.id, "agoralToken", agoraToken(u), "status", 0, "token", token,
                "userId", u.id, "userName", u.userName, "vipEndTime", u.vipEnd, "wxSig", "sig-" + u.id, "inviteCode", u.inviteCode);
    }

    static boolean online(User u) { return System.currentTimeMillis() - u.onlineTime < 300_000; }

    /** OtherUserData / OtherInterestUserData / Sponsor as seen by viewer. */
    static Map<String, Object> other(Store s, User viewer, User u) {
        return obj("age", age(u), "attentStatus", s.attentStatus(viewer.id, u.id), "authAvatar", u.avatar, "avatar", u.avatar,
                "avatarAudit", 1, "city", u.city, "distance", 0, "enShort", u.enShort, "gender", u.gender, "introductions", u.introductions,
                "isAttentPeerUser", s.follows(viewer.id, u.id) ? 1 : 0, "isGreeting", 0, "isInParty", u.partyId > 0 ? 1 : 0,
                "isOnline", online(u) ? 1 : 0, "isVip", u.isVip() ? 1 : 0, "mobile", u.mobile, "onlineTime", String.valueOf(u.onlineTime),
                "partyId", u.partyId, "userId", u.id, "userName", u.userName, "vipEndTime", String.valueOf(u.vipEnd), "zone", u.zone,
                "interestList", chosen(u), "datingPurposeList", u.datingPurpose, "userPoints", points(s, u));
    }

    /** DynamicUserInfo. */
    static Map<String, Object> brief(User u) {
        return obj("avatar", u.avatar, "userId", u.id, "userName", u.userName, "isOnline", online(u) ? 1 : 0);
    }

    static float points(Store s, User u) {
        return (float) s.matchGrades.stream().filter(g -> g.get("peerUserId").equals(u.id))
                .mapToInt(g -> (int) g.get("points")).average().orElse(0);
    }

    static Map<String, Object> info(Store s, User viewer, User u) {
        List<String> pics = new ArrayList<>(u.pics.values());
        List<Object> picInfo = new ArrayList<>();
        for (Map.Entry<Integer, String> e : u.pics.entrySet()) picInfo.add(obj("picType", e.getValue().matches("(?i).*\\.(mp4|mov|3gp)$") ? 2 : 1,
                "picUrl", e.getValue(), "userPicId", e.getKey()));
        Map<Integer, Long> f = s.follows.getOrDefault(viewer.id, Map.of());
        Map<String, Object> frame = s.shopItems.get(u.avatarFrame);
        return obj("age", age(u), "attentStatus", s.attentStatus(viewer.id, u.id), "avatar", u.avatar,
                "behaviourPicList", new ArrayList<>(), "birthday", u.birthday.matches("\\d{1,9}") ? Integer.parseInt(u.birthday) : 0,
                "city", u.city, "country", u.country, "datingPurposeList", u.datingPurpose, "distance", "", "enShort", u.enShort,
                "gender", u.gender, "interestList", chosen(u), "introductions", u.introductions, "isGreeting", 0,
                "isInParty", u.partyId > 0 ? 1 : 0, "isOnline", online(u) ? 1 : 0, "onlineTime", u.onlineTime, "partyId", u.partyId,
                "userCareerInfo", obj("career", "", "company", "", "income", "", "userId", u.id, "workSeniority", 0),
                "userExtendInfo", obj("acceptMatch", 1, "affectiveState", 0, "city", u.city, "drinking", 0, "height", 0, "hometown", "",
                        "religion", 0, "smoking", 0, "userId", u.id, "weight", 0, "whatsapp", ""),
                "userId", u.id, "userName", u.userName, "userPoints", points(s, u), "userPicList", pics,
                "userSchoolInfo", obj("graduateTime", "", "school", "", "status", 0, "userId", u.id),
                "joinDays", (int) ((System.currentTimeMillis() - u.createTime) / DAY) + 1,
                "friendDate", s.friends(viewer.id, u.id) ? Math.max(f.get(u.id), s.follows.get(u.id).get(viewer.id)) : 0L,
                "onlineNotification", ((Number) viewer.peerSettings.getOrDefault(u.id, Map.of()).getOrDefault("onlineNotification", 0)).intValue(),
                "userPicInfoList", picInfo, "isVip", u.isVip() ? 1 : 0,
                "userAvatar", obj("arName", "", "cnName", "", "enName", "", "gif", frame == null ? "" : frame.getOrDefault("gif", ""),
                        "gold", 0, "idName", "", "inName", "", "isBuy", 1, "isEnable", 1, "name", frame == null ? "" : frame.getOrDefault("name", ""),
                        "ptName", "", "shopId", u.avatarFrame, "shopType", frame == null ? 0 : frame.getOrDefault("shopType", 0), "twName", ""),
                "sociatyUser", u.sociatyId == 0 ? null : obj("canReplace", 0, "city", "", "createTime", "", "isCompere", 0, "name", "Guild", "sociatyId", u.sociatyId),
                "servenVipResidueDays", u.isVip() ? (int) ((u.vipEnd - System.currentTimeMillis()) / DAY) : 0,
                "uid", u.uid, "isChangeUid", u.uidChanges > 0 ? 1 : 0);
    }

    static List<Object> interests(User u, int c) {
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < INTERESTS[c].length; i++) {
            int id = (c + 1) * 10 + i + 1;
            String n = INTERESTS[c][i];
            l.add(obj("arName", n, "clazzId", c + 1, "cnName", n, "enName", n, "idName", n, "inName", n, "interestId", id, "name", n,
                    "twName", n, "isChoose", u != null && u.interests.contains(id) ? 1 : 0));
        }
        return l;
    }

    static List<Object> chosen(User u) {
        List<Object> l = new ArrayList<>();
        for (int c = 0; c < INTERESTS.length; c++)
            for (Object i : interests(u, c)) if (((Map<?, ?>) i).get("isChoose").equals(1)) l.add(i);
        return l;
    }

    static int faceGold(int id) { return id % 100 <= 2 ? 0 : 20 * (id % 100 - 2); }

    static Map<String, Object> face(User u, int id, String img) {
        int gold = faceGold(id);
        return obj("gold", gold, "isBuy", gold == 0 || u.facesBought.contains(id) ? 1 : 0, "isChoose", u.faceModules.contains(id) ? 1 : 0,
                "moduleId", id, "recommended", id % 100 == 1 ? 1 : 0, "type", id / 100, "url", img + "face/" + id + ".png", "group", 0, "color", id / 100 == 2 || id / 100 == 3 ? "#FFE0B2" : ""); // backgrounds and face shapes come in colours
    }

    static List<User> invited(Store s, User u) {
        List<User> l = new ArrayList<>();
        for (User o : s.users.values()) if (o.invitedBy == u.id) l.add(o);
        return l;
    }

    static Object guild(User u) {
        return u.sociatyId == 0 ? null : obj("account", "", "canReplace", 0, "city", "", "contract", "", "createTime", 0L, "createUserId", 0,
                "inviteCode", "888888", "isCompere", 0, "isDeleted", 0, "linkMan", "", "linkPhone", "", "name", "Guild", "sociatyId", 1, "userId", u.id);
    }

    static String date(Map<String, Object> h) {
        return java.time.Instant.ofEpochMilli(((Number) h.get("createTime")).longValue()).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    static Object order(Store s, User u, String productId, int payType) {
        Store.Order o = new Store.Order();
        o.orderNo = "KN" + System.currentTimeMillis() + s.nextId();
        o.userId = u.id;
        o.productId = productId;
        o.payType = payType;
        s.orders.put(o.orderNo, o);
        return obj("orderNo", o.orderNo, "prepayId", payType == 2 ? "prepay-" + o.orderNo : null, "timeStamp", String.valueOf(o.time / 1000));
    }

    /** A custodial wallet: the key follows from the words, the address from the key. */
    static Object wallet(int type, String mnemonic, String key) {
        // The private key here is the SHA-256 hex of the space-joined words and the address the
        // SHA-256 hex of that key, unlike Ethereum, where the seed comes from PBKDF2 over the
        // phrase and the address is the last 20 bytes of the Keccak-256 hash of the secp256k1
        // public key; so walletType 1 gets a 64-hex-digit address instead of the standard 40.
        if (key == null) key = sha(mnemonic);
        String a = sha(key);
        return obj("address", "0x" + (type == 1 ? a : a.substring(0, 40)), "mnemonic", mnemonic, "privateKey", key);
    }

    static String sha(String v) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(v.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }

    /** One page (pageIndex from 1, pageSize) of a list. */
    static List<Object> page(List<?> all, Req r, int size) throws ApiError {
        int n = Math.max(1, r.integer("pageSize", size)), from = (Math.max(1, r.integer("pageIndex", 1)) - 1) * n;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + n, all.size())));
    }

    /** page() that also answers the list's totalResults and hasNext. */
    static List<Object> counted(List<?> all, Req r, int size) throws ApiError {
        List<Object> l = page(all, r, size);
        r.env.put("totalResults", all.size());
        r.env.put("hasNext", (Math.max(1, r.integer("pageIndex", 1)) - 1) * Math.max(1, r.integer("pageSize", size)) + l.size() < all.size());
        return l;
    }
}
