/*
 * Builds an ExoPlayer MediaSource for a URL, picking the source class from the content type that
 * Util.inferContentType reports for the URI. buildMediaSource wraps the context in a
 * DefaultDataSource.Factory and passes the parsed URI to createLeafMediaSource. That function maps
 * DASH, SmoothStreaming, HLS and other (progressive) content to the matching factory.
 */
package com.core.lib_player.ext

import android.content.Context
import android.net.Uri

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.Util

fun buildMediaSource(url:String?, context:Context): MediaSource {
    val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(context)
    // A null url fails inside Uri.parse before any source is built.
    return createLeafMediaSource(Uri.parse(url), dataSourceFactory)
}

 fun createLeafMediaSource(uri: Uri?, dataSourceFactory: DataSource.Factory?): MediaSource {
    // A null uri throws NullPointerException here. Inference reads the URI path, e.g. a path
    // ending in ".m3u8" yields TYPE_HLS and ".mpd" yields TYPE_DASH.
    val type: kotlin.Int = Util.inferContentType(uri!!)
    return when (type) {
        C.TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory!!).createMediaSource(MediaItem.fromUri(uri))
        C.TYPE_SS -> SsMediaSource.Factory(dataSourceFactory!!).createMediaSource(MediaItem.fromUri(uri))
        C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory!!).createMediaSource(MediaItem.fromUri(uri))
        // Plain media files such as mp4 land in TYPE_OTHER and are played progressively.
        C.TYPE_OTHER -> ProgressiveMediaSource.Factory(dataSourceFactory!!).setContinueLoadingCheckIntervalBytes(0).createMediaSource(MediaItem.fromUri(uri))
        else -> throw IllegalStateException("Unsupported type: $type")
    }
}
