/*
 * Builds the app-wide dependency graph by hand out of three DoubleCheck singletons, which are a
 * logging interceptor, an OkHttpClient and a Retrofit ApiService. Each one is created on its first
 * get() and then reused. The Factory ids form a chain: asking for id 0 (the API) gets the client
 * from id 1, and id 1 gets the interceptor from id 2. The component also hands out
 * activity-retained components and throws when asked for a service component.
 */
package com.valmerix

import com.valmerix.di.NetworkModule
import com.valmerix.remote.api.ApiService
import com.valmerix.retrofit2.RestClient
import com.google.gson.GsonBuilder
import com.google.common.collect.ImmutableSet
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.internal.DoubleCheck
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class AppComponent(
    val networkModule: NetworkModule,
    val applicationContextModule: dagger.hilt.android.internal.modules.ApplicationContextModule,
) : HiltManagerBase() {

    /**
     * Lets the anonymous builder below reach this component, since inside that object `this` means
     * the builder.
     */
    val selfComponent: com.valmerix.AppComponent = this

    /**
     * Properties are set in declaration order, but DoubleCheck defers creation to get(), so the
     * API provider can be declared before the client it needs.
     */
    @JvmField
    val apiServiceProvider: Provider<ApiService> =
        DoubleCheck.provider(com.valmerix.AppComponent.Factory(this, 0))

    val loggingInterceptorProvider: Provider<HttpLoggingInterceptor> =
        DoubleCheck.provider(com.valmerix.AppComponent.Factory(this, 2))

    val okHttpClientProvider: Provider<OkHttpClient> =
        DoubleCheck.provider(com.valmerix.AppComponent.Factory(this, 1))

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            // The holder is ignored and the same builder is returned.
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

            // Each build() makes a new ApplicationComponentImpl.
            override fun build(): ActivityRetainedComponent = ApplicationComponentImpl(selfComponent)
        }

    override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()

    override fun serviceComponentBuilder(): ServiceComponentBuilder =
        throw UnsupportedOperationException("No service of this app is injected")

    /**
     * One class serves every id; the result is cast to T unchecked, so asking for the wrong T for
     * an id fails where the value is used.
     */
    class Factory<T : Any>(
        val component: com.valmerix.AppComponent,
        val id: Int,
    ) : Provider<T> {

        override fun get(): T {
            return when (id) {
                0 -> {
                    // Lenient Gson accepts loosely formed JSON, and the RxJava3 adapter lets
                    // ApiService methods return Rx types.
                    val retrofit = Retrofit.Builder()
                        .addConverterFactory(
                            GsonConverterFactory.create(
                                GsonBuilder().apply { setLenient() }.create()
                            )
                        )
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                        .baseUrl(RestClient.BASE_URL)
                        .client(component.okHttpClientProvider.get())
                        .build()
                    val androidApiService = retrofit.create(ApiService::class.java)
                    androidApiService
                }

                1 -> {
                    // Retries failed connections and gives up after 15 seconds on connect or read.
                    val client = OkHttpClient.Builder()
                        .addInterceptor(component.loggingInterceptorProvider.get())
                        .retryOnConnectionFailure(true)
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(15, TimeUnit.SECONDS)
                        .build()
                    client ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                }

                2 -> {
                    val interceptor = HttpLoggingInterceptor()
                    // NONE writes nothing about requests or responses to the log.
                    interceptor.level = HttpLoggingInterceptor.Level.NONE
                    interceptor
                }

                else -> throw AssertionError(id)
            } as T
        }
    }
}
