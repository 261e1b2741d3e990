/*
 * The likes screen's remote source adds nothing to the follow calls of FollowDataSource.
 */
package com.tellenia.app.fragment.likes

import com.tellenia.app.followds.FollowDataSource

interface LikesRemoteDataSource: FollowDataSource
