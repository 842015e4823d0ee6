package io.github.inflationx.viewpump

/**
 * Observes, modifies, and potentially short-circuits requests bound for
 * the view-create pipeline.
 */
interface Interceptor {
  /** Produces the result for `chain.request()`. */
  fun intercept(chain: Chain): InflateResult

  interface Chain {
    /** Returns the current request. An interceptor my choose to modify this. */
    fun request(): InflateRequest

    /** Dispatches the request to the next interceptor. */
    fun proceed(request: InflateRequest): InflateResult
  }

  companion object {
    /** A utility interceptor that just returns the value of the `block`. */
    @JvmName("-deprecated_Interceptor")
    operator fun invoke(block: (chain: Chain) -> InflateResult): Interceptor = BlockInterceptor(block)

    /**
     * Wraps a lambda so Kotlin callers can write Interceptor { chain -> ... }; every intercept
     * call runs the block with the chain it receives.
     */
    private class BlockInterceptor(private val block: (Chain) -> InflateResult) : Interceptor {
      override fun intercept(chain: Chain): InflateResult = block(chain)
    }
  }
}
