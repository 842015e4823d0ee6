/*
 * Caches one Glide signature per package name, built from the installed version code, so the key
 * changes when that code changes. Lookups go through a ConcurrentHashMap without locking;
 * clearCache forces each signature to be rebuilt on its next request.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.StringSignature;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class SignatureCache {

    private SignatureCache() {

    }

    private static final ConcurrentHashMap<String, Key> signatureCache = new ConcurrentHashMap<>();

    public static Key getVersionSignature(Context context) {
        final String packageName = context.getPackageName();
        Key signature = signatureCache.get(packageName);

        if (signature == null) {
            signature = createVersionSignature(context);
            // Two threads may both build a signature; putIfAbsent keeps the first stored one and
            // the other thread adopts it, so every caller gets the same key.
            Key old = signatureCache.putIfAbsent(packageName, signature);
            if (old != null) {
                signature = old;
            }
        }

        return signature;
    }

    private static Key createVersionSignature(Context context) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }

        // If the package lookup failed, a random UUID is used instead, which matches no earlier
        // key and differs again after each clearCache.
        final String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();

        return new StringSignature(version);
    }

    public static void clearCache() {
        signatureCache.clear();
    }
}
