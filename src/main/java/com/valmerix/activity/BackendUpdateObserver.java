/*
 * Records the result of a backend update call in a shared Bundle. Each emitted Retrofit Response
 * tags the bundle as "updatebackend_success". It then adds the parsed error message and HTTP code
 * when an error body is present, or a "status" entry when a success body is present. Errors,
 * subscription and completion leave the bundle unchanged.
 */
package com.valmerix.activity;

import com.valmerix.retrofit2.ErrorUtils;
import android.os.Bundle;

import com.valmerix.datamodels.PayuBizResponse;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Objects;

import retrofit2.Response;

public final class BackendUpdateObserver implements Observer {
    /**
     * Shared with whoever created this observer; onNext only adds keys and never clears ones
     * already present.
     */
    public final Bundle bundle;

    public BackendUpdateObserver(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onError(Throwable th) {
        th.getLocalizedMessage();
    }

    @Override
    public final void onNext(Object obj) {
        Response response = (Response) obj;
        response.code();
        response.message();
        Objects.toString(response.body());
        response.message();
        // Written before the error check, so a failed HTTP response carries this same value.
        this.bundle.putString("api", "updatebackend_success");
        if (response.errorBody() != null) {
            // If parseError throws, the bundle keeps "api" but gets neither "error" nor "code".
            try {
                this.bundle.putString("error", "" + ErrorUtils.parseError(response).message());
                this.bundle.putString("code", "" + response.code());
                response.errorBody().toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (response.body() != null) {
                ((PayuBizResponse) response.body()).getClass();
            }
            // Only a non-null body adds "status", stored as the literal text "null" rather than
            // any body field.
            if (response.body() != null) {
                ((PayuBizResponse) response.body()).getClass();
                this.bundle.putString("status", "null");
            }
        }
    }
}
