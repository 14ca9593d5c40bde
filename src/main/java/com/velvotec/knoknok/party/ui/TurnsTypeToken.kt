/*
 * Captures the generic type OtherCategoryData<IsAgreeData> so Gson can deserialize into it.
 */
package com.velvotec.knoknok.party.ui

import com.google.gson.reflect.TypeToken
import com.velvotec.knoknok.party.data.IsAgreeData
import com.velvotec.knoknok.party.data.OtherCategoryData

class TurnsTypeToken : TypeToken<OtherCategoryData<IsAgreeData>>() {}
