package com.ralvetro.slidergame.model

/**
 * Where the Unity game resources live on the CDN: the JSON file's URL extension, its version id and
 * the resource file name (read from the app config, sent to Unity as "cloudFrontDetails").
 */
data class CloudFrontDetails(
    var cloudFrontJsonUrl: String? = null,
    var cloudFrontJsonVersionId: String? = null,
    var cloudFrontJsonFileName: String? = null
)
