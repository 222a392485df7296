/*
 * Builds an ExoPlayer progressive media source factory whose reads go through a disk cache in the
 * app's external cache directory. Each invoke gets a Context from the service registry and creates
 * a least-recently-used evictor, a database provider and a SimpleCache. It then wraps them in a
 * CacheDataSource factory that fetches upstream data through a DefaultDataSourceFactory.
 */
package com.ralsavex.zennolio.common.media.fragment

import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import java.io.File

object CacheMediaSourceFactory : () -> ProgressiveMediaSource.Factory {

    override fun invoke(): ProgressiveMediaSource.Factory = run {
        // ServiceRegistry.appInfo must be a ContextResources, or this cast throws.
        val context = (ServiceRegistry.appInfo as ContextResources).getContext()
        // 创建文件缓存
        val cacheDirectory = File(context.externalCacheDir, "ExoPlayerCache")
        // 500 * 1024 * 1024 is 524,288,000 bytes, which fits in an Int before it is widened to
        // Long.
        val CACHE_SIZE: Long = 500 * 1024 * 1024 // 单位字节
        val cacheEvictor = LeastRecentlyUsedCacheEvictor(CACHE_SIZE)
        // Create a simple database provider to keep information about the cache
        val databaseProvider = ExoDatabaseProvider(context)
        // Create the cache that stores media files on the device
        val simpleCache = SimpleCache(cacheDirectory, cacheEvictor, databaseProvider)
        // 创建数据源工厂
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(simpleCache)
            //设置读取缓存数据失败的时候要不要从网络加载
            .setUpstreamDataSourceFactory(DefaultDataSourceFactory(context))
            .setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        // 创建媒体源工厂
        ProgressiveMediaSource.Factory(cacheDataSourceFactory)
    }
}
