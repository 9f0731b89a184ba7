/*
 * Narrows the base message-or-builder interface to its default-instance and initialization
 * methods.
 */
package com.google.android.datatransport.cct.a;

import com.google.protobuf.MessageLite;

import unnamed.MessageOrBuilderBase;

public interface i extends MessageOrBuilderBase {
    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
