/*
 * Builds ExoPlayer media objects for the fragment. It decides whether a path is remote, turns it
 * into a MediaItem, and for remote items wraps that item in a progressive source that reads
 * through the given SimpleCache. It holds no state, so one instance serves every video.
 */
package com.eldatec.smart.video

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

class SMVideoPlayerViewModel : ViewModel() {

    fun createMediaItem(filePath: String): MediaItem {
        var uri = Uri.parse(filePath)
        return MediaItem.fromUri(if (filePath.contains("http")) uri else Uri.fromFile(File(filePath)))
    }

    /**
     * Matches anywhere in the string, so a local path containing "http" also counts as a URL.
     */
    fun isUrl(filePath: String): Boolean {
        return filePath.contains("http")
    }

    fun createMediaSource(
        mediaItem: MediaItem,
        mContext: Context,
        simpleCache: SimpleCache
    ): MediaSource {
        // Cross-protocol redirects let an http URL redirect to https and back.
        val defaultDataSourceFactory: DefaultHttpDataSource.Factory =
            DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true);

        val dataSourceFactory: DataSource.Factory =
            DefaultDataSourceFactory(mContext, defaultDataSourceFactory)

        // Serves cached bytes first and fetches missing ranges upstream while writing them to the
        // cache; on a cache error it reads upstream instead.
        val cacheDataSourceFactory: DataSource.Factory = CacheDataSource.Factory()
            .setCache(simpleCache)
            .setUpstreamDataSourceFactory(dataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);

        val mediaSource: MediaSource =
            ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(mediaItem);

        return mediaSource
    }

}
