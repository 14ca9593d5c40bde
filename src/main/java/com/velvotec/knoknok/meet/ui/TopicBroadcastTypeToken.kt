/*
 * Keeps the generic type OtherCategoryData<String> so Gson can parse JSON into it.
 */
package com.velvotec.knoknok.meet.ui

import com.google.gson.reflect.TypeToken
import com.velvotec.knoknok.party.data.OtherCategoryData

internal class TopicBroadcastTypeToken : TypeToken<OtherCategoryData<String>>()
