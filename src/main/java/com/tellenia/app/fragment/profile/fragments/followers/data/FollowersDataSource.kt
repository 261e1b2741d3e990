/*
 * Declares the followers data contract; all its operations come from FollowDataSource.
 */
package com.tellenia.app.fragment.profile.fragments.followers.data

import com.tellenia.app.followds.FollowDataSource

interface FollowersDataSource : FollowDataSource
