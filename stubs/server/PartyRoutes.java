// Stand-in for the app's REST server (not available): parties, appointments, mic seats, gifts, party
// bag, blind box, sign-in, shop, ranks, activities and in-party mini-games (the app's PartyApi).
// The app's own enums for these are missing; this server numbers them GiftType Party 1 / Hand 2,
// ShopType Theme 1 / Avatar 2, RankType Attractive 1 / Gift 2, RankTimeRang Day 1 / Week 2 / Month 3,
// AccessType Box 1 / Lottery 2, BannerType H5 1 / Active 2 / Party 3; partyType and performType are kept as sent.
package server;

import static server.Backend.obj;

import com.google.gson.JsonElement;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import server.Store.User;

final class PartyRoutes {
    static final int BAD = Backend.BAD_PARAM, ENDED = 4400, THEME = 1, FRAME = 2, BOOST_GOLD = 100;
    static final long DAY = 86_400_000L, BOOST = 1_800_000L;

    static final class Party {
        int id, owner, type, performType, isPrivate, themeId, indexCount = 10, clazzId, gamePrice;
        String name = "", notice = "", tag = "", password = "", background = "", appointmentTime = "";
        long createTime = System.currentTimeMillis(), startTime, closeTime, boostUntil;
        boolean closed;
        Long zegoGameId, gameId;
        final Map<Integer, Integer> mics = new HashMap<>(), applies = new LinkedHashMap<>(), beans = new HashMap<>();
        /** user id -> {join time, gold beans received since} */
        final Map<Integer, long[]> online = new LinkedHashMap<>();
        final Set<Integer> booked = new LinkedHashSet<>();
    }

    static final class Gift {
        int giftId, gold, giftType;
        String name, icon, gif = "";
    }

    static final class Prize {
        int configId, giftQuantity, isEnable = 1, partyGiftId, timeLimit = 7;
        String worth;
        Gift gift;
    }

    static final class Game {
        long id, zegoGameId;
        int partyId, gold;
        boolean closed;
        final Set<Integer> players = new LinkedHashSet<>();
    }

    final Store s;
    final Random rnd = new Random(7);
    final Map<Integer, Party> parties = new LinkedHashMap<>();
    final Map<Integer, Gift> gifts = new LinkedHashMap<>();
    final List<Prize> box = new ArrayList<>(), lottery = new ArrayList<>();
    final List<Object[]> sign = new ArrayList<>();
    final List<Object> topics = new ArrayList<>(), games = new ArrayList<>(), marquee = new ArrayList<>(), invites = new ArrayList<>();
    /** gift events {from, to, gold value, time} for the ranks */
    final List<long[]> sent = new ArrayList<>();
    /** user id -> bag entries {id, giftId, quantity, expiry} */
    final Map<Integer, List<long[]>> bags = new HashMap<>();
    final Map<Integer, List<Object>> boxRecords = new HashMap<>();
    /** user id -> {days signed in a row, epoch day of the last sign-in} */
    final Map<Integer, long[]> signs = new HashMap<>();
    final Map<Integer, Integer> themeInUse = new HashMap<>();
    final Map<Long, Game> partyGames = new HashMap<>();
    final Map<Long, Set<Integer>> activities = new LinkedHashMap<>();

    private PartyRoutes(Backend b) {
        s = b.store();
        String img = b.baseUrl() + "static/";
        String[] names = {"Rose", "Heart", "Kiss", "Car", "Castle", "Wave", "Hug", "Cheers"};
        int[] gold = {1, 10, 50, 500, 2000, 1, 5, 10};
        for (int i = 0; i < names.length; i++) {
            Gift g = new Gift();
            g.giftId = i + 1; g.name = names[i]; g.gold = gold[i]; g.giftType = i < 5 ? 1 : 2; g.icon = img + "gift" + g.giftId + ".png";
            gifts.put(g.giftId, g);
        }
        int[][] boxCfg = {{1, 5}, {2, 2}, {3, 1}, {4, 1}, {5, 1}}, lotCfg = {{1, 10}, {2, 5}, {3, 2}};
        for (int[] c : boxCfg) box.add(prize(c[0], c[1], c[0]));
        for (int[] c : lotCfg) lottery.add(prize(c[0], c[1], 10 + c[0]));
        Gift raffle = new Gift();
        raffle.giftId = -1; raffle.name = "Raffle"; raffle.icon = "";
        int[][] days = {{10, -1, 1}, {10, 1, 2}, {20, -1, 2}, {20, 2, 1}, {30, -1, 3}, {30, 3, 1}, {50, 4, 1}};
        for (int d = 0; d < 7; d++) sign.add(new Object[] {d + 1, days[d][1] < 0 ? raffle : gifts.get(days[d][1]), days[d][2], days[d][0], d + 1, days[d][1]});
        String[] t = {"Chat", "Music", "Games", "Dating", "Study"};
        for (int i = 0; i < t.length; i++) topics.add(topic(i + 1, t[i], 1, ""));
        String[][] g = {{"Draw & Guess", "1461227817776713818"}, {"Ludo", "1468180338417074177"}, {"Bumper Car", "1461228410184400899"}};
        for (int i = 0; i < g.length; i++) games.add(topic(101 + i, g[i][0], 2, g[i][1]));
        String[][] shop = {{"201", "1", "Starry Night", "300"}, {"202", "1", "Ocean", "500"}, {"203", "1", "Neon City", "800"},
                {"301", "2", "Golden Frame", "200"}, {"302", "2", "Flower Frame", "300"}};
        for (String[] i : shop)
            s.shopItems.put(Integer.valueOf(i[0]), obj("arName", i[2], "cnName", i[2], "enName", i[2], "gif", img + "shop" + i[0] + ".svga",
                    "gold", Integer.valueOf(i[3]), "idName", i[2], "inName", i[2], "isBuy", 0, "isEnable", 1, "name", i[2], "ptName", i[2],
                    "shopId", Integer.valueOf(i[0]), "shopType", Integer.valueOf(i[1]), "twName", i[2], "inUse", 0));
        activities.put(1L, new LinkedHashSet<>());
    }

    private Prize prize(int giftId, int n, int id) {
        Prize p = new Prize();
        p.configId = id; p.partyGiftId = giftId; p.giftQuantity = n; p.gift = gifts.get(giftId);
        p.worth = String.valueOf(p.gift.gold * n);
        return p;
    }

    private static Map<String, Object> topic(int id, String name, int classType, String value) {
        return obj("classId", id, "name", name, "arName", name, "classType", classType, "cnName", name, "enName", name, "icon", "",
                "iconBak", "", "idName", name, "inName", name, "isEnable", 1, "sort", id, "twName", name, "value", value);
    }

    static void register(Backend b) { new PartyRoutes(b).routes(b); }

    private void routes(Backend b) {
        // catalogues
        b.route("/system/system-rest/clazz-list", r -> r.integer("classType", 2) == 2 ? games : topics);
        b.route("/party/party-rest/party-clazz-list", r -> topics);
        b.route("/party/party-rest/party-operation-city-list", r -> {
            List<Object> l = new ArrayList<>();
            String[][] c = {{"United States", "US"}, {"India", "IN"}, {"United Arab Emirates", "AE"}, {"Philippines", "PH"}};
            for (int i = 0; i < c.length; i++) l.add(obj("countryId", i + 1, "name", c[i][0], "icon", "", "enShort", c[i][1], "iconGlobal", 0));
            return l;
        });
        b.route("/system/system-rest/banner-list", r -> UserRoutes.page(List.of(obj("bannerId", 1, "cover", "", "url", "",
                "description", "Welcome party night", "type", 2), obj("bannerId", 2, "cover", "", "url", b.baseUrl() + "files/my_invite_friends.html",
                "description", "Invite friends", "type", 1)), r, 10));
        // party lists
        b.route("/party/party-rest/party-list", r -> {
            User u = r.user();
            String en = r.str("enShort", "");
            List<Object> l = new ArrayList<>();
            for (Party p : sorted()) if (p.startTime > 0 && (en.isEmpty() || en.equals(s.user(p.owner).enShort))) l.add(item(p, u));
            return UserRoutes.page(l, r, 10);
        });
        b.route("/party/party-rest/party-list-v2", r -> {
            User u = r.user();
            String en = r.str("enShort", "");
            boolean booking = r.integer("searchAppointmentParty", 0) == 1;
            int owner = r.integer("searchUserId", 0);
            List<Object> l = new ArrayList<>();
            for (Party p : sorted())
                if ((p.startTime == 0) == booking && (owner == 0 || p.owner == owner) && (en.isEmpty() || en.equals(s.user(p.owner).enShort)))
                    l.add(item(p, u));
            return UserRoutes.page(l, r, 10);
        });
        b.route("/party/party-rest/appointment-party-list", r -> {
            User u = r.user();
            List<Object> l = new ArrayList<>();
            for (Party p : parties.values())
                if (!p.closed && !p.appointmentTime.isEmpty() && (p.owner == u.id || p.booked.contains(u.id))) l.add(0, item(p, u));
            return UserRoutes.page(l, r, 10);
        });
        // create, change, enter, leave
        b.route("/party/party-rest/save-party", r -> {
            User u = r.user();
            Party p;
            if (r.has("partyId")) {
                p = party(r);
                if (p.owner != u.id) throw new ApiError(BAD, "only the host can change the party");
            } else {
                p = new Party();
                p.id = s.nextId();
                p.owner = u.id;
                p.isPrivate = 1;
                parties.put(p.id, p);
            }
            p.name = r.str("name", p.name);
            p.notice = r.str("notice", p.notice);
            p.password = r.str("password", p.password);
            p.background = r.str("background", p.background);
            p.appointmentTime = r.str("appointmentTime", p.appointmentTime);
            p.tag = r.str("tag", p.tag);
            p.type = r.integer("partyType", p.type);
            p.performType = r.integer("performType", p.performType);
            p.isPrivate = r.integer("isPrivate", p.isPrivate);
            p.indexCount = r.integer("indexCount", p.indexCount);
            p.clazzId = r.integer("clazzId", p.clazzId);
            p.gamePrice = r.integer("gold", p.gamePrice);
            if (r.has("zegoGameId")) p.zegoGameId = r.lng("zegoGameId", 0);
            if (r.has("themeId")) {
                int t = r.integer("themeId", 0);
                if (t != 0 && !u.shopBought.contains(t)) throw new ApiError(BAD, "buy this theme first");
                p.themeId = t;
                themeInUse.put(u.id, t);
            }
            if (p.indexCount < 1) throw new ApiError(BAD, "a party needs at least one mic");
            if (p.startTime == 0 && p.appointmentTime.isEmpty()) p.startTime = System.currentTimeMillis();
            return p.id;
        });
        b.route("/party/party-rest/party-info", r -> {
            User u = r.user();
            return info(party(r), u);
        });
        b.route("/party/party-rest/join-party", r -> {
            User u = r.user();
            Party p = party(r);
            if (p.owner == u.id) {
                if (p.startTime == 0) p.startTime = System.currentTimeMillis();
            } else {
                if (p.startTime == 0) throw new ApiError(BAD, "the party has not started yet");
                if (!p.password.isEmpty() && !p.password.equals(r.str("password", "")))
                    throw new ApiError(BAD, r.str("password", "").isEmpty() ? "this party is locked, enter its password" : "wrong password");
            }
            if (u.partyId != 0 && u.partyId != p.id && parties.containsKey(u.partyId)) leave(parties.get(u.partyId), u);
            enter(p, u);
            return true;
        });
        b.route("/party/party-rest/quit-party", r -> {
            User u = r.user();
            Party p = parties.get(r.integer("partyId", 0));
            if (p == null) throw new ApiError(4404, "no such party");
            leave(p, u);
            return true;
        });
        b.route("/party/party-rest/close-party", r -> {
            User u = r.user();
            Party p = parties.get(r.integer("partyId", 0));
            if (p == null) throw new ApiError(4404, "no such party");
            if (p.owner != u.id) throw new ApiError(BAD, "only the host can close the party");
            if (!p.closed) {
                for (Integer id : new ArrayList<>(p.online.keySet())) leave(p, s.user(id));
                p.closed = true;
                p.closeTime = System.currentTimeMillis();
                if (u.partyId == p.id) u.partyId = 0;
            }
            int beans = 0;
            for (int v : p.beans.values()) beans += v;
            Set<Object> visitors = new LinkedHashSet<>();
            for (Map<String, Object> h : s.partyHistory) if (h.get("partyId").equals(p.id)) visitors.add(h.get("userId"));
            return obj("duration", p.startTime == 0 ? 0 : (int) ((p.closeTime - p.startTime) / 1000), "goldBeanCount", beans, "userCount", visitors.size());
        });
        // appointments
        b.route("/party/party-rest/switch-appointment-party", r -> {
            User u = r.user();
            Party p = party(r);
            if (p.appointmentTime.isEmpty()) throw new ApiError(BAD, "this party is not scheduled");
            if (r.integer("isIn", 1) == 1) p.booked.add(u.id);
            else p.booked.remove(u.id);
            return true;
        });
        b.route("/party/party-rest/appointment-party-status", r -> {
            r.user();
            Party p = parties.get(r.integer("partyId", 0));
            if (p == null) throw new ApiError(4404, "no such party");
            return p.closed ? 2 : p.startTime > 0 ? 1 : 0;
        });
        // people in the party and mic seats
        b.route("/party/party-rest/party-user-info", r -> {
            User u = r.user(), o = s.user(r.integer("searchUserId", 0));
            Party p = party(r);
            Map<String, Object> m = UserRoutes.other(s, u, o);
            m.put("goldBean", p.beans.getOrDefault(o.id, 0));
            m.put("isAttent", s.follows(u.id, o.id) ? 1 : 0);
            m.put("isPerform", p.mics.containsValue(o.id) ? 1 : 0);
            m.put("onlineTime", o.onlineTime);
            m.put("vipEndTime", o.vipEnd);
            m.put("canReplace", u.agent ? 1 : 0);
            return m;
        });
        b.route("/party/party-rest/party-user-list", r -> {
            User u = r.user();
            Party p = party(r);
            List<Object> l = new ArrayList<>();
            for (int id : p.online.keySet()) {
                int seat = -1;
                for (Map.Entry<Integer, Integer> e : p.mics.entrySet()) if (e.getValue() == id) seat = e.getKey();
                l.add(seatUser(u, s.user(id), seat >= 0 ? 1 : 0, seat));
            }
            return UserRoutes.page(l, r, 10);
        });
        b.route("/party/party-rest/apply-perform-list", r -> {
            User u = r.user();
            Party p = party(r);
            List<Object> l = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : p.applies.entrySet()) l.add(seatUser(u, s.user(e.getKey()), 0, e.getValue()));
            return UserRoutes.counted(l, r, 10);
        });
        b.route("/party/party-rest/apply-perform", r -> {
            User u = r.user();
            Party p = party(r);
            if (p.mics.containsValue(u.id)) throw new ApiError(BAD, "you are on a mic already");
            if (p.mics.size() >= p.indexCount) throw new ApiError(BAD, "all mics are taken");
            p.applies.put(u.id, r.integer("index", 0));
            return true;
        });
        b.route("/party/party-rest/switch-user-perform", r -> {
            User u = r.user();
            Party p = party(r);
            p.mics.values().remove(u.id);
            if (r.integer("isPerform", 0) == 1) {
                int i = r.integer("index", 0);
                if (p.mics.size() >= p.indexCount) throw new ApiError(BAD, "all mics are taken");
                if (i > 0 && i <= p.indexCount && p.mics.containsKey(i)) throw new ApiError(BAD, "this mic is taken");
                if (i <= 0 || i > p.indexCount) {
                    i = 1;
                    while (p.mics.containsKey(i)) i++;
                }
                p.mics.put(i, u.id);
                p.applies.remove(u.id);
                if (!p.online.containsKey(u.id)) enter(p, u);
            }
            return true;
        });
        b.route("/party/party-rest/invite-online-user", r -> {
            User u = r.user(), o = s.user(r.integer("inviteUserId", 0));
            Party p = party(r);
            if (p.owner != u.id && !p.online.containsKey(u.id)) throw new ApiError(BAD, "join the party first");
            if (p.online.containsKey(o.id)) throw new ApiError(BAD, "already in the party");
            invites.add(obj("partyId", p.id, "userId", u.id, "inviteUserId", o.id, "time", System.currentTimeMillis()));
            return true;
        });
        b.route("/party/party-rest/online-user-income", r -> {
            r.user();
            Party p = party(r);
            List<Object> l = new ArrayList<>();
            JsonElement ids = r.jsonField("userIdList");
            if (ids != null && ids.isJsonArray())
                for (JsonElement e : ids.getAsJsonArray()) l.add(obj("goldBean", p.beans.getOrDefault(e.getAsInt(), 0), "userId", e.getAsInt()));
            return l;
        });
        b.route("/party/party-rest/party-base-info", r -> {
            r.user();
            Party p = party(r);
            int rank = 1, mine = total(p);
            for (Party o : parties.values()) if (!o.closed && o.startTime > 0 && total(o) > mine) rank++;
            return obj("duration", p.startTime == 0 ? 0 : (int) ((System.currentTimeMillis() - p.startTime) / 1000), "rank", rank, "userCount", p.online.size());
        });
        b.route("/party/party-rest/clean-party-goldbean", r -> {
            User u = r.user();
            Party p = party(r);
            member(p, u);
            p.beans.remove(u.id); // the caller's own counter: the app zeroes only its own seat
            return true;
        });
        b.route("/party/party-rest/party-history", r -> {
            User u = r.user();
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> h : s.partyHistory)
                if (h.get("userId").equals(u.id)) {
                    Party p = parties.get((Integer) h.get("partyId"));
                    User o = s.user(p.owner);
                    l.add(0, obj("ownerUserName", o.userName, "ownerUserAvatar", o.avatar, "ownerUserId", o.id, "partyName", p.name,
                            "partyId", p.id, "createTime", h.get("createTime"), "duration", h.get("duration")));
                }
            return UserRoutes.page(l, r, 10);
        });
        b.route("/party/party-rest/exposure-party-coin", r -> {
            User u = r.user();
            Party p = party(r);
            if (u.exposure > 0) u.exposure--;
            else if (u.gold >= BOOST_GOLD) {
                u.gold -= BOOST_GOLD;
                s.journal(u, 7, true, BOOST_GOLD, 0, "party exposure");
            } else throw new ApiError(4003, "not enough gold for an exposure boost");
            p.boostUntil = Math.max(p.boostUntil, System.currentTimeMillis()) + BOOST;
            return true;
        });
        // gifts and the party bag
        b.route("/system/system-rest/gift-list", r -> {
            int t = r.integer("giftType", 1);
            List<Object> l = new ArrayList<>();
            for (Gift g : gifts.values()) if (g.giftType == t) l.add(g);
            return l;
        });
        b.route("/party/party-rest/send-gift", r -> {
            User u = r.user(), to = s.user(r.integer("userId", 0));
            Party p = party(r);
            Gift g = gifts.get(r.integer("giftId", 0));
            int n = r.integer("amount", 1);
            if (g == null || n < 1) throw new ApiError(BAD, "no such gift");
            member(p, to);
            pay(u, g.gold * n, 0, g.name, to);
            give(p, u, to, g, n);
            return true;
        });
        b.route("/party/party-rest/consume-user-party-wallet", r -> {
            User u = r.user(), to = s.user(r.integer("userId", 0));
            Party p = party(r);
            int n = r.integer("amount", 1), id = r.integer("id", 0);
            long[] e = bag(u).stream().filter(x -> x[0] == id).findFirst().orElseThrow(() -> new ApiError(4404, "not in your bag"));
            if (n < 1 || n > e[2]) throw new ApiError(BAD, "not enough of this gift in your bag");
            member(p, to);
            if ((e[2] -= n) == 0) bag(u).remove(e);
            give(p, u, to, gifts.get((int) e[1]), n);
            return true;
        });
        b.route("/party/party-rest/empty-user-party-wallet", r -> {
            User u = r.user(), to = s.user(r.integer("userId", 0));
            Party p = party(r);
            if (bag(u).isEmpty()) throw new ApiError(BAD, "your bag is empty");
            member(p, to);
            for (long[] e : bag(u)) give(p, u, to, gifts.get((int) e[1]), (int) e[2]);
            bag(u).clear();
            return true;
        });
        b.route("/party/party-rest/user-party-wallet", r -> {
            List<Object> l = new ArrayList<>();
            for (long[] e : bag(r.user()))
                l.add(obj("deadline", (int) ((e[3] - System.currentTimeMillis() + DAY - 1) / DAY), "gift", gifts.get((int) e[1]), "giftQuantity", (int) e[2], "id", (int) e[0]));
            return l;
        });
        b.route("/knoknok/knoknok-rest/replace-recharge", r -> {
            User u = r.user(), to = s.user(r.integer("targetUserId", 0));
            int gold = r.integer("gold", 0);
            if (!u.agent) throw new ApiError(BAD, "only agents can top up for others");
            if (gold < 1) throw new ApiError(BAD, "enter an amount of gold");
            pay(u, gold, 15, "agent top-up", to);
            to.gold += gold;
            s.journal(to, 6, false, gold, 0, "agent top-up").fromUserName = u.userName;
            return true;
        });
        b.route("/party/party-rest/rank-list", r -> {
            User u = r.user();
            int type = r.integer("rankType", 1), t = r.integer("timeRang", 1);
            LocalDate d = LocalDate.now();
            d = t == 3 ? d.withDayOfMonth(1) : t == 2 ? d.with(DayOfWeek.MONDAY) : d;
            long from = d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            Map<Integer, Integer> sum = new HashMap<>();
            for (long[] g : sent) if (g[3] >= from) sum.merge((int) (type == 1 ? g[1] : g[0]), (int) g[2], Integer::sum);
            List<Map.Entry<Integer, Integer>> es = new ArrayList<>(sum.entrySet());
            es.sort((x, y) -> y.getValue() - x.getValue());
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < es.size() && i < 50; i++)
                l.add(obj("count", es.get(i).getValue(), "rank", i + 1, "userInfo", UserRoutes.other(s, u, s.user(es.get(i).getKey()))));
            return l;
        });
        // blind box, lottery, sign-in
        b.route("/party/party-rest/box-config", r -> box);
        b.route("/party/party-rest/party-lottery-config", r -> lottery);
        b.route("/party/party-rest/box-max-gift", r -> box.stream().map(p -> p.gift).max((x, y) -> x.gold - y.gold).get());
        b.route("/party/party-rest/lottery-hisotry", r -> {
            User u = r.user();
            return s.orders.values().stream().anyMatch(o -> o.userId == u.id && o.paid && (o.productId.startsWith("lottery") || o.productId.equals("super_coin_001")));
        });
        b.route("/party/party-rest/lottery-marquee", r -> {
            int a = r.integer("access", 0);
            List<Object> l = new ArrayList<>();
            for (Object m : marquee) if (a == 0 || ((Map<?, ?>) m).get("access").equals(a)) l.add(m);
            return l;
        });
        b.route("/party/party-rest/open-box", r -> {
            User u = r.user();
            Party p = party(r);
            int times = r.integer("times", 1), type = r.integer("openType", 0);
            if (times != 1 && times != 10) throw new ApiError(BAD, "open 1 or 10 boxes");
            if (type == 1) {
                if (u.raffle < times * 5) throw new ApiError(BAD, "not enough raffle tickets");
                u.raffle -= times * 5;
            } else s.spendGold(u, times * 20, 11, "blind box");
            List<Prize> won = new ArrayList<>();
            List<Object> rec = new ArrayList<>();
            int[] weight = {50, 25, 15, 8, 2};
            for (int i = 0; i < times; i++) {
                int x = rnd.nextInt(100), k = 0;
                while (x >= weight[k]) x -= weight[k++];
                Prize z = box.get(k);
                won.add(z);
                rec.add(obj("gift", z.gift, "giftQuantity", z.giftQuantity));
                addBag(u, z.partyGiftId, z.giftQuantity, z.timeLimit);
                marquee.add(0, obj("access", 1, "userId", u.id, "avatar", u.avatar, "giftName", z.gift.name, "giftQuantity", z.giftQuantity,
                        "userName", u.userName, "worth", z.worth));
            }
            while (marquee.size() > 30) marquee.remove(30);
            boxRecords.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, obj("openTime", System.currentTimeMillis(), "openType", type,
                    "recordList", rec, "times", times, "partyId", p.id));
            return won;
        });
        b.route("/party/party-rest/open-box-record", r -> UserRoutes.page(boxRecords.getOrDefault(r.user().id, List.of()), r, 10));
        b.route("/party/party-rest/party-sign-info", r -> {
            long[] st = sign(r.user());
            List<Object> l = new ArrayList<>();
            for (Object[] c : sign) l.add(obj("day", c[0], "gift", c[1], "giftQuantity", c[2], "gold", c[3], "configId", c[4], "partyGiftId", c[5]));
            return obj("configList", l, "continueDays", st[0], "todayIsSign", st[1] == LocalDate.now().toEpochDay() ? 1 : 0);
        });
        b.route("/party/party-rest/party-sign", r -> {
            User u = r.user();
            long[] st = sign(u);
            long today = LocalDate.now().toEpochDay();
            if (st[1] == today) throw new ApiError(BAD, "already signed in today");
            Object[] c = sign.get((int) st[0]);
            st[0]++;
            st[1] = today;
            int gold = (int) c[3], n = (int) c[2], gift = (int) c[5];
            u.gold += gold;
            s.journal(u, 4, false, gold, 0, "sign-in");
            if (gift < 0) u.raffle += n;
            else addBag(u, gift, n, 7);
            return obj("configId", c[4], "day", c[0], "giftQuantity", n, "gold", gold, "partyGiftId", gift);
        });
        // shop and bag of frames / themes
        b.route("/system/system-rest/shop-list", r -> {
            User u = r.user();
            int t = r.integer("shopType", THEME);
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> i : s.shopItems.values()) if (i.get("shopType").equals(t)) l.add(shop(u, i));
            return l;
        });
        b.route("/system/system-rest/user-bag", r -> {
            User u = r.user();
            int t = r.integer("shopType", THEME);
            List<Object> l = new ArrayList<>();
            for (int id : u.shopBought) if (s.shopItems.get(id).get("shopType").equals(t)) l.add(shop(u, s.shopItems.get(id)));
            return l;
        });
        b.route("/system/system-rest/buy-shop", r -> {
            User u = r.user();
            Map<String, Object> i = s.shopItems.get(r.integer("shopId", 0));
            if (i == null) throw new ApiError(4404, "no such item");
            if (u.shopBought.contains((Integer) i.get("shopId"))) throw new ApiError(BAD, "you own this already");
            s.spendGold(u, (int) i.get("gold"), i.get("shopType").equals(FRAME) ? 12 : 14, (String) i.get("name"));
            u.shopBought.add((Integer) i.get("shopId"));
            return true;
        });
        // activities
        b.route("/system/system-rest/activity-info", r -> {
            User u = r.user();
            Set<Integer> joined = activity(r);
            List<Object> l = new ArrayList<>();
            for (int id : joined) l.add(UserRoutes.other(s, u, s.user(id)));
            return obj("activityStartTime", LocalDate.now().plusDays(2).atTime(20, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                    "applicantCount", joined.size(), "applicantList", l, "cover", "", "description", "Meet new friends at our party night.",
                    "participatorList", new ArrayList<>(), "sponsor", s.users.isEmpty() ? null : UserRoutes.other(s, u, s.users.values().iterator().next()),
                    "title", "Welcome party night", "isJoin", joined.contains(u.id) ? 1 : 0, "url", "");
        });
        b.route("/system/system-rest/join-activity-user", r -> activity(r).add(r.user().id) || true);
        b.route("/system/system-rest/activity-user-list", r -> {
            User u = r.user();
            Set<Integer> joined = activity(r);
            int type = r.integer("type", 2);
            List<Object> l = new ArrayList<>();
            if (type == 0 && !s.users.isEmpty()) l.add(UserRoutes.other(s, u, s.users.values().iterator().next()));
            if (type >= 2) for (int id : joined) l.add(UserRoutes.other(s, u, s.user(id)));
            return UserRoutes.counted(l, r, 10);
        });
        // mini-games inside a party
        b.route("/party/party-rest/choose-game", r -> {
            User u = r.user();
            long z = r.lng("zegoGameId", 0);
            for (Party p : sorted()) if (p.startTime > 0 && p.zegoGameId != null && p.zegoGameId == z) return info(p, u);
            return null;
        });
        b.route("/game/game-rest/save-game", r -> {
            User u = r.user();
            Party p = party(r);
            if (p.owner != u.id) throw new ApiError(BAD, "only the host can start a game");
            Game g = new Game();
            g.id = s.nextId();
            g.partyId = p.id;
            g.gold = r.integer("gold", 0);
            g.zegoGameId = r.lng("zegoGameId", 0);
            if (p.gameId != null && partyGames.containsKey(p.gameId)) close(partyGames.get(p.gameId));
            partyGames.put(g.id, g);
            p.gameId = g.id;
            p.zegoGameId = g.zegoGameId;
            p.gamePrice = g.gold;
            return g.id;
        });
        b.route("/game/game-rest/join-game", r -> {
            User u = r.user();
            Game g = partyGames.get(r.lng("gameId", 0));
            if (g == null || g.closed) throw new ApiError(4404, "no such game");
            if (!g.players.contains(u.id)) {
                if (g.gold > 0) s.spendGold(u, g.gold, 16, "party game");
                g.players.add(u.id);
            }
            return true;
        });
        b.route("/game/game-rest/close-game", r -> {
            Game g = partyGames.get(r.lng("gameId", 0));
            if (g == null) throw new ApiError(4404, "no such game");
            if (parties.get(g.partyId).owner != r.user().id) throw new ApiError(BAD, "only the host can close the game");
            close(g);
            return true;
        });
    }

    /** The open party named by partyId: 4404 if unknown, 4400 once it has ended. */
    private Party party(Req r) throws ApiError {
        Party p = parties.get(r.integer("partyId", 0));
        if (p == null) throw new ApiError(4404, "no such party");
        if (p.closed) throw new ApiError(ENDED, "the party has ended");
        return p;
    }

    private Set<Integer> activity(Req r) throws ApiError {
        Set<Integer> a = activities.get(r.lng("activityId", 0));
        if (a == null) throw new ApiError(4404, "no such activity");
        return a;
    }

    private List<Party> sorted() {
        List<Party> l = new ArrayList<>();
        for (Party p : parties.values()) if (!p.closed) l.add(p);
        long now = System.currentTimeMillis();
        l.sort((x, y) -> x.boostUntil > now != y.boostUntil > now ? (x.boostUntil > now ? -1 : 1)
                : x.online.size() != y.online.size() ? y.online.size() - x.online.size() : Integer.compare(y.id, x.id));
        return l;
    }

    private int total(Party p) {
        int n = 0;
        for (int v : p.beans.values()) n += v;
        return n;
    }

    private String clazz(Party p) {
        for (Object t : topics) if (((Map<?, ?>) t).get("classId").equals(p.clazzId)) return (String) ((Map<?, ?>) t).get("name");
        return p.tag;
    }

    /** PartyListData as viewer sees it. */
    private Map<String, Object> item(Party p, User viewer) throws ApiError {
        User o = s.user(p.owner);
        List<String> avatars = new ArrayList<>(), booked = new ArrayList<>();
        List<Object> infos = new ArrayList<>();
        for (int id : p.online.keySet()) {
            User x = s.user(id);
            avatars.add(x.avatar);
            infos.add(obj("avatar", x.avatar, "city", x.city, "enShort", x.enShort, "showTxt", x.userName));
        }
        for (int id : p.booked) booked.add(s.user(id).avatar);
        return obj("distance", "", "emoji", p.tag, "inExposure", p.boostUntil > System.currentTimeMillis() ? 1 : 0, "name", p.name,
                "onlineUserAvatarList", avatars, "onlineUserInfoList", infos, "partyClazzName", clazz(p), "partyId", p.id,
                "partyUserCount", p.online.size(), "userAvatar", o.avatar, "userAvatarList", p.startTime > 0 ? avatars : booked,
                "userId", o.id, "userName", o.userName, "userRelation", s.friends(viewer.id, o.id) ? 1 : s.follows(viewer.id, o.id) ? 2 : 3,
                "partyType", p.type, "appointmentTime", p.appointmentTime, "appointmentUserCount", p.booked.size(),
                "userIsAppointment", p.booked.contains(viewer.id) ? 1 : 0);
    }

    /** PartyInfoData as u sees it. */
    private Map<String, Object> info(Party p, User u) throws ApiError {
        User o = s.user(p.owner);
        long left = Math.max(0, p.boostUntil - System.currentTimeMillis());
        Map<String, Object> theme = s.shopItems.get(p.themeId);
        return obj("applyUserCount", p.applies.size(), "emoji", p.tag, "isFree", p.gamePrice == 0 ? 1 : 0, "isOwner", p.owner == u.id ? 1 : 0,
                "ownerUserAvatar", o.avatar, "ownerUserId", o.id, "ownerUserName", o.userName, "partyId", p.id, "partyName", p.name,
                "partyType", p.type, "performType", p.performType, "streamUrl", "", "userCount", p.online.size(), "inExposure", left > 0 ? 1 : 0,
                "exposureCountdown", (int) (left / 1000), "notice", p.notice, "isPassword", p.password.isEmpty() ? 0 : 1, "themeId", p.themeId,
                "shop", theme == null ? null : shop(o, theme), "background", p.background, "indexCount", p.indexCount, "gamePrice", p.gamePrice,
                "zegoGameId", p.zegoGameId, "gameId", p.gameId);
    }

    /** PartyOnlineUserData. */
    private Map<String, Object> seatUser(User viewer, User o, int voice, int index) {
        return obj("avatar", o.avatar, "isVoice", voice, "isOnline", UserRoutes.online(o) ? 1 : 0, "userName", o.userName, "userId", o.id,
                "attentStatus", s.attentStatus(viewer.id, o.id), "index", index);
    }

    /** ShopData as u owns and uses it. */
    private Map<String, Object> shop(User u, Map<String, Object> i) {
        Map<String, Object> m = new LinkedHashMap<>(i);
        int id = (int) i.get("shopId");
        m.put("isBuy", u.shopBought.contains(id) ? 1 : 0);
        m.put("inUse", (i.get("shopType").equals(FRAME) ? u.avatarFrame == id : themeInUse.getOrDefault(u.id, 0) == id) ? 1 : 0);
        return m;
    }

    private void enter(Party p, User u) {
        p.online.putIfAbsent(u.id, new long[] {System.currentTimeMillis(), 0});
        u.partyId = p.id;
    }

    /** Takes u out of the party, its mic and its mic queue, and files the stay for the party history. */
    private void leave(Party p, User u) {
        long[] stay = p.online.remove(u.id);
        p.mics.values().remove(u.id);
        p.applies.remove(u.id);
        if (u.partyId == p.id) u.partyId = 0;
        if (stay != null)
            s.partyHistory.add(obj("userId", u.id, "partyId", p.id, "partyName", p.name, "isOwner", p.owner == u.id ? 1 : 0,
                    "createTime", stay[0], "duration", (int) ((System.currentTimeMillis() - stay[0]) / 1000), "goldBean", (int) stay[1]));
    }

    private void pay(User u, int gold, int type, String what, User to) throws ApiError {
        s.spendGold(u, gold, type, what);
        s.journals.get(s.journals.size() - 1).toUserName = to.userName;
    }

    private void member(Party p, User u) throws ApiError {
        if (p.owner != u.id && !p.online.containsKey(u.id)) throw new ApiError(BAD, u.userName + " is not in this party");
    }

    /** n of gift g from u to `to` in party p: gold beans for the receiver, the party's bean board and the ranks. */
    private void give(Party p, User u, User to, Gift g, int n) {
        int v = g.gold * n;
        to.goldBean += v;
        s.journal(to, 0, false, 0, v, g.name).fromUserName = u.userName;
        p.beans.merge(to.id, v, Integer::sum);
        if (p.online.containsKey(to.id)) p.online.get(to.id)[1] += v;
        sent.add(new long[] {u.id, to.id, v, System.currentTimeMillis()});
    }

    private List<long[]> bag(User u) {
        List<long[]> l = bags.computeIfAbsent(u.id, k -> new ArrayList<>());
        l.removeIf(e -> e[3] < System.currentTimeMillis());
        return l;
    }

    private void addBag(User u, int giftId, int n, int days) {
        long until = System.currentTimeMillis() + days * DAY;
        for (long[] e : bag(u))
            if (e[1] == giftId) {
                e[2] += n;
                e[3] = Math.max(e[3], until);
                return;
            }
        bag(u).add(new long[] {s.nextId(), giftId, n, until});
    }

    /** {days signed in a row, last sign-in day}; a missed day starts the week over, as does a full week. */
    private long[] sign(User u) {
        long[] st = signs.computeIfAbsent(u.id, k -> new long[] {0, 0});
        long today = LocalDate.now().toEpochDay();
        if (st[1] < today - 1 || (st[1] < today && st[0] >= sign.size())) st[0] = 0;
        return st;
    }

    /** Ends a party game; no result reaches this server, so every player gets the entry gold back. */
    private void close(Game g) {
        if (g.closed) return;
        g.closed = true;
        for (int id : g.players)
            if (g.gold > 0) {
                User u = s.users.get(id);
                u.gold += g.gold;
                s.journal(u, 8, false, g.gold, 0, "party game refund");
            }
    }
}
