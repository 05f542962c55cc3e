/*
 * Shows a full-screen video from a list passed as JSON in the fragment arguments, with seeking
 * turned off, and reports completion to the host activity. onCreateView parses the arguments and
 * builds the views and player. onActivityCreated then gets the ViewModel, picks the video at the
 * given position, starts it, and only after that attaches the end-of-playback listener. Remote
 * videos stream through a disk cache that this fragment creates and owns, while local paths go
 * straight to the player. The player and cache are released on completion, on the back button, and
 * again in onDestroyView and onDestroy, so each release step must tolerate running twice.
 */
package com.eldatec.smart.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eldatec.smart.PlexiceActivity
import com.eldatec.smart.R
import com.eldatec.smart.smart.data.model.SMQuestion
import java.io.File
import java.lang.reflect.Type

class SMVideoPlayerFragment : Fragment() {

    // region For Fragment --- START
    private lateinit var mViewModel: SMVideoPlayerViewModel

    lateinit var itemView: View
    lateinit var filePath: String
    lateinit var name: String
    lateinit var smQuestion: SMQuestion
    /**
     * Created lazily by setUpCache for remote videos only and set back to null by releaseCache, so
     * a non-null value means an open cache.
     */
    private var simpleCache: SimpleCache? = null


    // endregion

    // region For Video Player --- START
    lateinit var exoplayer: SimpleExoPlayer
    lateinit var decorView: View
    // endregion


    // region For Video List --- START
    lateinit var videoList: List<VideoJson>
    lateinit var selectedVideo: VideoJson
    var selectedVideoPos: Int = 0
    // endregion


    lateinit var qid: String

    companion object {

        /**
         * Arguments should come from this factory, because onCreateView reads "videos", "qid" and
         * the position from them; the title is always "Welcome". A null videoList leaves the list
         * empty.
         */
        fun newInstance(videoList: String?, qid: String, position: Int): SMVideoPlayerFragment {
            val bundle = Bundle()
            val fragment = SMVideoPlayerFragment()
            bundle.putString("videos", videoList)
            bundle.putString("qid", qid)
            bundle.putString("KEY_INTENT_VIDEO_NAME", "Welcome")
            bundle.putInt("KEY_INTENT_VIDEO_POSITION", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        itemView = inflater.inflate(R.layout.fragment_s_m_video_player, container, false)
        name = ""
        var videoListString = arguments?.getString("videos")
        // Throws a NullPointerException if the fragment has no arguments; getInt returns 0 when
        // the key is missing.
        selectedVideoPos = arguments?.getInt("KEY_INTENT_VIDEO_POSITION")!!
        videoList = ArrayList<VideoJson>()
        if (videoListString != null) {
            try {
                val listType: Type = object : TypeToken<List<VideoJson>>() {}.type
                videoList = ArrayList<VideoJson>()
                // Malformed JSON is swallowed by the catch and leaves the empty list, so nothing
                // plays.
                videoList = Gson().fromJson(videoListString, listType)
            } catch (e: Exception) {
            }
        }
        // A missing qid becomes the text "null" here.
        qid = arguments?.getString("qid").toString()

        initViews()
        return itemView
    }

    private fun initViews() {


        itemView.findViewById<TextView>(R.id.tv_title).text = name
        itemView.findViewById<DefaultTimeBar>(R.id.exo_progress).isEnabled = false
        itemView.findViewById<DefaultTimeBar>(R.id.exo_progress).hideScrubber(true)
        // Seeking is not allowed: the time bar stays disabled on every scrub event
        itemView.findViewById<DefaultTimeBar>(R.id.exo_progress)
            .addListener(object : TimeBar.OnScrubListener {
                override fun onScrubStart(timeBar: TimeBar, position: Long) {
                    timeBar.setEnabled(false)
                }

                override fun onScrubMove(timeBar: TimeBar, position: Long) {
                    timeBar.setEnabled(false)
                }

                override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                    timeBar.setEnabled(false)
                }
            })
        itemView.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBack()
        }
        decorView = requireActivity().window.decorView
        filePath = requireArguments().getString("KEY_INTENT_VIDEO_PATH").toString()
        name = requireArguments().getString("KEY_INTENT_VIDEO_NAME").toString()
        itemView.findViewById<TextView>(R.id.tv_title).text = name

        exoplayer = SimpleExoPlayer.Builder(requireContext()).build()
        itemView.findViewById<PlayerView>(R.id.playerView).player = exoplayer


    }

    /**
     * Must run after mViewModel is set. An out-of-range position leaves selectedVideo unset, so
     * loadMedia returns without playing; a negative position throws in the list lookup.
     */
    fun loadVideo() {
        filePath = ""
        if (selectedVideoPos < videoList.size) {
            selectedVideo = videoList[selectedVideoPos]
        }
        try {
            resetPlayer()
        } catch (e: java.lang.Exception) {
        }
        loadMedia()
    }


    private fun resetPlayer() {
        try {
            exoplayer.pause()
            exoplayer.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The ViewModel must exist before loadVideo, because loadMedia calls it for every video.
        mViewModel = ViewModelProvider(this).get(SMVideoPlayerViewModel::class.java)
        isUrl = mViewModel.isUrl(filePath)
        loadVideo()
        initMediaListener()
    }

    var isUrl: Boolean = false

    private fun initMediaListener() {
        exoplayer.addListener(object : Player.Listener {
            // This callback fires on every state change; only STATE_ENDED counts as completion.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    //video completed
                    val act = requireActivity() as PlexiceActivity
                    act.onVideoCompleted(qid)
                    // Releases here before leaving, so the later onDestroyView and onDestroy calls
                    // find nothing left to free: releaseCache has cleared its field and
                    // releasePlayer catches any error.
                    releasePlayer()
                    releaseCache()

                    requireActivity().onBackPressed()

                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
            }
        })
    }

    private fun loadMedia() {
        // Covers the case where loadVideo found no video at the position.
        if (!::selectedVideo.isInitialized) return
        // This local shadows the filePath field, which stays unchanged.
        var filePath = selectedVideo.url
        isUrl = mViewModel.isUrl(filePath)
        if (isUrl) {
            setUpCache()
        }
        var mediaItem = mViewModel.createMediaItem(filePath)
        // If no cache exists, a remote URL still plays, uncached, through addMediaItem. Both
        // branches append to the player's playlist rather than replace it.
        if (isUrl && simpleCache != null) {
            val mediaSource = mViewModel.createMediaSource(mediaItem, requireContext(), simpleCache!!)
            exoplayer.addMediaSource(mediaSource)

        } else {
            exoplayer.addMediaItem(mediaItem)
        }
        exoplayer.prepare()
        exoplayer.play()
    }

    fun setUpCache() {
        val cacheSize =
            500 * 1024 * 1024.toLong() // 500 MB
        val leastRecentlyUseCacheEvictor =
            LeastRecentlyUsedCacheEvictor(cacheSize)
        // A SimpleCache locks its folder, so only one instance per folder may be open; reusing the
        // field here and releasing it in releaseCache avoids opening "media" twice.
        if (simpleCache == null) {
            simpleCache = SimpleCache(
                File(requireActivity().cacheDir, "media"),
                leastRecentlyUseCacheEvictor,
                StandaloneDatabaseProvider(requireContext())
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Only pauses; the player and cache are kept so playback can resume.
        exoplayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseCache()
        releasePlayer()
    }


    /**
     * Any exception is swallowed, including the one thrown when exoplayer was never initialized.
     */
    private fun releasePlayer() {
        try {
            exoplayer.pause()
            exoplayer.stop()
            exoplayer.release()
        } catch (e: Exception) {

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releasePlayer()
        releaseCache()

    }

    /**
     * Safe to call repeatedly, because the field is cleared after release.
     */
    private fun releaseCache() {
        try {
            simpleCache?.release()
            simpleCache = null
        } catch (e: java.lang.Exception) {
        }

    }

    /**
     * Implementers must also supply onClick from View.OnClickListener; both callbacks take the
     * question id.
     */
    interface onMediaCompleteListener : View.OnClickListener {
        fun onMediaCompleted(qid: String)
        fun onMediaForceClose(qid: String)

    }

    /**
     * Releases before going back so playback stops at once.
     */
    fun onBack() {
        releaseCache()
        releasePlayer()
        requireActivity().onBackPressed()


    }
}
