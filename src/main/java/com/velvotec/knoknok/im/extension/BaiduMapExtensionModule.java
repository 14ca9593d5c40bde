/*
 * Extension module whose plugin list holds only a BaiDuLocationPlugin for every conversation type,
 * instead of the inherited list.
 */
package com.velvotec.knoknok.im.extension;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class BaiduMapExtensionModule extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // Each call builds a new list and plugin, so conversations share no plugin state.
        List<IPluginModule> list = new ArrayList<>();

        list.add(new BaiDuLocationPlugin());
        return list;
    }
}
