/*
 * Plays one video whose path and title arrive as intent extras, using an ExoPlayer instance tied
 * to the activity lifecycle. onCreate reads the extras, asks the view model whether the path is a
 * URL, shows the title and builds the player. For a URL, a disk cache is set up first and the view
 * model wraps the media item in a cache-backed source; other paths are added as a plain media
 * item. Playback starts at once, pauses in onPause, and the player and cache are released in
 * onDestroy.
 */
package com.eldatec.smart.video

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.cache.CacheEvictor
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.eldatec.smart.R
import java.io.File
import javax.inject.Inject

class SMVideoPlayerActivity : AppCompatActivity() {

    @Inject
    private lateinit var mViewModel: SMVideoPlayerViewModel
    lateinit var exoplayer: SimpleExoPlayer
    lateinit var decorView: View
    lateinit var filePath: String
    var isUrl = false
    /**
     * Created only for URL playback; when it is null, initializePlayer uses the plain media item.
     */
    private var simpleCache: SimpleCache? = null
    lateinit var name: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_s_m_video_player)
        mViewModel = ViewModelProvider(this).get(SMVideoPlayerViewModel::class.java)
        decorView = window.decorView
        // getStringExtra returns null for an absent extra, and toString on that null yields the
        // text "null".
        filePath = intent.getStringExtra("KEY_INTENT_VIDEO_PATH").toString()
        isUrl = mViewModel.isUrl(filePath)
        name = intent.getStringExtra("KEY_INTENT_VIDEO_NAME").toString()
        findViewById<TextView>(R.id.tv_title).text = name
        initializePlayer()
    }

    private fun hideSystemUi() {
        // Clears the force-not-fullscreen flag before setting FLAG_FULLSCREEN, then hides the
        // status and navigation bars with immersive flags.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_IMMERSIVE

    }

    private fun initializePlayer() {

        if (isUrl) {
            // The cache has to exist before the source is built; otherwise the check below falls
            // back to the uncached item.
            setUpCache()
        }

        exoplayer = SimpleExoPlayer.Builder(this).build()

        findViewById<PlayerView>(R.id.playerView).player = exoplayer
        val mediaItem = mViewModel.createMediaItem(filePath)

        if (isUrl && simpleCache != null) {
            val mediaSource = mViewModel.createMediaSource(mediaItem, this, simpleCache!!)
            exoplayer.addMediaSource(mediaSource)
        } else {
            exoplayer.addMediaItem(mediaItem)
        }

        exoplayer.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
            }
        })
        // prepare loads the queued media, and play starts playback once enough is buffered.
        exoplayer.prepare()
        exoplayer.play()

    }

    fun setUpCache() {
        // 100L * 1024L * 1024L = 104,857,600 bytes (100 MiB); above that, the least recently used
        // cached media is evicted.
        val evictor: CacheEvictor = LeastRecentlyUsedCacheEvictor(100L * 1024L * 1024L)
        // ExoPlayer allows one SimpleCache per directory in a process, so an existing instance is
        // kept rather than opened again.
        if (simpleCache == null) {
            simpleCache = SimpleCache(
                File(cacheDir, "media"),
                evictor,
                StandaloneDatabaseProvider(this)
            )
        }

    }

    override fun onPause() {
        super.onPause()
        // Only pauses; the player holds its resources until onDestroy.
        exoplayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        // The player is released before its cache, and the field is then nulled so the released
        // cache is not reused.
        simpleCache?.release()
        simpleCache = null
    }

    private fun releasePlayer() {
        try {
            exoplayer.stop()
            exoplayer.release()
        } catch (e: Exception) {
        }

    }
}
