package messages;

public final class UpToMessage extends com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {

    public static final int UP_TO_FIELD_NUMBER = 1;
    private com.google.protobuf.P_2 upTo_;

    private static final UpToMessage DEFAULT_INSTANCE;

    public static UpToMessage getDefaultUpTo() {
        return DEFAULT_INSTANCE;
    }

    public static UpToMessage getUpToDefault() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new UpToMessage();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(UpToMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final java.lang.Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // Field names are resolved reflectively by the runtime
                Object[] objects = new Object[] {
                        "upTo_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info,
                        objects);
            }
            case 3:
                return new UpToMessage();
            case 4:
                return new MessageBuilder(12);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (UpToMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(
                                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    private volatile static com.google.protobuf.Parser PARSER;
}
