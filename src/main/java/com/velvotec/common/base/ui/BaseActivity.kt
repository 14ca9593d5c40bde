/*
 * Extends BaseActivityKt so that Java screens get a context field, which initConfig fills with the
 * activity itself.
 */
package com.velvotec.common.base.ui

import android.content.Context
import android.os.Bundle

/**
 * Base of the Java screens: BaseActivityKt plus the `context` field they read.
 */
abstract class BaseActivity : BaseActivityKt() {

  protected lateinit var context: Context

  override fun initConfig(savedInstanceState: Bundle?) {
    context = this
  }
}
