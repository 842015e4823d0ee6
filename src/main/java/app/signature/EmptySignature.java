/*
 * Singleton Glide key that adds no bytes to the disk-cache digest; equality is by identity, which
 * the single instance keeps consistent.
 */
package app.signature;

import com.bumptech.glide.load.Key;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public final class EmptySignature implements Key {

    private EmptySignature() {

    }

    private static final EmptySignature instance = new EmptySignature();

    public static EmptySignature getInstance() {
        return instance;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) throws UnsupportedEncodingException {

    }
}
