/*
 * Holds one protobuf-lite message of eight optional fields (int64, bytes, two UTF-8 strings,
 * int32, sint64, a second int64 and a nested zzu message) and encodes and decodes them by hand.
 * Callers fill it through the nested builder b, obtained from zzb(); its setters call copyOnWrite
 * and then change the instance's fields. The parser from zzc() reads a message back through the
 * MERGE_FROM_STREAM branch of dynamicMethod. getSerializedSize and writeTo walk the fields in the
 * same ascending field-number order and skip the same default values, so the size reported matches
 * the bytes written.
 */
package com.google.android.datatransport.cct.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

import unnamed.FMessageOrBuilder;
import unnamed.MessageParser;

public final class f extends GeneratedMessageLite<f, f.b> implements FMessageOrBuilder {
    /**
     * Shared default instance with every field at its default; the builder starts from it and
     * dynamicMethod returns it for several cases.
     */
    private static final f z;
    /**
     * Parser created lazily in GET_PARSER; volatile so the double-checked lock there publishes it
     * to other threads.
     */
    private static volatile MessageParser A;
    /**
     * Field 23, nested message; null means absent, and it is then neither sized nor written.
     */
    private zzu y;
    /**
     * Field 17, int64, zero means unset; its tag 136 needs two varint bytes, so r = 1 costs three
     * bytes on the wire.
     */
    private long r;
    /**
     * Field 8, UTF-8 string; the empty string is the unset value and is not written.
     */
    private String v = "";
    private String w = "";
    /**
     * Field 11, int32, skipped when zero.
     */
    private int i_3;
    /**
     * Field 1, int64, skipped when zero.
     */
    private long f_2;
    /**
     * Field 15, sint64 (zigzag), so small negatives stay short: -1 encodes as the single byte 1.
     */
    private long x;
    /**
     * Field 6, bytes; the empty ByteString is the unset value.
     */
    private ByteString u = ByteString.EMPTY;

    /**
     * Every setter returns this for chaining and calls copyOnWrite before touching instance, so a
     * message already built is not changed by later setter calls.
     */
    public static final class b extends GeneratedMessageLite.Builder<f, f.b> implements FMessageOrBuilder {
        private b() {
            super(f.z);
        }

        /**
         * The zza overloads differ only by parameter type: long sets field 1, int sets field 11,
         * ByteString sets field 6 and zzu.b sets field 23.
         */
        public f.b zza(long value) {
            copyOnWrite();
            instance.f_2 = value;
            return this;
        }

        public f.b zza(int value) {
            copyOnWrite();
            instance.i_3 = value;
            return this;
        }

        /**
         * Null is rejected with NullPointerException inside access$3400, after copyOnWrite has
         * already run.
         */
        public f.b zza(ByteString value) {
            copyOnWrite();
            f.access$3400(instance, value);
            return this;
        }

        /**
         * The nested builder is built at call time and that result is stored; a null builder
         * throws when build is called on it.
         */
        public f.b zza(zzu.b builder) {
            copyOnWrite();
            instance.zza(builder);
            return this;
        }

        /**
         * Sets field 17; zzc below sets field 15, the zigzag-encoded one.
         */
        public f.b zzb(long value) {
            copyOnWrite();
            instance.r = value;
            return this;
        }

        public f.b zzc(long value) {
            copyOnWrite();
            instance.x = value;
            return this;
        }
    }

    static {
        // Created once at class load and stored in z before any builder or parser can reach it.
        f defaultInstance = new f();
        z = defaultInstance;
        defaultInstance.k();
    }

    private f() {
    }

    /**
     * Setter the builder uses for field 6; rejecting null keeps u non-null, which
     * getSerializedSize and writeTo rely on when they call u.isEmpty().
     */
    static void access$3400(f message, ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.u = value;
    }

    /**
     * Replaces field 23 with the built message; any previous value is dropped, not merged.
     */
    private void zza(zzu.b builder) {
        this.y = (zzu) builder.build();
    }

    /**
     * The new builder starts from the default instance, so every field begins unset.
     */
    public static f.b zzb() {
        return (f.b) z.toBuilder();
    }

    public static MessageParser zzc() {
        return z.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        boolean done = false;
        switch (methodToInvoke) {
            // A non-null answer counts as initialized; no field is checked here.
            case IS_INITIALIZED:
                return z;
            // Each tag is field number times 8 plus wire type: 50 = 6*8+2 is field 6
            // length-delimited and 136 = 17*8+0 is the varint of field 17. A later value for a
            // scalar field overwrites an earlier one.
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                while (!done) {
                    try {
                        int readTag = codedInputStream.readTag();
                        // Tag 0 marks the end of the input.
                        if (readTag != 0) {
                            if (readTag == 8) {
                                this.f_2 = codedInputStream.readInt64();
                            } else if (readTag == 50) {
                                this.u = codedInputStream.readBytes();
                            } else if (readTag == 66) {
                                this.v = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 88) {
                                this.i_3 = codedInputStream.readInt32();
                            } else if (readTag == 106) {
                                this.w = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 120) {
                                this.x = codedInputStream.readSInt64();
                            } else if (readTag == 136) {
                                this.r = codedInputStream.readInt64();
                            } else if (readTag == 186) {
                                // If field 23 is already set, the newly read message is merged
                                // into a builder of the old one, so repeated occurrences combine
                                // instead of replacing.
                                zzu.b builder = this.y != null ? (zzu.b) this.y.toBuilder() : null;
                                this.y = (zzu) codedInputStream.readMessage(zzu.zzd(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.y);
                                    this.y = (zzu) builder.buildPartial();
                                }
                            } else if (!codedInputStream.skipField(readTag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as RuntimeException carrying the partly filled
                        // message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case NEW_MUTABLE_INSTANCE:
                return new f();
            case NEW_BUILDER:
                return new b();
            case GET_DEFAULT_INSTANCE:
                return z;
            case MAKE_IMMUTABLE:
                return null;
            // Merges other into this message field by field; each field's presence flag is whether
            // it differs from its default, so the visitor can tell which side holds a value.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                f other = (f) obj2;
                this.f_2 = visitor.visitLong(this.f_2 != 0, this.f_2, other.f_2 != 0, other.f_2);
                this.i_3 = visitor.visitInt(this.i_3 != 0, this.i_3, other.i_3 != 0, other.i_3);
                this.r = visitor.visitLong(this.r != 0, this.r, other.r != 0, other.r);
                ByteString empty = ByteString.EMPTY;
                this.u = visitor.visitByteString(this.u != empty, this.u, other.u != empty, other.u);
                this.v = visitor.visitString(!this.v.isEmpty(), this.v, !other.v.isEmpty(), other.v);
                this.w = visitor.visitString(!this.w.isEmpty(), this.w, !other.w.isEmpty(), other.w);
                this.x = visitor.visitLong(this.x != 0, this.x, other.x != 0, other.x);
                this.y = (zzu) visitor.visitMessage(this.y, other.y);
                GeneratedMessageLite.i sharedInstance = GeneratedMessageLite.i.a;
                return this;
            case GET_PARSER:
                // Double-checked locking: the unlocked test skips the lock once the parser exists,
                // and the locked test stops two threads from both creating it.
                if (A == null) {
                    synchronized (f.class) {
                        if (A == null) {
                            A = new GeneratedMessageLite.DefaultInstanceBasedParser(z);
                        }
                    }
                }
                return A;
            default:
                throw new UnsupportedOperationException();
        }
        return z;
    }

    @Override
    public int getSerializedSize() {
        // e caches the size, with -1 meaning not yet computed; nothing here clears the cache, so
        // fields must not change after the first call.
        int i = this.e;
        if (i != -1) {
            return i;
        }
        // Example: f_2 = 5 costs one tag byte plus one varint byte, 2 in total; only non-default
        // fields add to the sum.
        int computeInt64Size = this.f_2 != 0 ? CodedOutputStream.computeInt64Size(1, this.f_2) + 0 : 0;
        if (!this.u.isEmpty()) {
            computeInt64Size += CodedOutputStream.computeBytesSize(6, this.u);
        }
        if (!this.v.isEmpty()) {
            computeInt64Size += CodedOutputStream.computeStringSize(8, this.v);
        }
        if (this.i_3 != 0) {
            computeInt64Size += CodedOutputStream.computeInt32Size(11, this.i_3);
        }
        if (!this.w.isEmpty()) {
            computeInt64Size += CodedOutputStream.computeStringSize(13, this.w);
        }
        if (this.x != 0) {
            computeInt64Size += CodedOutputStream.computeSInt64Size(15, this.x);
        }
        if (this.r != 0) {
            computeInt64Size += CodedOutputStream.computeInt64Size(17, this.r);
        }
        // Field 23 adds its two-byte tag, a length prefix and the nested message's own size.
        if (this.y != null) {
            computeInt64Size += CodedOutputStream.computeMessageSize(23, this.y);
        }
        this.e = computeInt64Size;
        return computeInt64Size;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Uses the same fields, order and default checks as getSerializedSize; changing one
        // without the other makes the reported size wrong.
        if (this.f_2 != 0) {
            codedOutputStream.writeInt64(1, this.f_2);
        }
        if (!this.u.isEmpty()) {
            codedOutputStream.writeBytes(6, this.u);
        }
        if (!this.v.isEmpty()) {
            codedOutputStream.writeString(8, this.v);
        }
        if (this.i_3 != 0) {
            codedOutputStream.writeInt32(11, this.i_3);
        }
        if (!this.w.isEmpty()) {
            codedOutputStream.writeString(13, this.w);
        }
        if (this.x != 0) {
            codedOutputStream.writeSInt64(15, this.x);
        }
        if (this.r != 0) {
            codedOutputStream.writeInt64(17, this.r);
        }
        if (this.y != null) {
            codedOutputStream.writeMessage(23, this.y);
        }
    }
}
