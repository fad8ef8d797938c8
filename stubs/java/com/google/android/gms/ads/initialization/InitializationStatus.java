// Stand-in for Google Mobile Ads' InitializationStatus: the callers only receive it, so it carries nothing.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
