/*
 * Minimal key-value cache contract: plain set, set with timeout, get and remove.
 */
package com.mt.iot.service.cache;

public interface CacheDataService {

    void set(String key, String value);

    void remove(String key);

    void setex(String key, Object value, Long timeout);

    Object get(String key);
}
