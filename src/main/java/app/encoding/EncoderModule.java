/*
 * Contract for a unit that adds its encoders to the registry passed to configure.
 */
package app.encoding;

import androidx.annotation.NonNull;

public interface EncoderModule {

    void configure(@NonNull EncoderRegistry<?> registry);
}
