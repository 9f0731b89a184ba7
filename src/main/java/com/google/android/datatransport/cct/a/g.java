/*
 * Narrows the base message-or-builder interface to the default-instance and initialization
 * accessors.
 */
package com.google.android.datatransport.cct.a;

import com.google.protobuf.MessageLite;

import unnamed.MessageOrBuilderBase;

public interface g extends MessageOrBuilderBase {
    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
