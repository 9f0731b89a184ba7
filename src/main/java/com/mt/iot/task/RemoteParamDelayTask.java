package com.mt.iot.task;

import java.util.Objects;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

/**
 * 远程参数合并下发的超时任务。到期后按桩编号和配置id取出缓存的应答并回调业务。
 * Two tasks are equal when pile id and config id match, whatever their delays, so a task built
 * again with the same ids removes the queued one from a DelayQueue.
 */
public class RemoteParamDelayTask implements Delayed {

    private final String pileId;

    private final String configId;

    /**
     * 到期时间（毫秒）
     */
    private final long expireTime;

    public RemoteParamDelayTask(String pileId, String configId, long delaySeconds) {
        this.pileId = pileId;
        this.configId = configId;
        this.expireTime = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(delaySeconds);
    }

    public String getPileId() {
        return pileId;
    }

    public String getConfigId() {
        return configId;
    }

    @Override
    public long getDelay(TimeUnit unit) {
        return unit.convert(expireTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public int compareTo(Delayed o) {
        return Long.compare(getDelay(TimeUnit.MILLISECONDS), o.getDelay(TimeUnit.MILLISECONDS));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RemoteParamDelayTask)) {
            return false;
        }
        RemoteParamDelayTask that = (RemoteParamDelayTask) o;
        return Objects.equals(pileId, that.pileId) && Objects.equals(configId, that.configId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(pileId, configId);
    }
}
