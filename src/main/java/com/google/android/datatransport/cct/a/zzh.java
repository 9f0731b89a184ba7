/*
 * Holds a protobuf-lite message with an enum in field 1, kept as its raw int, and a nested message
 * of type a in field 2. The nested enum zzb maps wire numbers to constants. The builder sets field
 * 1 from a constant's number and field 2 from a non-null message, calling copyOnWrite before each
 * change. Parsing stores whatever enum number arrives, so a number that zzb.zza does not know is
 * still kept and written out again. zzb() gives the default instance, zzc() a builder and zzd()
 * the parser.
 */
package com.google.android.datatransport.cct.a;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

import unnamed.MessageParser;

public final class zzh extends GeneratedMessageLite<zzh, zzh.b> implements com.google.android.datatransport.cct.a.e {
    private static final zzh r;
    /**
     * Parser built on the first GET_PARSER request and reused afterwards.
     */
    private static volatile MessageParser u;
    /**
     * Field 2, nested message; null when unset.
     */
    private com.google.android.datatransport.cct.a.a i_3;
    /**
     * Field 1 as the raw enum number; 0, the number of UNKNOWN, means unset.
     */
    private int f;

    /**
     * Its two zza overloads differ only by argument type, and both throw NullPointerException on
     * null.
     */
    public static final class b extends GeneratedMessageLite.Builder<zzh, zzh.b> implements com.google.android.datatransport.cct.a.e {
        private b() {
            super(zzh.r);
        }

        public zzh.b zza(zzb type) {
            copyOnWrite();
            instance.zza(type);
            return this;
        }

        public zzh.b zza(com.google.android.datatransport.cct.a.a value) {
            copyOnWrite();
            zzh.access$3100(instance, value);
            return this;
        }
    }

    /**
     * UNRECOGNIZED is not a wire value, and zza never returns it.
     */
    public enum zzb implements Internal.EnumLite {
        UNKNOWN(0),
        ANDROID(4),
        UNRECOGNIZED(-1);

        private final int zzd;

        static {
            new Internal.EnumLiteMap() {
                @Override
                public Internal.EnumLite findValueByNumber(int number) {
                    return zzb.zza(number);
                }
            };
        }

        private zzb(int value) {
            this.zzd = value;
        }

        /**
         * Maps a wire number to a constant: 0 gives UNKNOWN, 4 gives ANDROID, and every other
         * number, including -1, gives null.
         */
        public static zzb zza(int i) {
            if (i == 0) {
                return UNKNOWN;
            }
            if (i != 4) {
                return null;
            }
            return ANDROID;
        }

        @Override
        public final int getNumber() {
            return this.zzd;
        }
    }

    static {
        zzh defaultInstance = new zzh();
        r = defaultInstance;
        defaultInstance.k();
    }

    private zzh() {
    }

    /**
     * Builder-side setter for field 2; rejecting null means the builder can only store a real
     * message here.
     */
    static void access$3100(zzh message, com.google.android.datatransport.cct.a.a value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.i_3 = value;
    }

    /**
     * Stores the constant's number; UNRECOGNIZED stores -1, which is non-zero and so is written,
     * taking ten varint bytes as a negative number.
     */
    private void zza(zzb type) {
        if (type == null) {
            throw new NullPointerException();
        }
        this.f = type.getNumber();
    }

    /**
     * Returns the shared default instance itself, with field 1 at 0 and field 2 null.
     */
    public static zzh zzb() {
        return r;
    }

    public static zzh.b zzc() {
        return (zzh.b) r.toBuilder();
    }

    public static MessageParser zzd() {
        return r.getParserForType();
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
                            // Tag 8 is field 1 as a varint; the raw number is stored without
                            // checking it against zzb.
                            if (readTag == 8) {
                                this.f = codedInputStream.readEnum();
                            } else if (readTag == 18) {
                                com.google.android.datatransport.cct.a.a.b builder = this.i_3 != null ? (com.google.android.datatransport.cct.a.a.b) this.i_3.toBuilder() : null;
                                this.i_3 = (com.google.android.datatransport.cct.a.a) codedInputStream.readMessage(com.google.android.datatransport.cct.a.a.zzd(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(this.i_3);
                                    this.i_3 = (com.google.android.datatransport.cct.a.a) builder.buildPartial();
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
                return new zzh();
            case NEW_BUILDER:
                return new b();
            case GET_DEFAULT_INSTANCE:
                return r;
            case MAKE_IMMUTABLE:
                return null;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                zzh other = (zzh) obj2;
                // Field 1 counts as present only when non-zero, matching the UNKNOWN check used
                // when sizing and writing.
                boolean hasOwnValue = this.f != 0;
                int i = this.f;
                boolean hasOtherValue = other.f != 0;
                this.f = visitor.visitInt(hasOwnValue, i, hasOtherValue, other.f);
                this.i_3 = (com.google.android.datatransport.cct.a.a) visitor.visitMessage(this.i_3, other.i_3);
                GeneratedMessageLite.i sharedInstance = GeneratedMessageLite.i.a;
                return this;
            case GET_PARSER:
                if (u == null) {
                    synchronized (zzh.class) {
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
        // Returns the cached size in e unless it is -1, meaning not computed yet.
        int i = this.e;
        if (i != -1) {
            return i;
        }
        // Example: f = 4 (ANDROID) costs one tag byte plus one varint byte, 2 bytes; f = 0 adds
        // nothing.
        int computeEnumSize = this.f != zzb.UNKNOWN.getNumber() ? CodedOutputStream.computeEnumSize(1, this.f) + 0 : 0;
        if (this.i_3 != null) {
            // Field 2 adds its tag, a length prefix and the nested message's size.
            computeEnumSize += CodedOutputStream.computeMessageSize(2, this.i_3);
        }
        this.e = computeEnumSize;
        return computeEnumSize;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Writes the same fields in the same order as getSerializedSize counts them.
        if (this.f != zzb.UNKNOWN.getNumber()) {
            codedOutputStream.writeEnum(1, this.f);
        }
        if (this.i_3 != null) {
            codedOutputStream.writeMessage(2, this.i_3);
        }
    }
}
