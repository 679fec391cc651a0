package messages;

public final class FieldWrapper extends com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {

    public static final int FIELD_FIELD_NUMBER = 1;
    private Field field_;

    public static void setField(FieldWrapper wrapper, Field field) {
        wrapper.getClass();
        field.getClass();
        wrapper.field_ = field;
    }

    public static FieldWrapperBuilder newBuilder() {
        return (FieldWrapperBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    private static final FieldWrapper DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new FieldWrapper();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(FieldWrapper.class, DEFAULT_INSTANCE);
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
                        "field_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info,
                        objects);
            }
            case 3:
                return new FieldWrapper();
            case 4:
                return new FieldWrapperBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (FieldWrapper.class) {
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
