/*
 * Runtime-retained class annotation giving a packet's protocol type, version and command;
 * DownDataHandler parses cmd as hex and UpDataHandler copies type and version.
 */
package com.mt.iot.protocol.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 〈协议命令〉
 *
 */
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtocolCmd {

    /**
     * 协议版本
     *
     * @return 版本
     */
    String version();

    /**
     * 协议类型
     *
     * @return 类型
     */
    String value();

    String cmd();
}
