/*
 * Runs one of several deferred actions chosen by an integer kind fixed at construction; the target
 * is cast only when run executes, so it must be a QuestionActivity for kind 0, and any other kind
 * does nothing.
 */
package com.valmerix.activity;

/**
 * Shared runnable: kind 0 reloads the question details.
 */
public final class ActionRunnable2 implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((QuestionActivity) target).loadQuestionDetails("");
                break;
        }
    }
}
