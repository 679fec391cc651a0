/*
 * Handles list item clicks for two kinds of owner. For kind 0, it forwards the clicked position to
 * a dialog-style click listener, then calls e() on the controller's b unless the owner's q flag is
 * set. For any other kind, it selects the item in a popup's list, replays the click to that list's
 * own listener, and calls the popup's dismiss().
 */
package app.support;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object owner;
    public final Object holder;

    public ItemClickListener(int kind, Object owner, Object holder) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                e_2 params = (e_2) owner;
                DialogInterface.OnClickListener listener = params.o;
                i_2 controller = (i_2) this.holder;
                listener.onClick(controller.b, position);
                // When q is true, the e() call is skipped.
                if (!params.q) {
                    controller.b.e();
                    return;
                }
                return;
            default:
                n.W_2 popup = (n.W_2) owner;
                popup.R.setSelection(position);
                AdapterView list = popup.R;
                // The click is replayed only when the list has a listener, and the item id comes
                // from the popup's O adapter.
                if (list.getOnItemClickListener() != null) {
                    list.performItemClick(view, position, popup.O.getItemId(position));
                }
                popup.dismiss();
                return;
        }
    }
}
