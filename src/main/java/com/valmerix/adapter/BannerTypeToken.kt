package com.valmerix.adapter

import com.google.gson.reflect.TypeToken
import com.valmerix.datamodels.BannerAd

/** The Gson type of the stored "banner_data" banner. */
class BannerTypeToken : TypeToken<BannerAd>()
