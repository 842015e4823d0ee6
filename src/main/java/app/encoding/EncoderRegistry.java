package app.encoding;

import annotation.NonNull;

import com.google.firebase.encoders.d_2;
import com.google.firebase.encoders.g_2;

/**
 * The self-bounded T lets each register call return the concrete registry type, so calls chain
 * without casts.
 */
public interface EncoderRegistry<T extends EncoderRegistry<T>> {

    @NonNull
    <U> T registerEncoder(
        @NonNull Class<U> clazz,
        @NonNull g_2<? super U> encoder
    );

    @NonNull
    <U> T registerValueEncoder(
        @NonNull Class<U> clazz,
        @NonNull d_2<? super U> encoder
    );
}
