// Stand-in for the app's REST server (not available): dynamics ("moments") with likes, comments
// and interaction notices (the app's DynamicApi; paths follow the earlier ApiService "behavior" calls).
package server;

import static server.Backend.obj;
import static server.UserRoutes.brief;
import static server.UserRoutes.page;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.List;
import server.Store.Comment;
import server.Store.Post;
import server.Store.Social;
import server.Store.User;

final class DynamicRoutes {
    private DynamicRoutes() {}

    static void register(Backend b) {
        Store s = b.store();
        // body {pageIndex, pageSize, searchUserId}: 0 = my feed (mine and friends'), else that user's posts
        b.route("/knoknok/knoknok-rest/index-behavior-list", r -> {
            User me = r.user();
            int who = r.integer("searchUserId", 0);
            List<Post> l = new ArrayList<>();
            for (Post p : s.posts.values())
                if (!p.deleted && (who == 0 ? p.userId == me.id || s.friends(me.id, p.userId) : p.userId == who) && visible(s, me, p)) l.add(0, p);
            if (who == 0) me.feedSeen = System.currentTimeMillis();
            List<Object> out = new ArrayList<>();
            for (Object p : page(l, r, 10)) out.add(item(s, me, (Post) p));
            return out;
        });
        b.route("/knoknok/knoknok-rest/behavior-detail", r -> {
            User me = r.user();
            Post p = post(s, r);
            if (!visible(s, me, p)) throw new ApiError(4014, "this dynamic is not visible to you");
            return item(s, me, p);
        });
        b.route("/knoknok/knoknok-rest/myself-behaviour-notice", r -> {
            User me = r.user();
            int unread = 0, fresh = 0;
            for (Social n : s.socials) if (n.toUserId == me.id && !n.read) unread++;
            for (Post p : s.posts.values())
                if (!p.deleted && p.userId != me.id && p.time > me.feedSeen && s.friends(me.id, p.userId) && visible(s, me, p)) fresh = 1;
            return obj("avatar", me.avatar, "count", unread, "unreadMoment", fresh);
        });
        b.route("/knoknok/knoknok-rest/save-behavior", r -> {
            User me = r.user();
            Post p = new Post();
            p.id = s.nextId();
            p.userId = me.id;
            p.isInterplay = r.integer("isInterplay", 1);
            p.isMoment = r.integer("isMoment", 0);
            p.isPrivate = r.integer("isPrivate", 0);
            p.txt = r.str("txt", null);
            for (JsonElement e : arr(r.jsonField("pics"))) p.pics.add(e.getAsString());
            for (JsonElement e : arr(r.jsonField("informUserIdList"))) p.informUsers.add(e.getAsInt());
            if (p.pics.isEmpty() && (p.txt == null || p.txt.isEmpty())) throw new ApiError(Backend.BAD_PARAM, "nothing to publish");
            s.posts.put(p.id, p);
            for (int id : p.informUsers) if (s.users.containsKey(id) && id != me.id) notice(s, id, me.id, p.id, 3, null);
            return p.id;
        });
        b.route("/knoknok/knoknok-rest/delete-behavior", r -> {
            User me = r.user();
            Post p = post(s, r);
            if (p.userId != me.id) throw new ApiError(4014, "only the author can delete a dynamic");
            p.deleted = true;
            return true;
        });
        b.route("/knoknok/knoknok-rest/switch-like-behavior", r -> {
            User me = r.user();
            Post p = post(s, r);
            if (!visible(s, me, p)) throw new ApiError(4014, "this dynamic is not visible to you");
            if (p.isInterplay == 0 && p.userId != me.id) throw new ApiError(4014, "likes are off for this dynamic");
            if (r.integer("isLike", 1) == 1) {
                if (p.likes.add(me.id) && p.userId != me.id) notice(s, p.userId, me.id, p.id, 1, null);
            } else {
                p.likes.remove(me.id);
                s.socials.removeIf(n -> n.type == 1 && n.momentId == p.id && n.fromUserId == me.id);
            }
            return true;
        });
        // a repost of a visible dynamic to my own feed, with its text and pictures
        b.route("/knoknok/knoknok-rest/forward-behavior", r -> {
            User me = r.user();
            Post p = post(s, r);
            if (!visible(s, me, p)) throw new ApiError(4014, "this dynamic is not visible to you");
            Post f = new Post();
            f.id = s.nextId();
            f.userId = me.id;
            f.isInterplay = 1;
            f.txt = p.txt;
            f.pics.addAll(p.pics);
            s.posts.put(f.id, f);
            return true;
        });
        b.route("/knoknok/knoknok-rest/comment-behavior", r -> {
            User me = r.user();
            Post p = post(s, r);
            if (!visible(s, me, p)) throw new ApiError(4014, "this dynamic is not visible to you");
            String text = r.str("content").trim();
            if (text.isEmpty()) throw new ApiError(Backend.BAD_PARAM, "empty comment");
            Comment c = new Comment();
            c.id = s.nextId();
            c.momentId = p.id;
            c.userId = me.id;
            c.content = text;
            c.refCommentId = r.lng("refCommentId", 0);
            c.refUserId = r.integer("refUserId", 0);
            if (c.refCommentId != 0) {
                Comment ref = s.comments.get(c.refCommentId);
                if (ref == null || ref.deleted || ref.momentId != p.id) throw new ApiError(4404, "the comment you reply to was deleted");
                if (c.refUserId == 0) c.refUserId = ref.userId;
            }
            p.comments.add(c);
            s.comments.put(c.id, c);
            if (c.refUserId != 0 && c.refUserId != me.id) notice(s, c.refUserId, me.id, p.id, 4, text);
            if (p.userId != me.id && p.userId != c.refUserId) notice(s, p.userId, me.id, p.id, 2, text);
            return c.id;
        });
        b.route("/knoknok/knoknok-rest/delete-comment", r -> {
            User me = r.user();
            Comment c = s.comments.get(r.lng("commentId", r.lng("momentSocialId", r.lng("id", 0))));
            if (c == null || c.deleted) throw new ApiError(4404, "this comment was deleted");
            Post p = s.posts.get(c.momentId);
            if (c.userId != me.id && p.userId != me.id) throw new ApiError(4014, "you cannot delete this comment");
            c.deleted = true;
            return true;
        });
        // notices about my dynamics: isUnread 1 = only unread ones; listed ones become read
        b.route("/knoknok/knoknok-rest/behavior-social-list", r -> {
            User me = r.user();
            boolean unreadOnly = r.integer("isUnread", r.integer("isRead", 0)) == 1;
            List<Social> l = new ArrayList<>();
            for (Social n : s.socials) if (n.toUserId == me.id && (!unreadOnly || !n.read)) l.add(0, n);
            List<Object> out = new ArrayList<>();
            for (Object o : page(l, r, 10)) {
                Social n = (Social) o;
                n.read = true;
                Post p = s.posts.get(n.momentId);
                out.add(obj("userInfo", brief(s.users.get(n.fromUserId)), "createTime", n.time, "momentId", n.momentId,
                        "momentSocialType", n.type, "thumbnail", p.pics.isEmpty() ? null : p.pics.get(0), "content", n.content == null ? p.txt : n.content));
            }
            return out;
        });
    }

    static Iterable<JsonElement> arr(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new com.google.gson.JsonArray();
    }

    static Post post(Store s, Req r) throws ApiError {
        long id = r.lng("momentId", r.lng("behaviourId", r.lng("behaviorId", 0)));
        Post p = s.posts.get(id);
        if (p == null || p.deleted) throw new ApiError(4404, "this dynamic was deleted");
        return p;
    }

    /** The author, friends (for a private one: only the friends it was sent to). */
    static boolean visible(Store s, User me, Post p) {
        return p.userId == me.id || s.friends(me.id, p.userId) && (p.isPrivate == 0 || p.informUsers.contains(me.id));
    }

    static void notice(Store s, int to, int from, long momentId, int type, String content) {
        Social n = new Social();
        n.toUserId = to;
        n.fromUserId = from;
        n.momentId = momentId;
        n.type = type;
        n.content = content;
        s.socials.add(n);
    }

    static Object item(Store s, User me, Post p) {
        List<Object> likes = new ArrayList<>(), comments = new ArrayList<>();
        for (int id : p.likes) likes.add(brief(s.users.get(id)));
        for (Comment c : p.comments)
            if (!c.deleted) comments.add(obj("content", c.content, "isReply", c.refUserId != 0 ? 1 : 0,
                    "replyUserInfo", c.refUserId != 0 ? brief(s.users.get(c.refUserId)) : null, "time", c.time,
                    "userInfo", brief(s.users.get(c.userId)), "momentSocialId", c.id));
        return obj("baseUserVO", brief(s.users.get(p.userId)), "commentUserList", comments,
                "isFriend", p.userId == me.id || s.friends(me.id, p.userId) ? 1 : 0, "isInterplay", p.isInterplay, "likeUserList", likes,
                "momentId", p.id, "isLike", p.likes.contains(me.id) ? 1 : 0, "isMoment", p.isMoment, "pics", p.pics, "txt", p.txt,
                "publishTime", p.time);
    }
}
