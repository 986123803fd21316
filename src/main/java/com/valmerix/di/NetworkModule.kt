package com.valmerix.di

/**
 * The network module of the application component; AppComponent builds its Retrofit service,
 * OkHttp client and logging interceptor.
 */
class NetworkModule
