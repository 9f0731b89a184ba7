package com.dorsator.dorsator.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import java.lang.reflect.Method

/**
 * 获取 inflate(LayoutInflater, ViewGroup, Boolean) 的反射方法
 * @receiver Class<*>
 * @return Method
 */
val Class<*>.inflateMethod: Method
    get() = getDeclaredMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.java
    )
