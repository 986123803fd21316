/*
 * Captures five values at construction and, on each get, forwards them unchanged to the static
 * H.a, returning whatever it returns.
 */
package com.microsoft.clarity.e;

import com.microsoft.clarity.models.SessionMetadata;
import com.microsoft.clarity.models.repositories.RepositoryAssetMetadata;

import java.util.concurrent.Semaphore;
import java.util.function.Supplier;

public final class a0 implements Supplier {
    /**
     * All five fields are final, so repeated get calls pass the very same references, including
     * the one shared semaphore.
     */
    public final Semaphore a;
    public final com.microsoft.clarity.j.b b;
    public final SessionMetadata c;
    public final RepositoryAssetMetadata d;
    public final H e;

    public a0(Semaphore semaphore, com.microsoft.clarity.j.b clarityConfigHolder, SessionMetadata sessionMetadata, RepositoryAssetMetadata repositoryAssetMetadata, H sessionJobFactory) {
        this.a = semaphore;
        this.b = clarityConfigHolder;
        this.c = sessionMetadata;
        this.d = repositoryAssetMetadata;
        this.e = sessionJobFactory;
    }

    @Override // java.util.function.Supplier
    public Object get() {
        // Nothing is cached: every get runs H.a again.
        return H.a(this.a, this.b, this.c, this.d, this.e);
    }
}
