/*
 * Defines an abstract action holding a fixed code and priority; each subclass supplies perform,
 * which runs against an ActionContext.
 */
package app.actions;

import app.context.ActionContext;

public abstract class Action {
    public final int code;
    public final int priority;

    public Action(int code, int priority) {
        this.code = code;
        this.priority = priority;
    }

    public abstract void perform(ActionContext ctx);
}
