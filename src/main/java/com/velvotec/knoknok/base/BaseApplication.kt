/*
 * Sets up process-wide services in onCreate in a fixed order: the static context, the storage and
 * logging initializers, Firebase, the base URL and header interceptor, the activity tracker, Koin,
 * and last the game SDK. The companion exposes the context and flags to Java and Kotlin, and keeps
 * the last resumed AppCompatActivity.
 */
package com.velvotec.knoknok.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.startup.AppInitializer
import com.google.firebase.FirebaseApp
import com.hjq.language.MultiLanguages
import com.velvotec.common.provider.LoggerProvider
import com.velvotec.common.provider.MMKVProvider
import com.velvotec.common.net.RetrofitManager
import com.velvotec.knoknok.chat.di.moduleChat
import com.velvotec.knoknok.dynamic.di.moduleDynamic
import com.velvotec.knoknok.common.net.interceptor.HeaderInterceptor
import com.velvotec.knoknok.game.di.moduleGameEkc
import com.velvotec.knoknok.login.di.moduleLogin
import com.velvotec.knoknok.main.di.moduleMain
import com.velvotec.knoknok.manger.GameManager
import com.velvotec.knoknok.meet.di.moduleMeet
import com.velvotec.knoknok.mine.di.moduleMine
import com.velvotec.knoknok.party.di.moduleParty
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The app: points the requests at the server setting, starts Koin with every module and keeps the
 * last visible activity. MMKV and Logger are set up by the App Startup initializers in
 * com.velvotec.common.provider, Firebase as by its FirebaseInitProvider (both run here too, for
 * hosts that start no content providers).
 */
class BaseApplication : Application() {

    override fun attachBaseContext(base: Context) {
        // The context returned by MultiLanguages becomes the application's base context, so it has
        // to be applied here, before anything reads resources.
        super.attachBaseContext(MultiLanguages.attach(base))
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so that everything started below can read the companion's context; reading it
        // before onCreate throws UninitializedPropertyAccessException.
        context = this
        // AppInitializer runs each component once per process, so these calls do nothing if the
        // startup provider already ran them.
        AppInitializer.getInstance(this).apply {
            initializeComponent(MMKVProvider::class.java)
            initializeComponent(LoggerProvider::class.java)
        }
        FirebaseApp.initializeApp(this)
        // The server address is a setting (system property knoknok.baseUrl), read before any
        // Retrofit service is built.
        System.getProperty("knoknok.baseUrl")?.let { RetrofitManager.BASE_URL = it }
        RetrofitManager.setInterceptor(HeaderInterceptor())
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                // Only AppCompatActivity instances are tracked; any other activity leaves the
                // previous value in place.
                if (activity is AppCompatActivity) lastVisibleActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                // Cleared only when the destroyed activity is the tracked one: if A and then B
                // were resumed, destroying A keeps B.
                if (lastVisibleActivity === activity) lastVisibleActivity = null
            }
        })
        startKoin {
            androidContext(this@BaseApplication)
            modules(moduleLogin, moduleMain, moduleChat, moduleMeet, moduleMine, moduleGameEkc, moduleParty, moduleDynamic)
        }
        GameManager.instance.initGameSDK()
    }

    companion object {
        @JvmStatic
        @get:JvmName("getAppContext")
        lateinit var context: Context

        fun getContext() = context

        /**
         * JvmField exposes a plain field, so Kotlin makes no isRelease() getter that would clash
         * with the function below; nothing in this class sets it, so it starts as false.
         */
        @JvmField
        var isRelease = false

        fun isRelease() = isRelease

        @JvmField
        var isChina = false

        fun isChina() = isChina

        var lastVisibleActivity: AppCompatActivity? = null
    }
}
