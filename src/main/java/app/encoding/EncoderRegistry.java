/*
 * Contract for adding Firebase object and value encoders per class; the self-typed T lets each
 * register call return the concrete registry, so calls can be chained.
 */
package app.encoding;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;

public interface EncoderRegistry<T extends EncoderRegistry<T>> {

    @NonNull
    <U> T registerEncoder(
        @NonNull Class<U> clazz,
        @NonNull ObjectEncoder<? super U> encoder
    );

    @NonNull
    <U> T registerValueEncoder(
        @NonNull Class<U> clazz,
        @NonNull ValueEncoder<? super U> encoder
    );
}
