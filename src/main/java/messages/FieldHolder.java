package messages;

public final class FieldHolder extends com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {

    public static final int FIELD_FIELD_NUMBER = 1;
    private Field field_;

    public static void setField(FieldHolder holder, Field field) {
        holder.getClass();
        field.getClass();
        holder.field_ = field;
    }

    public static FieldHolderBuilder newBuilder() {
        return (FieldHolderBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    private static final FieldHolder DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new FieldHolder();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(FieldHolder.class, DEFAULT_INSTANCE);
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
                return new FieldHolder();
            case 4:
                return new FieldHolderBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (FieldHolder.class) {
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
