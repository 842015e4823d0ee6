/*
 * Glide cache key built from a label, a timestamp and a variant number. Two keys with the same
 * three values are equal, hash alike and feed identical bytes to the disk-cache digest, so
 * changing any one value yields a different digest.
 */
package app.signature;

import com.bumptech.glide.load.Key;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class ContentSignature implements Key {

    private final String label;

    private final long timestamp;

    private final int variant;

    public ContentSignature(String label, long timestamp, int variant) {
        this.label = label;
        this.timestamp = timestamp;
        this.variant = variant;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) throws UnsupportedEncodingException {
        // Exactly 12 bytes: 8 for the long, then 4 for the int, big-endian by ByteBuffer default;
        // the label's UTF-8 bytes follow, and label must be non-null here because getBytes is
        // called on it.
        final ByteBuffer data = ByteBuffer.allocate(Long.SIZE / Byte.SIZE + Integer.SIZE / Byte.SIZE)
                .putLong(timestamp)
                .putInt(variant);

        messageDigest.update(data.array());
        messageDigest.update(label.getBytes("UTF-8"));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ContentSignature that = (ContentSignature) o;
        if (timestamp != that.timestamp) return false;
        if (variant != that.variant) return false;
        return label != null ? label.equals(that.label) : that.label == null;
    }

    @Override
    public int hashCode() {
        int result = label != null ? label.hashCode() : 0;
        // Folds the 64-bit timestamp to 32 bits by XOR of its upper and lower halves, as
        // Long.hashCode does.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + variant;
        return result;
    }
}
