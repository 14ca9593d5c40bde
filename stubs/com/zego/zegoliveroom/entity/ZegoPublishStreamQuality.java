// Stand-in for the old ZegoLiveRoom SDK (com.zego.zegoliveroom.entity.ZegoPublishStreamQuality): never reported here.
package com.zego.zegoliveroom.entity;

public class ZegoPublishStreamQuality {
}
