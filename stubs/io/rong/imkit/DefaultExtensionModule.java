// Stand-in for RongCloud IMKit 2.x (io.rong.imkit.DefaultExtensionModule): the plugins of the input bar.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionModule {
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // Always empty here, while IMKit's module returns its built-in plugins such as image and
        // location.
        return new ArrayList<>();
    }
}
