/*
 * Holds a protobuf-lite message with an int64 in field 1 and a nested message of type c in field
 * 3. zza(InputStream) parses one from a stream, using the shared default instance and the
 * MERGE_FROM_STREAM branch of dynamicMethod, and zzb() returns the int64. Its builder b adds no
 * setters, so values come only from parsing or merging. getSerializedSize and writeTo visit both
 * fields in the same order and skip the same defaults.
 */
package com.google.android.datatransport.cct.a;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

import unnamed.HMessageOrBuilder;
import unnamed.MessageParser;

public final class h extends GeneratedMessageLite<h, h.b> implements HMessageOrBuilder {
    private static final h r;
    /**
     * Lazily created parser, published through this volatile field by the lock in GET_PARSER.
     */
    private static volatile MessageParser u;
    /**
     * Field 3, nested message; null means absent and it is not written.
     */
    private com.google.android.datatransport.cct.a.c i_3;
    /**
     * Field 1, int64; zero means unset.
     */
    private long f;

    public static final class b extends GeneratedMessageLite.Builder<h, h.b> implements HMessageOrBuilder {
        private b() {
            super(h.r);
        }
    }

    static {
        h defaultInstance = new h();
        r = defaultInstance;
        defaultInstance.k();
    }

    private h() {
    }

    /**
     * Parses the whole stream as one message; malformed input makes protobuf throw
     * InvalidProtocolBufferException, which is an IOException.
     */
    public static h zza(InputStream inputStream) throws IOException {
        return (h) GeneratedMessageLite.parseFrom(r, inputStream);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        boolean done = false;
        switch (methodToInvoke) {
            case IS_INITIALIZED:
                return r;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                while (!done) {
                    try {
                        int readTag = codedInputStream.readTag();
                        // Tag 0 marks the end of the input.
                        if (readTag != 0) {
                            // Tag 8 is field 1 as a varint (1*8+0); tag 26 is field 3
                            // length-delimited (3*8+2).
                            if (readTag == 8) {
                                this.f = codedInputStream.readInt64();
                            } else if (readTag == 26) {
                                // An existing field 3 is turned into a builder so the new
                                // occurrence merges into it instead of replacing it.
                                com.google.android.datatransport.cct.a.c.b builder = this.i_3 != null ? (com.google.android.datatransport.cct.a.c.b) this.i_3.toBuilder() : null;
                                this.i_3 = (com.google.android.datatransport.cct.a.c) codedInputStream.readMessage(com.google.android.datatransport.cct.a.c.zzc(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.i_3);
                                    this.i_3 = (com.google.android.datatransport.cct.a.c) builder.buildPartial();
                                }
                            } else if (!codedInputStream.skipField(readTag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case NEW_MUTABLE_INSTANCE:
                return new h();
            case NEW_BUILDER:
                return new b();
            case GET_DEFAULT_INSTANCE:
                return r;
            case MAKE_IMMUTABLE:
                return null;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                h other = (h) obj2;
                // Field 1 counts as present only when non-zero, so the visitor can ignore an unset
                // value on either side.
                this.f = visitor.visitLong(this.f != 0, this.f, other.f != 0, other.f);
                this.i_3 = (com.google.android.datatransport.cct.a.c) visitor.visitMessage(this.i_3, other.i_3);
                GeneratedMessageLite.i sharedInstance = GeneratedMessageLite.i.a;
                return this;
            case GET_PARSER:
                // Checked again under the class lock so only one parser is ever stored.
                if (u == null) {
                    synchronized (h.class) {
                        if (u == null) {
                            u = new GeneratedMessageLite.DefaultInstanceBasedParser(r);
                        }
                    }
                }
                return u;
            default:
                throw new UnsupportedOperationException();
        }
        return r;
    }

    @Override
    public int getSerializedSize() {
        // Returns the cached size once computed; -1 marks it as not computed.
        int i = this.e;
        if (i != -1) {
            return i;
        }
        // Example: f = 300 costs one tag byte and a two-byte varint, 3 bytes in total.
        int computeInt64Size = this.f != 0 ? CodedOutputStream.computeInt64Size(1, this.f) + 0 : 0;
        if (this.i_3 != null) {
            computeInt64Size += CodedOutputStream.computeMessageSize(3, this.i_3);
        }
        this.e = computeInt64Size;
        return computeInt64Size;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Must stay in step with getSerializedSize: same fields, same order, same default checks.
        if (this.f != 0) {
            codedOutputStream.writeInt64(1, this.f);
        }
        if (this.i_3 != null) {
            codedOutputStream.writeMessage(3, this.i_3);
        }
    }

    /**
     * Returns field 1, which is zero when it was never set.
     */
    public long zzb() {
        return this.f;
    }
}
