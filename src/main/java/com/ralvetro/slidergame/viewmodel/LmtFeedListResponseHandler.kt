package com.ralvetro.slidergame.viewmodel

import com.ralvetro.slidergame.model.gamelist.GameListResponseObj

import retrofit2.Response

// Publishes the LMT feed-list response when the status code is 0. Reads model state from [SliderGameFragmentViewModel] to post LiveData.
internal fun SliderGameFragmentViewModel.handleLmtFeedListResponse(response: Response<GameListResponseObj>) {
    if (response.isSuccessful()) {
        response.body()?.apply {
            // Any non-zero status code leaves both LiveData values untouched.
            if (statusCode == 0) {
                lmtGameMetaData.postValue(lobbyFeedObj?.gamemetadata)
                // The label selects the view model's brandDNS LiveData, while the bare brandDNS
                // inside apply is the response body's field.
                this@handleLmtFeedListResponse.brandDNS.postValue(brandDNS)
            }
        }
    }
}
