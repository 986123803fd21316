package com.valmerix.viewmodels

import android.app.Activity
import android.content.ContentResolver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmerix.contentLearn.model.ContentDetails
import com.valmerix.contentLearn.model.ContentExtraDetails
import com.valmerix.model.FlashCardSlidesRecord
import com.valmerix.model.ResponseSaveTimeSpent
import com.valmerix.remote.repository.MainRepository
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.UserCacheManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * State of the flash-card screen: the cards of the open content, the page shown, and the answers of
 * the content-page and extra-details requests.
 */
class FlashCardViewModel(val repository: MainRepository) : ViewModel() {
    var flashCards: List<FlashCardSlidesRecord?>? = null
    val currentIndex = MutableLiveData<Int>()
    var isLastPage = false
    val contentDetailsResponse = MutableLiveData<Response<ContentDetails>?>()
    val contentExtraDetails = MutableLiveData<ContentExtraDetails>()
    val saveTimeSpentResponse = MutableLiveData<Response<ResponseSaveTimeSpent>?>()

    suspend fun fetchContentDetails(contentId: String?, activity: Activity) {
        val params = CommonParams.Builder()
            .putParam("YOUR_API_KEY", "apiKey")
            .putParam(UserCacheManager.getInstance(activity).getToken(), "token")
            .putParam(false, "forceOpen")
            .putParam(1, "checkpermission")
            .putParam(contentId, "conId")
            .build()
        ContentPageFetcher(this, params.map).run()
    }

    suspend fun fetchContentExtraDetails(conId: String?, courseId: String?) {
        val params = CommonParams.Builder()
            .putParam("YOUR_API_KEY", "apiKey")
            .putParam(conId, "conId")
            .putParam(courseId, "courseId")
            .putParam(false, "forceOpen")
            .build()
        ContentOtherDetailFetcher(this, params.map).run()
    }

    fun updateReadStatusInCourse(contentId: String?, resolver: ContentResolver, courseId: String?) {
        if (courseId == null || contentId == null) return
        viewModelScope.launch(Dispatchers.IO) {
            com.valmerix.viewmodels.updateReadStatusInCourse(courseId, resolver, contentId)
        }
    }

    /** The content page request with parameters the screen has built. */
    suspend fun fetchContentDetails(params: HashMap<String, String>) {
        ContentPageFetcher(this, params).run()
    }

    /** The extra-details request with parameters the screen has built. */
    suspend fun fetchExtraDetails(params: HashMap<String, String>) {
        ContentOtherDetailFetcher(this, params).run()
    }

    // Read by the card menu (ClickHandler); cards opened from the saved list
    // offer "view again" instead of "save".
    var isFromSavedList = false
}
