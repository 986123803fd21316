/*
 * RxJava observer that passes the text of each successful API result to the message listener.
 * Failures and the other events produce no notice.
 */
package com.valmerix.util;

import com.valmerix.callback.MessageListener;
import com.valmerix.datamodels.ApiResult;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ResponseSubscriber implements Observer {
    public final MessageListener messageListener;

    public ResponseSubscriber(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onComplete() {
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onError(Throwable e) {
        e.getLocalizedMessage();
        e.getMessage();
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onNext(Object obj) {
        // Each item must be an ApiResult. A failed result is dropped, and a successful one hands
        // its data's content text to onNotice.
        ApiResult apiResult = (ApiResult) obj;
        if (apiResult.isSuccess()) {
            String text = apiResult.getData().getContent().getText();
            this.messageListener.onNotice(text);
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onSubscribe(Disposable disposable) {
    }
}
