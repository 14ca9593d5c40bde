/*
 * Groups pending gift sends by sender nickname, keeping senders in first-arrival order through a
 * LinkedHashMap. add merges a send into an existing entry with the same gift id by adding its
 * count, otherwise appends it to that sender's list. removeTop takes the first send of the oldest
 * sender and drops that sender once their list is empty. Both mutators are synchronized on the
 * queue object.
 */
package com.velvotec.knoknok.widget.gift;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:礼物队列
 */
public class GiftQueue {
    /**
     * key：用户nickname，value：该用户的礼物列表
     */
    Map<String, List<GiftSendModel>> queue = new LinkedHashMap<>();

    /**
     * 获取该用户的礼物列表
     */
    public List<GiftSendModel> getList(String nickname) {
        return queue.get(nickname);
    }

    /**
     * 取出队首元素，列表为空时移除该用户
     */
    public synchronized GiftSendModel removeTop() {
        GiftSendModel site = null;
        if (queue.size() > 0) {
            List<GiftSendModel> list = getTopList();
            if (list == null) {
                return null;
            }
            if (list.size() > 0) {
                // If sender A has [rose, car], the first call returns rose and A stays on top; the
                // next returns car and removes A, so the following sender's list becomes the top.
                site = list.remove(0);
            }
            if (list.size() == 0) {
                queue.remove(site.getNickname());
            }
        }
        return site;
    }

    /**
     * 获取队首用户的礼物列表
     */
    private List<GiftSendModel> getTopList() {
        Iterator<String> iterator = queue.keySet().iterator();
        if (iterator.hasNext()) {
            String key = iterator.next();
            return queue.get(key);
        }
        return null;
    }

    /**
     * 添加元素
     */
    public synchronized void add(GiftSendModel site) {
        List<GiftSendModel> models = getList(site.getNickname());
        boolean hadAdded = false;
        if (models != null) {
            //该用户在队列中
            for (GiftSendModel model : models) {
                // A send whose gift id is already in the sender's list is folded into that entry's
                // count instead of queuing separately.
                if (model.getGift_id() == site.getGift_id()) {
                    //礼物相同
                    hadAdded = true;
                    model.addGifCount(site.getGiftCount());
                    break;
                }
            }
            if (!hadAdded) {
                //礼物不同，可添加
                models.add(site);
            }
        } else {
            //该用户不在队列,直接加入
            models = new ArrayList<>();
            models.add(site);
            // A new sender goes to the end of the map's order, behind everyone already waiting.
            queue.put(site.getNickname(), models);
        }
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }
}
