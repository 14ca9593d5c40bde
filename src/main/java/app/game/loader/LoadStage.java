/*
 * Names each game-loading stage that steps report progress, status and errors against.
 */
package app.game.loader;

public enum LoadStage {
    /**
     * 获取mgc_info
     */
    GetMGInfo,
    /**
     * 下载内核
     */
    LoadCore,
    /**
     * 下载游戏包
     */
    LoadPackage,
    /**
     * 下载外部插件包
     */
    LoadPlugin,
}
