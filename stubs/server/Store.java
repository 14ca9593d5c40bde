// Stand-in for the app's REST server (not available): all its state, in memory. Backend runs every
// handler while holding this object's monitor, so handlers need no locking of their own.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {
    public static final class User {
        public int id;
        public String zone = "", mobile = "", password, userName = "", avatar = "", birthday = "",
                introductions = "", country = "", city = "", enShort = "", inviteCode = "", uid = "",
                wallet, ethWallet = "", faceUrl = "", fcmToken = "";
        public int gender, age, isAuth, loginMethod = 1, avatarId, avatarFrame, uidChanges, invitedBy;
        public boolean completeAvatar, completeBaseInfo;
        public long createTime = System.currentTimeMillis(), onlineTime = createTime, vipStart, vipEnd;
        // wallet
        public int gold, goldBean, exposure, raffle;
        public float ekc, kkc;
        // the party the user is in (0 none), kept by the party routes; shop items bought (shopId)
        public int partyId;
        public final Set<Integer> shopBought = new LinkedHashSet<>();
        public final List<Integer> datingPurpose = new ArrayList<>(), interests = new ArrayList<>(), faceModules = new ArrayList<>();
        public final Map<Integer, String> pics = new LinkedHashMap<>(), social = new LinkedHashMap<>();
        public final Set<Integer> avatarsBought = new LinkedHashSet<>(), facesBought = new LinkedHashSet<>();
        public final Set<String> ignoredContacts = new LinkedHashSet<>();
        /** per peer user id: settings saved with a peerUserId (onlineNotification, matchShield) */
        public final Map<Integer, Map<String, Object>> peerSettings = new HashMap<>();
        public final Map<Integer, String> withdrawInfo = new HashMap<>();
        public int sociatyId;
        /** a guild agent, who may top up gold for others (replace-recharge) */
        public boolean agent;
        public long feedSeen;
        public final Map<String, Object> settings = new HashMap<>(), extend = new HashMap<>();

        public boolean isVip() { return vipEnd > System.currentTimeMillis(); }
    }

    /** A wallet movement, read back by the journal lists. */
    public static final class Journal {
        public int userId, type, gold, goldBean, amount;
        public boolean consume;
        public String proName = "", fromUserName = "", toUserName = "";
        public long time = System.currentTimeMillis();
    }

    public static final class Match {
        public int id, userId, peerUserId, matchType, targetGender;
        public long start = System.currentTimeMillis();
    }

    public static final class Post {
        public long id, time = System.currentTimeMillis();
        public int userId, isInterplay, isMoment, isPrivate;
        public String txt;
        public List<String> pics = new ArrayList<>();
        public List<Integer> informUsers = new ArrayList<>();
        public boolean deleted;
        public final Set<Integer> likes = new LinkedHashSet<>();
        public final List<Comment> comments = new ArrayList<>();
    }

    public static final class Comment {
        public long id, momentId, refCommentId, time = System.currentTimeMillis();
        public int userId, refUserId;
        public String content;
        public boolean deleted;
    }

    /** Something that happened to a user's post (like 1 / comment 2 / mention 3), for the interaction list. */
    public static final class Social {
        public int toUserId, fromUserId, type;
        public long momentId, time = System.currentTimeMillis();
        public String content;
        public boolean read;
    }

    public static final class Order {
        public String orderNo, productId;
        public int userId, payType;
        public boolean paid;
        public long time = System.currentTimeMillis();
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, User> tokens = new HashMap<>(), wallets = new HashMap<>();
    /** Last captcha sent, by zone+mobile. */
    public final Map<String, String> captchas = new HashMap<>();
    /** The app-version answer: newest version code (0 none), forced (1) or not, release notes. */
    public int currentVersion, forceUpdate;
    public String versionText = "";
    /** follower id -> (followed id -> time) */
    public final Map<Integer, Map<Integer, Long>> follows = new HashMap<>();
    /** user id -> ids of users who followed them and are not followed back yet */
    public final Map<Integer, Set<Integer>> friendRequests = new HashMap<>();
    public final List<Match> matchQueue = new ArrayList<>();
    public final Map<Integer, Match> matches = new LinkedHashMap<>();
    public final List<Map<String, Object>> matchHistory = new ArrayList<>();
    public final Map<Long, Post> posts = new LinkedHashMap<>();
    public final Map<Long, Comment> comments = new HashMap<>();
    public final List<Social> socials = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Journal> journals = new ArrayList<>();
    /** Shop items (frames, themes) by shopId, shaped as the shop list returns them; filled by the party routes. */
    public final Map<Integer, Map<String, Object>> shopItems = new LinkedHashMap<>();
    /** Past party stays, filled by the party routes: userId, partyId, partyName, isOwner, createTime, duration (s), goldBean. */
    public final List<Map<String, Object>> partyHistory = new ArrayList<>();
    /** Friend list changes for friend-data-sync: userId (owner), peer, operation (1 added, 2 removed), time. */
    public final List<long[]> friendEvents = new ArrayList<>();
    public final List<Map<String, Object>> exchanges = new ArrayList<>(), withdrawals = new ArrayList<>(), matchGrades = new ArrayList<>(), invites = new ArrayList<>();
    public final List<Map<String, Object>> reports = new ArrayList<>(), feedbacks = new ArrayList<>(), matchFeedbacks = new ArrayList<>();
    private int nextId = 100000;

    public int nextId() { return ++nextId; }

    public User user(int id) throws ApiError {
        User u = users.get(id);
        if (u == null) throw new ApiError(4404, "no such user " + id);
        return u;
    }

    public User byMobile(String zone, String mobile) {
        for (User u : users.values()) if (mobile != null && mobile.equals(u.mobile) && zone.equals(u.zone)) return u;
        return null;
    }

    public boolean follows(int a, int b) { return follows.getOrDefault(a, Map.of()).containsKey(b); }

    public boolean friends(int a, int b) { return follows(a, b) && follows(b, a); }

    /** 0 none, 1 a follows b, 2 b follows a, 3 mutual (friends). */
    public int attentStatus(int a, int b) { return (follows(a, b) ? 1 : 0) | (follows(b, a) ? 2 : 0); }

    public Journal journal(User u, int type, boolean consume, int gold, int goldBean, String proName) {
        Journal j = new Journal();
        j.userId = u.id; j.type = type; j.consume = consume; j.gold = gold; j.goldBean = goldBean; j.proName = proName;
        journals.add(j);
        return j;
    }

    /** Take gold from a user, or fail with 4301 (not enough gold). */
    public void spendGold(User u, int gold, int type, String proName) throws ApiError {
        if (u.gold < gold) throw new ApiError(4301, "not enough gold");
        u.gold -= gold;
        journal(u, type, true, gold, 0, proName);
    }
}
