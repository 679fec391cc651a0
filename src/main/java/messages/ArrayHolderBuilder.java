/*
 * Builder for ArrayHolder whose two setters copy the instance on first write, then pass either a
 * whole list or one item to ArrayHolder's static mutators.
 */
package messages;

import java.util.ArrayList;

public final class ArrayHolderBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {

    public final void setList(ArrayList list) {
        copyOnWrite();
        ArrayHolder.setList((ArrayHolder) instance, list);
    }

    public final void addItem(Item item) {
        copyOnWrite();
        ArrayHolder.addItem((ArrayHolder) instance, item);
    }

    public ArrayHolderBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
