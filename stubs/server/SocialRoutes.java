// Stand-in for the app's REST server (not available): follows and friends, user search, address
// book, chat invites, reports, random matching and meet settings/history (ChatApi, MainApi, MeetApi, MineApi).
package server;

import static server.Backend.obj;
import static server.UserRoutes.counted;
import static server.UserRoutes.page;

import com.google.gson.JsonElement;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import server.Store.Match;
import server.Store.User;

final class SocialRoutes {
    private SocialRoutes() {}

    static void register(Backend b) {
        Store s = b.store();
        b.route("/knoknok/knoknok-rest/switch-user-attention", r -> {
            User u = r.user(), o = s.user(r.integer("attentionUserId", 0));
            if (o == u) throw new ApiError(Backend.BAD_PARAM, "you cannot follow yourself");
            int attent = r.integer("isAttent", 1);
            if (attent == 1) follow(s, u, o);
            else unfollow(s, u, o);
            if (attent == -1) unfollow(s, o, u); // -1 dissolves the relation: also declines o's request
            return true;
        });
        // attentStauts: 1 whom the user follows, 2 friend requests (follow the user, not followed back), 3 friends
        b.route("/knoknok/knoknok-rest/attent-user-list", r -> {
            User me = r.user(), u = s.user(r.integer("searchUserId", me.id));
            int st = r.integer("attentStauts", 3);
            String name = r.str("userName", "");
            List<User> l = new ArrayList<>();
            for (User o : s.users.values()) {
                int a = s.attentStatus(u.id, o.id);
                if (o != u && (st == 3 ? a == 3 : st == 2 ? a == 2 : (a & 1) == 1) && o.userName.contains(name)) l.add(o);
            }
            // newest relation first
            l.sort((x, y) -> Long.compare(since(s, u, y), since(s, u, x)));
            List<Object> out = new ArrayList<>();
            for (User o : l)
                out.add(obj("userId", o.id, "avatar", o.avatar, "isInParty", o.partyId > 0 ? 1 : 0, "isOnline", UserRoutes.online(o) ? 1 : 0,
                        "onlineTime", o.onlineTime, "userName", o.userName, "lastMessageTime", 0L, "lastMessageType", 0, "isInputting", false,
                        "lastMessageContent", null, "lastMeMessageContent", null,
                        "isNew", st == 2 && s.friendRequests.getOrDefault(u.id, java.util.Set.of()).contains(o.id), "unReadCount", 0));
            if (st == 2 && u == me) s.friendRequests.remove(u.id); // requests seen
            return counted(out, r, 50);
        });
        b.route("/knoknok/knoknok-rest/friend-data-sync", r -> {
            User u = r.user();
            long since = r.lng("syncDate", 0);
            List<Object> l = new ArrayList<>();
            for (long[] e : s.friendEvents)
                if (e[0] == u.id && e[3] > since) {
                    User o = s.users.get((int) e[1]);
                    l.add(obj("operation", (int) e[2], "userAvatar", o.avatar, "userId", o.id, "userName", o.userName));
                }
            return l;
        });
        b.route("/system/system-rest/manage/send-online-chat-invite", r -> {
            User u = r.user(), o = s.user(r.integer("inviteUserId", 0));
            if (!s.friends(u.id, o.id)) throw new ApiError(4012, "you can only invite friends");
            return true;
        });
        b.route("/user/user-rest/user-list", r -> {
            User me = r.user();
            String q = r.str("userName", "").trim();
            List<Object> l = new ArrayList<>();
            if (!q.isEmpty())
                for (User o : s.users.values())
                    if (o != me && (o.uid.equalsIgnoreCase(q) || String.valueOf(o.id).equals(q) || o.userName.toLowerCase().contains(q.toLowerCase())))
                        l.add(UserRoutes.other(s, me, o));
            return page(l, r, 10);
        });
        b.route("/knoknok/knoknok-rest/contacts-compare", r -> {
            User me = r.user();
            JsonElement list = r.jsonField("contactsModelList");
            List<Object> out = new ArrayList<>();
            if (list != null && list.isJsonArray())
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonElement m = e.isJsonObject() ? e.getAsJsonObject().get("mobile") : null;
                    String mobile = m == null ? "" : m.getAsString().replaceAll("[^0-9]", "");
                    if (mobile.isEmpty() || me.ignoredContacts.contains(mobile)) continue;
                    for (User o : s.users.values())
                        if (o != me && !o.mobile.isEmpty() && (mobile.equals(o.mobile) || mobile.equals(o.zone.replace("+", "") + o.mobile))) {
                            int common = 0;
                            for (User c : s.users.values()) if (s.friends(me.id, c.id) && s.friends(o.id, c.id)) common++;
                            out.add(obj("attentStatus", s.attentStatus(me.id, o.id), "commonFriends", common, "mobile", m.getAsString(),
                                    "userAvatar", o.avatar, "userId", o.id, "userName", o.userName));
                        }
                }
            return out;
        });
        b.route("/knoknok/knoknok-rest/contacts-ignore", r -> {
            r.user().ignoredContacts.add(r.str("mobile").replaceAll("[^0-9]", ""));
            return true;
        });
        b.route("/system/system-rest/tipoff", r -> {
            s.reports.add(obj("userId", r.user().id, "refId", r.lng("refId", 0), "refType", r.integer("refType", 0),
                    "tipOffType", r.integer("tipOffType", 0)));
            return true;
        });

        // matching
        b.route("/knoknok/knoknok-rest/user-match-setting", r -> {
            r.user();
            User u = s.user(r.integer("searchUserId", 0));
            return obj("audio", set(u, "audio"), "image", set(u, "image"), "invitation", set(u, "invitation"));
        });
        b.route("/knoknok/knoknok-rest/match-setting", r -> {
            User u = r.user();
            for (String k : new String[] {"audio", "image", "invitation"}) if (r.has(k)) u.settings.put(k, r.integer(k, 1));
            return true;
        });
        b.route("/knoknok/match-rest/start-match", r -> {
            User u = r.user();
            int type = r.integer("matchType", 1), gender = r.integer("targetGender", 0);
            // a gender filter costs a non-VIP the 10 gold MeetFragment asks for (consume type 9, MatchGender)
            if (gender != 0 && !u.isVip()) s.spendGold(u, 10, 9, "match gender");
            s.matchQueue.removeIf(m -> m.userId == u.id);
            for (Match w : s.matchQueue) {
                User o = s.users.get(w.userId);
                if (w.matchType == type && fits(s, u, gender, o) && fits(s, o, w.targetGender, u)) {
                    s.matchQueue.remove(w);
                    w.peerUserId = u.id;
                    return obj("currentMatchWaitTime", (int) ((System.currentTimeMillis() - w.start) / 1000), "currentWaitPerson", s.matchQueue.size(),
                            "isSuccess", 1, "matchId", w.id, "startMatchUserId", w.userId, "peerUserId", o.id);
                }
            }
            Match m = new Match();
            m.id = s.nextId();
            m.userId = u.id;
            m.matchType = type;
            m.targetGender = gender;
            s.matchQueue.add(m);
            s.matches.put(m.id, m);
            return obj("currentMatchWaitTime", 0, "currentWaitPerson", s.matchQueue.size(), "isSuccess", 0, "matchId", m.id,
                    "startMatchUserId", u.id, "peerUserId", 0);
        });
        b.route("/knoknok/match-rest/stop-match", r -> {
            User u = r.user();
            int id = r.integer("matchId", 0);
            s.matchQueue.removeIf(m -> m.id == id && m.userId == u.id);
            return true;
        });
        b.route("/knoknok/match-rest/next-user", r -> {
            User u = r.user();
            int gender = r.integer("targetGender", 0);
            List<User> l = new ArrayList<>();
            for (User o : s.users.values()) if (fits(s, u, gender, o) && set(o, "invitation") == 1 && UserRoutes.online(o)) l.add(o);
            if (l.isEmpty()) throw new ApiError(4013, "nobody is available right now");
            User o = l.get(UserRoutes.RND.nextInt(l.size()));
            Match m = s.matches.get(r.integer("matchId", 0));
            if (m != null && m.userId == u.id) m.peerUserId = o.id;
            return UserRoutes.other(s, u, o);
        });
        b.route("/knoknok/knoknok-rest/feedback-match", r -> {
            Map<String, Object> f = obj("userId", r.user().id, "fromUserId", s.user(r.integer("fromUserId", 0)).id, "isAccept", r.integer("isAccept", 0));
            s.matchFeedbacks.add(f);
            return f.get("isAccept").equals(1);
        });
        b.route("/knoknok/match-rest/grade", r -> {
            User u = r.user(), o = s.user(r.integer("peerUserId", 0));
            int p = r.integer("points", 0);
            if (p < 1 || p > 5) throw new ApiError(Backend.BAD_PARAM, "points are 1 to 5");
            int id = r.integer("matchId", 0);
            s.matchGrades.removeIf(g -> g.get("matchId").equals(id) && g.get("userId").equals(u.id));
            s.matchGrades.add(obj("matchId", id, "userId", u.id, "peerUserId", o.id, "points", p));
            return true;
        });
        b.route("/knoknok/knoknok-rest/save-match-record", r -> {
            User u = r.user(), o = s.user(r.integer("peerUserId", 0));
            long start = time(r.str("matchStartTime", "")), end = time(r.str("matchEndTime", ""));
            s.matchHistory.add(obj("userId", u.id, "peerUserId", o.id, "createTime", start > 0 ? start : System.currentTimeMillis(),
                    "duration", start > 0 && end > start ? (int) ((end - start) / 1000) : 0));
            return true;
        });
        b.route("/knoknok/knoknok-rest/match-history", r -> {
            User u = r.user();
            List<Object> l = new ArrayList<>();
            for (int i = s.matchHistory.size() - 1; i >= 0; i--) {
                Map<String, Object> h = s.matchHistory.get(i);
                if (!h.get("userId").equals(u.id)) continue;
                User o = s.users.get((Integer) h.get("peerUserId"));
                l.add(obj("peerUserName", o.userName, "peerUserAvatar", o.avatar, "createTime", h.get("createTime"), "duration", h.get("duration"),
                        "peerUserId", o.id, "relation", s.friends(u.id, o.id) ? 0 : s.follows(u.id, o.id) ? 1 : 2, "headerTitle", ""));
            }
            return page(l, r, 10);
        });
        b.route("/system/system-rest/copywriting-list", r -> {
            int type = r.integer("copywritingType", 3);
            List<Object> l = new ArrayList<>();
            String[] topics = {"What made you smile today?", "Your favourite travel memory?", "A song you can't stop playing?",
                    "The best food you ever had?", "What would you do with a free day?"};
            for (int i = 0; i < topics.length; i++)
                l.add(obj("copywritingId", type * 100 + i + 1, "copywritingType", type, "isEnable", 1, "ext", "", "icon", "", "icon2", "",
                        "name", topics[i], "refId", String.valueOf(r.integer("refId", 0)), "sort", String.valueOf(i + 1)));
            return l;
        });
    }

    static void follow(Store s, User u, User o) {
        if (s.follows(u.id, o.id)) return;
        s.follows.computeIfAbsent(u.id, k -> new HashMap<>()).put(o.id, System.currentTimeMillis());
        if (s.follows(o.id, u.id)) { // now friends
            s.friendRequests.getOrDefault(u.id, new java.util.HashSet<>()).remove(o.id);
            event(s, u, o, 1);
            event(s, o, u, 1);
        } else s.friendRequests.computeIfAbsent(o.id, k -> new java.util.LinkedHashSet<>()).add(u.id);
    }

    /** Unfollowing a friend ends the friendship both ways; otherwise it withdraws a follow/request. */
    static void unfollow(Store s, User u, User o) {
        boolean friends = s.friends(u.id, o.id);
        s.follows.getOrDefault(u.id, new HashMap<>()).remove(o.id);
        s.friendRequests.getOrDefault(o.id, new java.util.HashSet<>()).remove(u.id);
        if (friends) {
            s.follows.get(o.id).remove(u.id);
            event(s, u, o, 2);
            event(s, o, u, 2);
        }
    }

    static void event(Store s, User owner, User peer, int op) {
        s.friendEvents.add(new long[] {owner.id, peer.id, op, System.currentTimeMillis()});
    }

    static long since(Store s, User u, User o) {
        return Math.max(s.follows.getOrDefault(u.id, Map.of()).getOrDefault(o.id, 0L), s.follows.getOrDefault(o.id, Map.of()).getOrDefault(u.id, 0L));
    }

    static int set(User u, String k) { return ((Number) u.settings.getOrDefault(k, 1)).intValue(); }

    /** Can u be matched with o: another user, of the wanted gender (0 any), neither shielding the other. */
    static boolean fits(Store s, User u, int gender, User o) {
        return o != null && o != u && (gender == 0 || o.gender == gender) && !shields(u, o) && !shields(o, u);
    }

    static boolean shields(User u, User o) {
        return ((Number) u.peerSettings.getOrDefault(o.id, Map.of()).getOrDefault("matchShield", 0)).intValue() == 1;
    }

    static long time(String v) {
        try {
            return LocalDateTime.parse(v, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) { return 0; }
    }
}
