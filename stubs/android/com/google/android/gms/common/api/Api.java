package com.google.android.gms.common.api;

/** Stand-in for Play services' Api (Play services are not on the class path): names an API for GoogleApiClient.Builder.addApi. */
public class Api {
}
