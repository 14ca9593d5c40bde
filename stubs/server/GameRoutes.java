// Stand-in for the app's REST server (not available): H5 1v1 games, EKC tasks and rewards, KKC/EKC
// ledgers, token conversions and a simulated chain ledger per wallet address (the app's GameEkcApi).
package server;

import static server.Backend.obj;

import com.google.gson.JsonElement;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import server.Store.User;

final class GameRoutes {
    static final int BAD = Backend.BAD_PARAM, DUEL = 2, PRACTICE = 3, STAGES = 7;
    static final float PRICE = 0.06f, GAS = 0.5f;
    /** EKC tasks: ruleTypeId, type (1 game, 2 social), group (1 login, 2 game, 3 novice, 4 everyday), target, award */
    static final int[][] TASKS = {{1, 1, 1, 1, 5}, {2, 1, 2, 3, 10}, {3, 1, 2, 3, 20}, {4, 2, 3, 12, 50}, {5, 2, 3, 1, 30},
            {6, 2, 4, 3, 10}, {7, 2, 4, 3, 10}, {8, 2, 4, 60, 20}};

    /** gameId, name, duelCost, duelRewards, duelType (0 EKC, else KKC), exerciseCost, exerciseRewards, experienceRewards */
    static final Object[][] GAMES = {{1, "Fruit Ninja", 10f, 18f, 0, 5f, 8f, 30f}, {2, "Basketball", 2f, 3.6f, 1, 5f, 8f, 30f},
            {3, "Jump Jump", 10f, 18f, 0, 5f, 8f, 30f}};

    static final class Rec {
        int id, gameId, type, userId, peer, point, result;
        boolean ended;
        long time = System.currentTimeMillis();
    }

    final Store s;
    final String img, site;
    final Map<Integer, Rec> recs = new LinkedHashMap<>();
    /** "user:game" -> {qualifying games played, reward taken} */
    final Map<String, int[]> stages = new HashMap<>();
    /** "user:rule" -> epoch day the EKC reward was taken */
    final Map<String, Long> claims = new HashMap<>();
    /** {userId, in 1 / out 0, price, ruleTypeId or KKC type, time} */
    final List<Object[]> ekc = new ArrayList<>(), kkc = new ArrayList<>();
    /** address -> {kkc, native asset} */
    final Map<String, float[]> chain = new HashMap<>();
    /** {address, walletType, assetType (0 asset, 1 KKC), signed amount, time} */
    final List<Object[]> chainLog = new ArrayList<>();
    /** "user:walletType" -> address last synced */
    final Map<String, String> current = new HashMap<>();
    /** gameId -> {userId -> time} of recent ready calls, for pairing */
    final Map<Integer, Map<Integer, Long>> waiting = new HashMap<>();

    private GameRoutes(Backend b) {
        s = b.store();
        img = b.baseUrl() + "static/";
        site = b.baseUrl() + "files/";
    }

    static void register(Backend b) { new GameRoutes(b).routes(b); }

    private void routes(Backend b) {
        b.route("/knoknok-game/knoknok-game-rest/knoknok-game-list", r -> {
            r.user();
            List<Object> l = new ArrayList<>();
            for (Object[] g : GAMES) {
                List<String> a = players((int) g[0]);
                l.add(obj("gameId", g[0], "gameName", g[1], "gameUserAvatarList", a.subList(0, Math.min(5, a.size())), "gameUserCount", a.size(),
                        "icon", img + "game" + g[0] + ".png", "url", site + "game" + g[0] + ".html"));
            }
            return l;
        });
        b.route("/knoknok-game/knoknok-game-rest/knoknok-game-info", r -> {
            User u = r.user();
            Object[] g = game(r.integer("gameId", 0));
            int[] st = stage(u, (int) g[0]);
            List<String> a = players((int) g[0]);
            return obj("duelCost", g[2], "duelRewards", g[3], "duelType", g[4], "exerciseCost", g[5], "exerciseRewards", g[6],
                    "experienceCount", st[0], "experienceEarn", st[1], "experienceRewards", g[7], "gameId", g[0], "gameName", g[1],
                    "icon", img + "game" + g[0] + ".png", "url", site + "game" + g[0] + ".html",
                    "gameUserAvatarList", a.subList(0, Math.min(5, a.size())), "gameUserCount", a.size());
        });
        b.route("/knoknok-game/knoknok-game-rest/ready-knoknok-game", r -> {
            User u = r.user();
            int id = (int) game(r.integer("gameId", 0))[0];
            long now = System.currentTimeMillis();
            Map<Integer, Long> w = waiting.computeIfAbsent(id, k -> new LinkedHashMap<>());
            w.values().removeIf(t -> now - t > 60_000);
            User o = null;
            for (int x : w.keySet()) if (x != u.id) o = s.user(x);
            if (o != null) w.remove(o.id);
            else {
                for (User x : s.users.values()) if (x.id != u.id && (o == null || UserRoutes.online(x) && !UserRoutes.online(o))) o = x;
                if (o == null) throw new ApiError(4013, "nobody is available right now");
                w.put(u.id, now);
            }
            return obj("matchUser", UserRoutes.other(s, u, o));
        });
        b.route("/knoknok-game/knoknok-game-rest/start-knoknok-game", r -> {
            User u = r.user(), o = s.user(r.integer("peerUserId", 0));
            Object[] g = game(r.integer("gameId", 0));
            int type = r.integer("gameType", 1);
            if (type == DUEL) spend(u, (float) g[2], (int) g[4] != 0, 10, 3);
            if (type == PRACTICE) spend(u, (float) g[5], false, 9, 0);
            Rec c = new Rec();
            c.id = s.nextId();
            c.gameId = (int) g[0];
            c.type = type;
            c.userId = u.id;
            c.peer = o.id;
            recs.put(c.id, c);
            waiting.getOrDefault(c.gameId, new HashMap<>()).remove(u.id);
            return obj("gameRecordId", c.id);
        });
        b.route("/knoknok-game/knoknok-game-rest/close-knoknok-game", r -> {
            User u = r.user();
            Rec c = recs.get(r.integer("gameRecordId", 0));
            if (c == null || c.userId != u.id) throw new ApiError(4404, "no such game record");
            if (c.ended) throw new ApiError(BAD, "this game has ended");
            c.point = r.integer("point", 0);
            c.ended = true;
            // the peer's unsettled record against the caller (this match), else their best score in this game
            Rec d = null;
            int best = 0;
            for (Rec x : recs.values())
                if (x.gameId == c.gameId && x.userId == c.peer) {
                    if (x.peer == u.id && x.result == 0 && x != c) d = x;
                    if (x.ended) best = Math.max(best, x.point);
                }
            if (d != null && !d.ended) return obj("gameResult", 0, "peerGamePoint", 0);
            int peer = d != null ? d.point : best;
            settle(c, c.point > peer ? 1 : 2);
            if (d != null) settle(d, d.point > c.point ? 1 : 2);
            return obj("gameResult", c.result, "peerGamePoint", peer);
        });
        b.route("/knoknok-game/knoknok-game-rest/eran-experience-rewards", r -> {
            User u = r.user();
            Object[] g = game(r.integer("gameId", 0));
            int[] st = stage(u, (int) g[0]);
            if (st[0] < STAGES) throw new ApiError(BAD, "finish all " + STAGES + " qualifying games first");
            if (st[1] == 1) throw new ApiError(BAD, "reward already taken");
            st[1] = 1;
            earn(u, (float) g[7], true, 0, 1);
            return true;
        });
        // EKC tasks and ledgers
        b.route("/knoknok/knoknok-rest/user-ekc-list", r -> {
            User u = r.user();
            int type = r.integer("type", 1), group = r.integer("group", 1);
            List<Object> l = new ArrayList<>();
            for (int[] t : TASKS)
                if (t[1] == type && t[2] == group) {
                    int cur = progress(u, t[0]);
                    l.add(obj("current", cur, "award", (float) t[4], "awardType", 0, "ekcTarget", t[3], "group", t[2],
                            "receiveStatus", claimed(u, t) ? 2 : cur >= t[3] ? 1 : 0, "ruleTypeId", t[0], "type", t[1], "rate", 24));
                }
            return l;
        });
        b.route("/knoknok/knoknok-rest/eran-ekc", r -> {
            User u = r.user();
            int id = r.integer("ruleTypeId", 0);
            if (id < 1 || id > TASKS.length) throw new ApiError(4404, "no such task");
            int[] t = TASKS[id - 1];
            if (claimed(u, t)) throw new ApiError(BAD, "reward already taken");
            if (progress(u, id) < t[3]) throw new ApiError(BAD, "task not finished yet");
            claims.put(u.id + ":" + id, LocalDate.now().toEpochDay());
            earn(u, t[4], false, id, 0);
            return true;
        });
        b.route("/knoknok/knoknok-rest/ekc-journal-list", r -> journal(ekc, r, true));
        b.route("/knoknok/knoknok-rest/kkc-journal-list-v2", r -> journal(kkc, r, true));
        b.route("/knoknok/knoknok-rest/kkn-journal-list", r -> journal(kkc, r, false));
        // tokens, gas and the simulated chain
        b.route("/knoknok/knoknok-rest/kkc-service-change", r -> String.valueOf(GAS));
        b.route("/knoknok/blockchain-rest/sync-blockchain-kkc-info", r -> obj("price", PRICE, "tendency", 0f));
        b.route("/knoknok/blockchain-rest/sync-wallet-assets", r -> {
            String a = r.str("address");
            User u = r.optionalUser();
            if (u != null && !a.isEmpty()) current.put(u.id + ":" + r.integer("walletType", 1), a);
            float[] c = chain(a);
            return obj("governanceToken", c[1], "kkc", c[0]);
        });
        b.route("/knoknok/blockchain-rest/wallet-usdt-list", r -> {
            r.user();
            Map<String, Float> m = new LinkedHashMap<>();
            JsonElement l = r.jsonField("addressList");
            if (l != null && l.isJsonArray())
                for (JsonElement e : l.getAsJsonArray()) m.put(e.getAsString(), chain(e.getAsString())[0] * PRICE + chain(e.getAsString())[1]);
            return m;
        });
        // a conversion is recorded on both assets: the KKC journal (4 top-up in, 5 withdrawal out) and the gold / bean
        // exchange records (1 gold recharged from KKC, -1 beans withdrawn to KKC)
        b.route("/knoknok/knoknok-rest/platform-token-conversion", r -> {
            User u = r.user();
            double amt = amount(r);
            if (r.integer("converType", 1) == 1) {
                int gold = (int) (Math.round(amt * PRICE / 60 * 1000) / 1000);
                if (u.kkc < amt) throw new ApiError(4301, "not enough KKC");
                if (gold < 1) throw new ApiError(BAD, "too little KKC for one gold");
                u.kkc -= amt;
                u.gold += gold;
                kkc.add(new Object[] {u.id, 0, (float) amt, 5, System.currentTimeMillis()});
                s.exchanges.add(obj("userId", u.id, "exchangeType", 1, "gold", gold, "goldBean", 0, "refInfo", String.valueOf(amt), "createTime", System.currentTimeMillis()));
            } else {
                if (u.goldBean < amt) throw new ApiError(4301, "not enough gold beans");
                u.goldBean -= (int) amt;
                u.kkc += (int) amt * PRICE * 600;
                kkc.add(new Object[] {u.id, 1, (int) amt * PRICE * 600, 4, System.currentTimeMillis()});
                s.exchanges.add(obj("userId", u.id, "exchangeType", -1, "gold", 0, "goldBean", (int) amt, "refInfo", String.valueOf(amt), "createTime", System.currentTimeMillis()));
            }
            return true;
        });
        b.route("/knoknok/knoknok-rest/transfer-platform-kkc", r -> {
            User u = r.user();
            float amt = (float) amount(r);
            int t = r.integer("transferType", 3), w = r.integer("walletType", 1);
            String info = r.str("info", ""), a = info.startsWith("0x") || chain.containsKey(info) ? info : current.getOrDefault(u.id + ":" + w, u.wallet);
            if (a == null || a.isEmpty()) throw new ApiError(BAD, "no wallet address");
            float[] c = chain(a);
            if (t == 2 || t == 0) {
                if (c[0] < amt) throw new ApiError(4301, "not enough KKC in the wallet");
                c[0] -= amt;
                u.kkc += amt;
                kkc.add(new Object[] {u.id, 1, amt, 4, System.currentTimeMillis()});
                chainLog.add(new Object[] {a, w, 1, -amt, System.currentTimeMillis()});
            } else {
                if (u.kkc < amt) throw new ApiError(4301, "not enough KKC");
                if (amt <= GAS) throw new ApiError(BAD, "the amount must be above the gas fee " + GAS);
                u.kkc -= amt;
                c[0] += amt - GAS;
                kkc.add(new Object[] {u.id, 0, amt, 5, System.currentTimeMillis()});
                chainLog.add(new Object[] {a, w, 1, amt - GAS, System.currentTimeMillis()});
            }
            return true;
        });
        b.route("/knoknok/user-blockchain/transfer-blockchain-kkc", r -> onChain(r, 0));
        b.route("/knoknok/user-blockchain/transfer-blockchain-asset", r -> onChain(r, 1));
        b.route("/knoknok/user-blockchain/blockchain-journal-list", r -> {
            r.user();
            String a = r.str("address", "");
            int in = r.integer("type", 0), w = r.integer("walletType", 1), asset = r.integer("assetType", 0);
            List<Object> l = new ArrayList<>();
            for (Object[] e : chainLog)
                if (e[0].equals(a) && e[1].equals(w) && e[2].equals(asset) && ((float) e[3] > 0) == (in == 0))
                    l.add(0, obj("price", Math.round((float) e[3]), "time", e[4], "type", asset, "status", 1));
            return UserRoutes.page(l, r, 10);
        });
    }

    private Object[] game(int id) throws ApiError {
        for (Object[] g : GAMES) if ((int) g[0] == id) return g;
        throw new ApiError(4404, "no such game");
    }

    private List<String> players(int gameId) {
        List<String> l = new ArrayList<>();
        List<Integer> seen = new ArrayList<>();
        for (Rec c : recs.values())
            if (c.gameId == gameId && !seen.contains(c.userId)) {
                seen.add(c.userId);
                l.add(s.users.get(c.userId).avatar);
            }
        return l;
    }

    private int[] stage(User u, int gameId) { return stages.computeIfAbsent(u.id + ":" + gameId, k -> new int[2]); }

    private float[] chain(String address) { return chain.computeIfAbsent(address, k -> new float[2]); }

    private double amount(Req r) throws ApiError {
        double a = r.dbl("amount", 0);
        if (!(a > 0)) throw new ApiError(BAD, "enter an amount");
        return a;
    }

    /** Takes an entry fee in KKC (KKC journal type) or EKC (EKC journal rule); 4301 when short. */
    private void spend(User u, float v, boolean inKkc, int rule, int kkcType) throws ApiError {
        if ((inKkc ? u.kkc : u.ekc) < v) throw new ApiError(4301, inKkc ? "not enough KKC" : "not enough EKC");
        if (inKkc) u.kkc -= v;
        else u.ekc -= v;
        (inKkc ? kkc : ekc).add(new Object[] {u.id, 0, v, inKkc ? kkcType : rule, System.currentTimeMillis()});
    }

    private void earn(User u, float v, boolean inKkc, int rule, int kkcType) {
        if (inKkc) u.kkc += v;
        else u.ekc += v;
        (inKkc ? kkc : ekc).add(new Object[] {u.id, 1, v, inKkc ? kkcType : rule, System.currentTimeMillis()});
    }

    /** EkcRecordData or KKCTransactionsData of the caller, newest first; byDirection filters on type (0 income, 1 spending). */
    private Object journal(List<Object[]> log, Req r, boolean byDirection) throws ApiError {
        User u = r.user();
        int in = r.integer("type", 0) == 0 ? 1 : 0;
        List<Object> l = new ArrayList<>();
        for (Object[] e : log)
            if (e[0].equals(u.id) && (!byDirection || e[1].equals(in)))
                l.add(0, log == ekc ? obj("price", e[2], "ruleTypeId", e[3], "time", e[4])
                        : obj("price", Math.round((float) e[2]), "time", e[4], "type", e[3], "status", 1));
        return UserRoutes.page(l, r, 10);
    }

    /** On-chain transfer of KKC (0) or the chain's own asset (1) between two addresses; the receiver gets the amount less gas. */
    private Object onChain(Req r, int what) throws ApiError {
        r.user();
        float amt = (float) amount(r);
        String from = r.str("fromAddress"), to = r.str("toAddress").trim();
        int w = r.integer("walletType", 1);
        if (to.isEmpty() || to.equals(from)) throw new ApiError(BAD, "enter another wallet address");
        if (chain(from)[what] < amt) throw new ApiError(4301, "not enough balance in the wallet");
        if (amt <= GAS) throw new ApiError(BAD, "the amount must be above the gas fee " + GAS);
        chain(from)[what] -= amt;
        chain(to)[what] += amt - GAS;
        long now = System.currentTimeMillis();
        chainLog.add(new Object[] {from, w, what == 0 ? 1 : 0, -amt, now});
        chainLog.add(new Object[] {to, w, what == 0 ? 1 : 0, amt - GAS, now});
        return true;
    }

    /** Files a finished game's result: a qualifying stage, or the reward of a won duel / practice game. */
    private void settle(Rec c, int result) throws ApiError {
        User u = s.user(c.userId);
        Object[] g = game(c.gameId);
        c.result = result;
        if (c.type == 1) stage(u, c.gameId)[0] = Math.min(STAGES, stage(u, c.gameId)[0] + 1);
        else if (result == 1 && c.type == DUEL) earn(u, (float) g[3], (int) g[4] != 0, 10, 2);
        else if (result == 1) earn(u, (float) g[6], false, 9, 0);
    }

    private boolean claimed(User u, int[] t) {
        Long d = claims.get(u.id + ":" + t[0]);
        return d != null && (t[2] == 3 || d == LocalDate.now().toEpochDay());
    }

    /** Today's progress on an EKC task, from what the other endpoints stored. */
    private int progress(User u, int rule) {
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        int n = 0;
        switch (rule) {
            case 1: return 1;
            case 2: case 3:
                for (Rec c : recs.values()) if (c.userId == u.id && c.time >= today && (rule == 2 || c.result == 1)) n++;
                return n;
            case 4:
                for (int id : s.follows.getOrDefault(u.id, Map.of()).keySet()) if (s.friends(u.id, id)) n++;
                return n;
            case 5: return u.ethWallet.isEmpty() ? 0 : 1;
            case 6: case 7:
                for (Store.Match m : s.matches.values())
                    if ((m.userId == u.id || m.peerUserId == u.id) && m.peerUserId != 0 && m.matchType == (rule == 6 ? 2 : 1) && m.start >= today) n++;
                return n;
            default:
                for (Map<String, Object> h : s.partyHistory)
                    if (h.get("userId").equals(u.id) && ((Number) h.get("createTime")).longValue() >= today) n += ((Number) h.get("duration")).intValue();
                return n / 60;
        }
    }
}
