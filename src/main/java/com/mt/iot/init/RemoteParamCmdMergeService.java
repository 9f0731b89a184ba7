/*
 * Holds delayed remote-parameter tasks in a static DelayQueue and runs four worker threads. Each
 * worker takes a task once its delay has expired and asks the cache for pile data keyed by the
 * task's pile id and config id. Any non-null result goes to the callback service. Tasks are queued
 * only after init() sets the static start flag, so earlier adds are dropped. The queue, pool and
 * flag are static and shared by all instances, while the cache and callback service belong to each
 * instance.
 */
package com.mt.iot.init;

import com.mt.iot.model.base.PileBaseData;
import com.mt.iot.service.RemoteParamCmdMergeDelayService;
import com.mt.iot.service.cache.CacheUtil;
import com.mt.iot.task.RemoteParamDelayTask;

import java.util.concurrent.DelayQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 远程参数配置合并发送任务处理
 *
 */
public class RemoteParamCmdMergeService {

    /**
     * 线程数
     */
    public static final int THREAD_NUM = 4;

    private static final Logger log = LoggerFactory.getLogger(RemoteParamCmdMergeService.class);

    /**
     * 启动服务
     */
    public static Boolean startEnable = false;

    /**
     * 线程池执行器
     */
    public static final ExecutorService remoteParamExecutorService
            = new ThreadPoolExecutor(THREAD_NUM, THREAD_NUM, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());

    /**
     * 定时队列
     */
    public static final DelayQueue<RemoteParamDelayTask> remoteParamDelayQueue = new DelayQueue<>();

    /**
     * 缓存
     */
    public CacheUtil cacheUtil;

    /**
     * 远程参数认识心合并下发回调业务
     */
    public RemoteParamCmdMergeDelayService remoteParamCmdMergeDelayService;

    public RemoteParamCmdMergeService(CacheUtil cacheUtil,
                                      RemoteParamCmdMergeDelayService remoteParamCmdMergeDelayService) {
        this.cacheUtil = cacheUtil;
        this.remoteParamCmdMergeDelayService = remoteParamCmdMergeDelayService;
    }

    /**
     * 添加任务
     *
     * @param remoteParamDelayTask 定时任务
     */
    public static void addRemoteParamDelayTask(RemoteParamDelayTask remoteParamDelayTask) {
        // Before init() has run the flag is false and the task is silently discarded, so the
        // caller cannot tell whether it was queued.
        if (startEnable) {
            remoteParamDelayQueue.add(remoteParamDelayTask);
        }
    }

    /**
     * 移除任务
     *
     * @param remoteParamDelayTask 定时任务
     */
    public static void delRemoteParamDelayTask(RemoteParamDelayTask remoteParamDelayTask) {
        // Removal works whether or not the service has started; a task a worker has already taken
        // is no longer in the queue, so nothing is removed.
        remoteParamDelayQueue.remove(remoteParamDelayTask);
    }

    public CacheUtil getCacheUtil() {
        return cacheUtil;
    }

    public RemoteParamCmdMergeDelayService getRemoteParamCmdMergeDelayService() {
        return remoteParamCmdMergeDelayService;
    }

    /**
     * 远程参数认识心合并下发初始化
     */
    public void init() {
        log.info("RemoteParamDelayTask init success ");
        // Nothing here sets the flag back to false, so adds stay enabled after the first init.
        startEnable = true;

        // One endless worker loop is submitted per pool thread, so all THREAD_NUM threads of the
        // fixed pool are taken up by these loops.
        for (int i = 0; i < THREAD_NUM; i++) {

            remoteParamExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    // Declared outside the loop so the generic catch can log the ids of the task
                    // that failed.
                    String pileId = null, configId = null;
                    while (true) {
                        try {
                            // take blocks until the head task's delay has expired, so an idle
                            // worker waits rather than spins.
                            RemoteParamDelayTask remoteParamDelayTask = remoteParamDelayQueue.take();
                            pileId = remoteParamDelayTask.getPileId();
                            configId = remoteParamDelayTask.getConfigId();
                            log.info("RemoteParamDelayTask pileId:{},configId:{}", pileId, configId);
                            // A null result means the cache has nothing to send for this pile and
                            // config, and the callback is skipped.
                            PileBaseData pileBaseData = cacheUtil.appRemoteParamExpiredKey(pileId, configId);
                            if (pileBaseData != null) {
                                remoteParamCmdMergeDelayService.callback(pileBaseData);
                            }
                        } catch (InterruptedException e) {
                            // Restoring the interrupt flag and returning ends this worker for
                            // good, as happens when the pool is shut down with shutdownNow.
                            Thread.currentThread().interrupt();
                            return;
                        } catch (Exception e) {
                            // Any other failure is logged and the loop moves on to the next task,
                            // so one bad task does not stop the worker.
                            log.error("RemoteParamDelayTask pileId:{},configId:{}", pileId, configId, e);
                        }
                    }

                }
            });

        }
    }

    public void setCacheUtil(CacheUtil cacheUtil) {
        this.cacheUtil = cacheUtil;
    }

    public void setRemoteParamCmdMergeDelayService(RemoteParamCmdMergeDelayService remoteParamCmdMergeDelayService) {
        this.remoteParamCmdMergeDelayService = remoteParamCmdMergeDelayService;
    }

}
