/*
 * Captures OtherCategoryData<IsAgreeData> as a full generic type so that Gson can parse into it.
 */
package com.velvotec.knoknok.party.game

import com.google.gson.reflect.TypeToken
import com.velvotec.knoknok.party.data.IsAgreeData
import com.velvotec.knoknok.party.data.OtherCategoryData

class MicApplyAnswerTypeToken : TypeToken<OtherCategoryData<IsAgreeData>>() {
}
